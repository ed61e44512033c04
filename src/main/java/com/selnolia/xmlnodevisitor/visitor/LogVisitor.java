package com.selnolia.xmlnodevisitor.visitor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>Logs every visit event, which helps to explore relations of Visitor methods
 * with parse events.</p>
 * @see com.selnolia.xmlnodevisitor.visitor.EmptyVisitor
 * @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor
 * @see com.selnolia.xmlnodevisitor.visitor.RowVisitor
 * @see com.selnolia.xmlnodevisitor.NodesWalker
 */
public class LogVisitor extends EmptyVisitor {
	/**
	 * Every event is logged at info level, so a large document produces one log line per node and
	 * per attribute.
	 */
	private static final Logger log = LogManager.getLogger( LogVisitor.class );
	
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitStartParse() */
	public void visitStartParse(){
		// Runs once, before any node event.
		log.info("visitStartParse");
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitStartNode(String, String) */
	public void visitStartNode(String parentPath, String eName){
		log.info("visitStartNode - p="+parentPath+", n="+eName);
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitAttribute(String, String, String, String) */
	public void visitAttribute(String parentPath, String eName, String aName, String aValue){
		log.info("visitAttribute - p="+parentPath+", n="+eName+", a="+aName+", v="+aValue);
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitEndNode(String, String, String) */
	public void visitEndNode(String parentPath, String eName, String value){
		// The value is the node's text as the walker reports it at the end tag.
		log.info("visitEndNode - p="+parentPath+", n="+eName+", v="+value);
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitEndParse() */
	public void visitEndParse(){
		log.info("visitEndParse");
	}
}
