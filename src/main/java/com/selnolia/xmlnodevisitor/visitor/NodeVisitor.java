package com.selnolia.xmlnodevisitor.visitor;

/**
 * The NodeVisitor interface allows an object visitor to traverse an XML structure
 * and to extract and store only the data that is needed by the given application.
 * @see com.selnolia.xmlnodevisitor.visitor.LogVisitor
 *
 */
public interface NodeVisitor {
	/** Called before parser starts it job */
	public void visitStartParse();
	/** Called paired with visitEndNode. All node paths along with matched value will be visited.
	 * @param parentPath String with all nodes names along path and current one.
	 * @param eName String with node's name.
	 */
	public void visitStartNode(String parentPath, String eName);
	/** Visits all node attributes. All node attributes will be visited.
	 * @param parentPath String with all nodes names along path and current one.
	 * @param eName String with node's name.
	 * @param aName String attribute name.
	 * @param aValue String attribute value.
	 */
	public void visitAttribute(String parentPath, String eName, String aName, String aValue);
	/** Called paired with visitStartNode. All node paths along with matched value will be visited.
	 * @param parentPath String with all nodes names along path and current one.
	 * @param eName String with node's name.
	 * @param nodeValue String with node's value
	 */
	public void visitEndNode(String parentPath, String eName, String nodeValue);
	/** Called after parser completes it job */
	public void visitEndParse();
}
