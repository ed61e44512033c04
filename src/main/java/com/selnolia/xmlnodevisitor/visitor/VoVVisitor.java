package com.selnolia.xmlnodevisitor.visitor;

import com.selnolia.xmlnodevisitor.NodesWalker;
import com.selnolia.xmlnodevisitor.app.ListAllPath;
import com.selnolia.xmlnodevisitor.collector.VoVCollector;
import com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria;
import com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Stores selected nodes in VoV (Vector of Vectors).
 * </p>
 * <p>You can run it from command line:</p>
 * <table><tr><td>
 * <pre>
 *   java com.selnolia.xmlnodevisitor.visitor.VoVVisitor myFile.xml parentNode childNode1 childNode2 ... childNodeN
 * </pre>
 * </td></tr></table>
 * @see com.selnolia.xmlnodevisitor.collector.VoVCollector
 * @see com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria
 * @see com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria
 * @see com.selnolia.xmlnodevisitor.app.ListAllPath
 * @see com.selnolia.xmlnodevisitor.NodeRow
 * @see com.selnolia.xmlnodevisitor.visitor.RowVisitor
 * @see com.selnolia.xmlnodevisitor.visitor.RowHTMLVisitor
 * @see com.selnolia.xmlnodevisitor.visitor.AoAVisitor
 */
public class VoVVisitor extends RowVisitor {
	private static final Logger log = LogManager.getLogger( VoVVisitor.class );
	
	/**
	 * To store data from selected nodes we need to know column names.
	 * Criteria defines what nodes to parse and what values to visit and what to collect. Knowing column
	 * names helps us to create collector where and how to store data.
	 * @see com.selnolia.xmlnodevisitor.collector.RowCollector
	 * @see com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria
	 * @param rowCriteria used by AbstractRowCriteria to make decision if to visit node, attribute 
	 * and its values, or not
	 */
	public VoVVisitor(AbstractRowCriteria rowCriteria) {
		// The collector gets its columns from the criteria, so the criteria must already know
		// every column before the walk starts.
		super(rowCriteria, new VoVCollector(rowCriteria.getColumnNames()) );
	}
	/**
	 * @return Vector of Vectors
	 */
	public Vector getData(){
		// The cast holds because the constructor always installs a VoVCollector.
		return ((VoVCollector)rowCollector).getVoV();
	}
	/**
	 * VoV is not self sufficient data structure.
	 * It is often best to have the column names to correctly process result. 
	 * @return Vector of column name
	 */
	public Vector getColumnNames(){
		// The column names are copied into a new Vector, so changes the caller makes to it do not
		// reach the collector's list.
		return new Vector<>(((VoVCollector)rowCollector).getColumnNames());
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
			System.err.println("Usage: java "+VoVVisitor.class.getName()+" file.xml parentNode childNode1..childNodeN");
			System.exit(1);
		}
		
		log.info("# xml="+ fn);
		log.info("# parentNode="+ parentPath);
		for(int i=0;i<argv.length;i++){
			log.info("# regexp="+argv[i]);
		}

		try {
			AbstractRowCriteria rowCriteria = new DefaultRowCriteria(parentPath,argv);
			VoVVisitor visitor = new VoVVisitor(rowCriteria);

			BufferedInputStream in = new BufferedInputStream(
					new FileInputStream(fn));
			NodesWalker walker = new NodesWalker();
			walker.visit(in,visitor);

			Vector data = visitor.getData();
			Vector columnNames = visitor.getColumnNames();
			// The column names are logged first, so the data rows can be matched to their column
			// order.
			log.info(columnNames);
			log.info(data);
			
		} catch(Exception e) {
			log.error(e,e);
		}
	}
}
