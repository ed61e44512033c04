package com.selnolia.xmlnodevisitor.visitor;

import com.selnolia.xmlnodevisitor.NodesWalker;
import com.selnolia.xmlnodevisitor.app.ListAllPath;
import com.selnolia.xmlnodevisitor.collector.RowHTMLCollector;
import com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria;
import com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Stores selected nodes in html table.
 * </p>
 * <p>You can run it from command line:</p>
 * <table><tr><td>
 * <pre>
 *   java com.selnolia.xmlnodevisitor.visitor.RowHTMLVisitor myFile.xml parentNode childNode1 childNode2 ... childNodeN
 * </pre>
 * </td></tr></table>
 * <p>
 * The resulting html table is written to Main_out.html.
 * </p>
 * @see com.selnolia.xmlnodevisitor.collector.RowHTMLCollector
 * @see com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria
 * @see com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria
 * @see com.selnolia.xmlnodevisitor.app.ListAllPath
 * @see com.selnolia.xmlnodevisitor.NodeRow
 * @see com.selnolia.xmlnodevisitor.visitor.RowVisitor
 * @see com.selnolia.xmlnodevisitor.visitor.AoAVisitor
 */
public class RowHTMLVisitor extends RowVisitor {
	private static final Logger log = LogManager.getLogger( RowHTMLVisitor.class );
	
	/**
	 * To store data from selected nodes we need to know column names.
	 * Criteria defines what nodes to parse and what values to visit and what to collect. Knowing column
	 * names helps us to create collector where and how to store data.
	 * @see com.selnolia.xmlnodevisitor.collector.RowCollector
	 * @see com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria
	 * @param rowCriteria used by AbstractRowCriteria to make decision if to visit node, attribute 
	 * and its values, or not
	 * @param out PrintWriter
	 */
	public RowHTMLVisitor(AbstractRowCriteria rowCriteria, PrintWriter out) {
		// The collector writes rows to out, but the caller still owns the writer and must close it
		// to flush the output.
		super(rowCriteria, new RowHTMLCollector(out,rowCriteria.getColumnNames()) );
	}
	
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
			System.err.println("Usage: java "+RowHTMLVisitor.class.getName()+" file.xml parentNode childNode1..childNodeN");
			System.exit(1);
		}
		
		log.info("# xml="+ fn);
		log.info("# parentNode="+ parentPath);
		for(int i=0;i<argv.length;i++){
			log.info("# regexp="+argv[i]);
		}

		try {
			AbstractRowCriteria rowCriteria = new DefaultRowCriteria(parentPath,argv);
			String outFn = "Main_out.html";
			log.info("# Result is saved in fn="+ outFn);
			
			// Each run overwrites Main_out.html in the working directory.
			PrintWriter writer = new PrintWriter(
							new FileWriter(outFn));
			RowVisitor visitor = new RowHTMLVisitor(rowCriteria,writer);
			BufferedInputStream in = new BufferedInputStream(
					new FileInputStream(fn));
			NodesWalker walker = new NodesWalker();
			try {
				walker.visit(in,visitor);
			} finally {
				// Closing flushes the rows written so far, also when the walk fails.
				writer.close();
			}
		} catch(Exception e) {
			log.error(e,e);
		}
	}
}
