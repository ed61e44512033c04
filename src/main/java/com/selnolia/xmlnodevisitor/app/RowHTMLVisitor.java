package com.selnolia.xmlnodevisitor.app;

/**
 * Row HTML Visitor app
 * 
 *
 */
public class RowHTMLVisitor {
	public static void main(String[] argv){
		// Delegates to the visitor package class of the same name so it can be started from this
		// package.
		com.selnolia.xmlnodevisitor.visitor.RowHTMLVisitor.main(argv);
	}
}
