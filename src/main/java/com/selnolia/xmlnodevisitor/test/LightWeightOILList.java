package com.selnolia.xmlnodevisitor.test;

import com.selnolia.xmlnodevisitor.NodesWalker;
import com.selnolia.xmlnodevisitor.criteria.AbstractRowCriteria;
import com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria;
import com.selnolia.xmlnodevisitor.visitor.RowHTMLVisitor;
import com.selnolia.xmlnodevisitor.visitor.RowVisitor;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Extracts data from an xml file of the form
 * </p>
 * <p>
 * &lt;Selnolia&gt;<br>
 * &nbsp;&lt;LightWeightOILList&gt;<br>
 * &nbsp;&nbsp;&lt;LightWeightOIL&gt;...&lt;/LightWeightOIL&gt;<br>
 * &nbsp;...<br>
 * &nbsp;&lt;/LightWeightOILList&gt;<br>
 * &lt;/Selnolia&gt;<br>
 * </p>
 * <p>
 * The extracted information is saved as html table in LightWeightOILList_out.html.
 * In the case of multiple occurrence of &lt;LightWeightOIL&gt; node for each occurrence you will get a row.
 * </p>
 * <p>
 * Our criteria is <code>parentPath</code> ="Selnolia/LightWeightOILList/LightWeightOIL",
 * <code>regexps</code> = <code>ShoppingCartKey,Name,CartStatus,PartnerName</code>
 * </p>
 * <p>
 * This example uses <code>com.selnolia.xmlnodevisitor.visitor.RowHTMLVisitor</code> to visit selected nodes and 
 * store data in HTMLTable.
 * </p>
 * @see com.selnolia.xmlnodevisitor.app.ListAllPath
 * @see com.selnolia.xmlnodevisitor.collector.RowHTMLCollector
 * @see com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria
 * @see com.selnolia.xmlnodevisitor.visitor.RowHTMLVisitor
 * @see com.selnolia.xmlnodevisitor.visitor.RowVisitor
 */
public class LightWeightOILList {
	private static final Logger log = LogManager.getLogger( LightWeightOILList.class );
	
	public LightWeightOILList() {
	}
	
	/**
	 * @param argv String[]
	 */
	public static void main(String[] argv){
		String fn = null;
		String parentPath = "Selnolia/LightWeightOILList/LightWeightOIL";
		String[] regexps = new String[]{"ShoppingCartKey","Name","CartStatus","PartnerName"};
		// This reader takes exactly one argument, the input file; the parent path and child
		// patterns are fixed above.
		if( argv.length != 1 ){
			System.err.println("Usage: java "+LightWeightOILList.class.getName()+" file.xml");
			System.exit(1);
		}
        fn = argv[0];
        
		log.info("# xml="+ fn);
		log.info("# parentNode="+ parentPath);
		for(int i=0;i<regexps.length;i++){
			log.info("# regexp="+regexps[i]);
		}

		try {
			AbstractRowCriteria rowCriteria = new DefaultRowCriteria(parentPath,regexps);
			String outFn = "LightWeightOILList_out.html";
			log.info("# Result is saved in fn="+ outFn);
			
			// Each run overwrites LightWeightOILList_out.html in the working directory.
			PrintWriter writer = new PrintWriter(
							new FileWriter(outFn));
			RowVisitor visitor = new RowHTMLVisitor(rowCriteria,writer);
			BufferedInputStream in = new BufferedInputStream(
					new FileInputStream(fn));
			NodesWalker walker = new NodesWalker();
			try {
				walker.visit(in,visitor);
			} finally {
				// Closing the writer flushes the HTML the collector wrote during the walk, also
				// when the walk fails.
				writer.close();
			}
		} catch(Exception e) {
			log.error(e,e);
		}
	}
}
