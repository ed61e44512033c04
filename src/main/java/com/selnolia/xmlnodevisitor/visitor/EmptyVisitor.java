package com.selnolia.xmlnodevisitor.visitor;

/**
 * An implementation of the NodeVisitor interface that visits nothing. 
 * This class can be extended to only peek particular events.
 * @see com.selnolia.xmlnodevisitor.visitor.LogVisitor
 * @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor
 * @see com.selnolia.xmlnodevisitor.NodesWalker
 */
public class EmptyVisitor implements NodeVisitor {
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitStartParse() */
	public void visitStartParse(){
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitStartNode(String, String) */
	public void visitStartNode(String parentPath, String eName){
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitAttribute(String, String, String, String) */
	public void visitAttribute(String parentPath, String eName, String aName, String aValue){
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitEndNode(String, String, String) */
	public void visitEndNode(String parentPath, String eName, String value){
	}
	/** @see com.selnolia.xmlnodevisitor.visitor.NodeVisitor#visitEndParse() */
	public void visitEndParse(){
	}
}
