package com.selnolia.xmlnodevisitor.app;

/**
 * Main app that traverse data
 * 
 */
public class Main {
	public static void main(String[] argv){
		// Delegates so the table tool can be started from this package with the same arguments.
		com.selnolia.xmlnodevisitor.Main.main(argv);
	}
}
