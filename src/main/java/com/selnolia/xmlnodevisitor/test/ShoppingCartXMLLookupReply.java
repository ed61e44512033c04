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
 * &nbsp;&lt;OrderInquiryList&gt;<br>
 * &nbsp;&nbsp;&lt;LineItemList&gt;<br>
 * &nbsp;&nbsp;&nbsp;&lt;LineItem&gt;...&lt;/LineItem&gt;<br>
 * &nbsp;&nbsp;&nbsp;...<br>
 * &nbsp;&nbsp;&lt;/LineItemList&gt;<br>
 * &nbsp;&lt;/OrderInquiryList&gt;<br>
 * &lt;/Selnolia&gt;<br>
 * </p>
 * <p>
 * The extracted information is saved as html table in ShoppingCartXMLLookupReply_out.html.
 * In the case of multiple occurrence of &lt;LineItem&gt; node for each occurrence you will get a row.
 * </p>
 * <p>
 * Our criteria is <code>parentPath</code> ="Selnolia/OrderInquiryList/LineItemList/LineItem",
 * <code>regexps</code> = <code>LineKey,Name,SKU,Quantity,ListPrice</code>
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
public class ShoppingCartXMLLookupReply {
	private static final Logger log = LogManager.getLogger( ShoppingCartXMLLookupReply.class );
	
	public ShoppingCartXMLLookupReply() {
	}
	
	/**
	 * @param argv String[]
	 */
	public static void main(String[] argv){
		String fn = null;
		String parentPath = "Selnolia/OrderInquiryList/LineItemList/LineItem";
		String[] regexps = new String[]{"LineKey","Name","SKU","Quantity","ListPrice"};
		// This reader takes exactly one argument, the input file; the parent path and child
		// patterns are fixed above.
		if( argv.length != 1 ){
			System.err.println("Usage: java "+ShoppingCartXMLLookupReply.class.getName()+" file.xml");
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
			String outFn = "ShoppingCartXMLLookupReply_out.html";
			log.info("# Result is saved in fn="+ outFn);
			
			// Each run overwrites ShoppingCartXMLLookupReply_out.html in the working directory.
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
