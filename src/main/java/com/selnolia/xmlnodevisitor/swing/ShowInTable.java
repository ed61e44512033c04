/*
 * Shows rows pulled from an XML file in a Swing table. main splits the arguments into a file name,
 * a parent path and child patterns. It walks the file with an AoAVisitor built on a
 * DefaultRowCriteria, then wraps the visitor's data and column names in a DefaultTableModel for
 * the frame. The constructor stores the model before createContentPane reads it, and showMainFrame
 * sizes and shows the window.
 */
package com.selnolia.xmlnodevisitor.swing;

import com.selnolia.xmlnodevisitor.NodesWalker;
import com.selnolia.xmlnodevisitor.app.ListAllPath;
import com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria;
import com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria;
import com.selnolia.xmlnodevisitor.visitor.AoAVisitor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.BufferedInputStream;
import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Can visualize xml data in swing table.
 * </p>
 */
public class ShowInTable extends JFrame {
	private static final Logger log = LogManager.getLogger( ShowInTable.class );
	
	/**
	 * @param model DefaultTableModel
	 */
	public ShowInTable(DefaultTableModel model) {
		super("Table of xml data");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// This must come before createContentPane on the next line, which builds the JTable from
		// this field; otherwise the table would be built from null.
		this.model = model;
		this.getContentPane().add(createContentPane(), BorderLayout.CENTER);
		
	}
	protected Component createContentPane() {
		JTable table = new JTable(model);
		JScrollPane scrollPane = new JScrollPane(table);
		// The 500 by 70 size is only the preferred viewport, which pack() uses to size the frame;
		// extra rows scroll.
		table.setPreferredScrollableViewportSize(new Dimension(500, 70));
		return scrollPane;
	}
	public void showMainFrame() {
		pack();
		setVisible(true);
	}
	
	/**
	 * @param argv String[]
	 */
	public static void main(String[] argv){
		String fn = null;
		String parentPath = null;
		
		// if argv.length==1 it is assumed that you want to list all nodes path
		if( argv.length == 1 ){
			ListAllPath.main(argv);
			return;
		} else if( argv.length > 2 ){
			fn = argv[0];
			parentPath = argv[1];
			String[] newArgv = new String[argv.length-2];
			for(int i=0; i<(argv.length-2); i++){
				newArgv[i] = argv[i+2];
			}
			argv = newArgv;
		} else {
			System.err.println("Usage: java "+ShowInTable.class.getName()+" file.xml parentNode childNode1..childNodeN");
			System.exit(1);
		}
		
		log.info("# xml="+ fn);
		log.info("# parentNode="+ parentPath);
		for(int i=0;i<argv.length;i++){
			log.info("# regexp="+argv[i]);
		}

		try {
			AbstractRowCriteria rowCriteria = new DefaultRowCriteria(parentPath,argv);
			AoAVisitor visitor = new AoAVisitor(rowCriteria);
			BufferedInputStream in = new BufferedInputStream(
					new FileInputStream(fn));
			NodesWalker walker = new NodesWalker();
			walker.visit(in,visitor);

			DefaultTableModel model = 
					new DefaultTableModel(visitor.getData(), visitor.getColumnNames());
			ShowInTable mainFrame = new ShowInTable(model);
			mainFrame.showMainFrame();
		} catch(Exception e) {
			// A failure to open or walk the file is only logged, so no frame is shown.
			log.error(e,e);
		}
	}
	/**
	 * Set once by the constructor and read by createContentPane.
	 */
	protected DefaultTableModel model;
}
