package com.selnolia.xmlnodevisitor.app;

/**
 * Array of Arrays Visitor app
 * 
 *
 */
public class AoAVisitor {
	public static void main(String[] argv){
		// Delegates to the visitor package class of the same name so it can be started from this
		// package.
		com.selnolia.xmlnodevisitor.visitor.AoAVisitor.main(argv);
	}
}
