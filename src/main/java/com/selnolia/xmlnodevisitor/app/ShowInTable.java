package com.selnolia.xmlnodevisitor.app;

/**
 * Show table in swing app
 * 
 */
public class ShowInTable {
	public static void main(String[] argv) {
		// Delegates to the Swing class of the same name so it can be started from this package.
		com.selnolia.xmlnodevisitor.swing.ShowInTable.main(argv);
	}
}
