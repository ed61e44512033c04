package com.selnolia.xmlnodevisitor.visitor;

import com.selnolia.xmlnodevisitor.NodeRow;
import com.selnolia.xmlnodevisitor.collector.RowCollector;
import com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Visits selected nodes and builds a row of data for each matched parent node.
 * Every finished row is handed to the RowCollector, if one is given.
 * @see com.selnolia.xmlnodevisitor.collector.RowHTMLCollector
 * @see com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria
 * @see com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria
 * @see com.selnolia.xmlnodevisitor.app.ListAllPath
 * @see com.selnolia.xmlnodevisitor.visitor.RowHTMLVisitor
 * @see com.selnolia.xmlnodevisitor.NodeRow
 */
public class RowVisitor extends EmptyVisitor {
	private static final Logger log = LogManager.getLogger( RowVisitor.class );
	
	/** Create new RowVisitor() with rowCriteria and without RowCollector
	 * @param rowCriteria matching xml data
	 */
	public RowVisitor(AbstractRowCriteria rowCriteria) {
		this(rowCriteria, null);
	}
	/** Create new RowVisitor() with rowCriteria.
	 * If RowCollector provided then, depending on Criteria, row of data may be stored.
	 * @see com.selnolia.xmlnodevisitor.collector.RowCollector
	 * @see com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria
	 * @param rowCriteria used by AbstractRowCriteria to make decision if to visit node, attribute 
	 * and its values, or not
	 * @param rowCollector do job with row of selected nodes
	 */
	public RowVisitor(AbstractRowCriteria rowCriteria, RowCollector rowCollector){
		this.rowCriteria = rowCriteria;
		this.rowCollector = rowCollector;
	}
	
	/** Called before parser starts it job */
	public void visitStartParse(){
		if( rowCollector != null ){ rowCollector.init(); }
	}
	/** Called paired with visitEndNode. All node paths along with matched value will be visited.
	 * @param parentPath String with all nodes names along path and current one.
	 * @param eName String with node's name.
	 */
	public void visitStartNode(String parentPath, String eName){
		// The parent test comes first: a node that matches the parent criteria is never handled as
		// a child, even if the child criteria also match.
		if( rowCriteria.matchParent(parentPath,eName) ){
			visitStartParentNode(parentPath,eName);
		} else if( rowCriteria.matchChild(parentPath,eName) ){
			visitStartChildNode(parentPath,eName);
		}
	}
	/** Visits all node attributes. Parent and child node attribute names formated according rowCriteria.getAttributeMarker() */
	public void visitAttribute(String parentPath, String eName, String aName, String aValue){
		// Attributes use the same parent-before-child rule as nodes.
		if( rowCriteria.matchParent(parentPath,eName,aName) ){
			visitParentAttribute(parentPath,eName,aName,aValue);
		} else if( rowCriteria.matchChild(parentPath,eName,aName) ){
			visitChildAttribute(parentPath,eName,aName,aValue);
		}
	}
	/** Called paired with visitStartNode. All node paths along with matched value will be visited.
	 * @param parentPath String with all nodes names along path and current one.
	 * @param eName String with node's name.
	 * @param value String with node's value
	 */
	public void visitEndNode(String parentPath, String eName, String value){
		if( log.isDebugEnabled() ){ log.debug("visitEndNode() - p="+parentPath+", n="+eName+", v="+value); }
		// The same match order as in visitStartNode keeps each start event paired with the
		// matching end handler.
		if( rowCriteria.matchParent(parentPath,eName) ){
			visitEndParentNode(parentPath,eName,value);
		} else if( rowCriteria.matchChild(parentPath,eName) ){
			visitEndChildNode(parentPath,eName,value);
		}
	}
	
	public void visitStartParentNode(String parentPath, String eName){
		// Each matched parent starts a fresh row.
		row = new NodeRow();
	}
	public void visitStartChildNode(String parentPath, String eName){
	}
	public void visitParentAttribute(String parentPath, String eName, String aName, String aValue){
		if( log.isDebugEnabled() )
			log.debug("visitParentAttribute(), p="+parentPath+", n="+eName+", an="+aName+", av="+aValue);
		// Parent attributes get only the marker as a prefix, while child attributes also get the
		// element name. For example, if the marker is "@", parent id becomes "@id" and child
		// Item's id becomes "Item@id".
		addToRow(rowCriteria.getAttributeMarker()+aName,aValue);
	}
	public void visitChildAttribute(String parentPath, String eName, String aName, String aValue){
		addToRow(eName+rowCriteria.getAttributeMarker()+aName,aValue);
	}
	public void visitEndParentNode(String parentPath, String eName, String value){
		if( log.isDebugEnabled() ){ log.debug("visitEndParentNode() - p="+parentPath+", n="+eName+", v="+value); }
		// The parent's own text is added last, under its element name, and only when the criteria
		// ask for it.
		if( rowCriteria.getCollectParentValue() ){ addToRow(eName,value); }
		// The finished row goes to the collector only when one was given; otherwise the row is
		// dropped.
		if( rowCollector != null ){ rowCollector.collect(row); }
		// Clearing the row means no data leaks into the next parent's row.
		row = null;
	}
	public void visitEndChildNode(String parentPath, String eName, String value){
		addToRow(eName,value);
	}
	protected void addToRow(String nodeName, String value){
		if( log.isDebugEnabled() ){ log.debug("addToRow() - n="+nodeName+", v="+value); }
		// When the same key is put twice in one row, for example a repeated child, what is kept
		// depends on NodeRow.put.
		row.put(nodeName,value);
	}	
    /** Called after parser completes it job */
    public void visitEndParse(){
    	// The collector is closed only through this event, so a walk that never ends the parse
    	// never finalizes the collector.
    	if( rowCollector != null ){ rowCollector.close(); }
    }
	protected AbstractRowCriteria rowCriteria = null;
	protected RowCollector rowCollector = null;
	protected NodeRow row = null;
}
