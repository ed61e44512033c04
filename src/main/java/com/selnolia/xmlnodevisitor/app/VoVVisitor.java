package com.selnolia.xmlnodevisitor.app;

/**
 * VoV (Vector of Vectors) Visitor app
 * 
 *
 */
public class VoVVisitor {
	public static void main(String[] argv){
		// Delegates to the visitor package class of the same name so it can be started from this
		// package.
		com.selnolia.xmlnodevisitor.visitor.VoVVisitor.main(argv);
	}
}
