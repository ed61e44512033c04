/*
 * Runs a walk over one XML file from the command line. A single argument hands off to the path
 * listing. Three or more arguments build a row criteria from a parent path and the remaining
 * patterns, and an HTML row visitor writes the result to Main_out.html in the working directory.
 */
package com.selnolia.xmlnodevisitor;

import com.selnolia.xmlnodevisitor.app.ListAllPath;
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
 * xmlNodeVisitor Project
 * 
 */
public class Main {

	private static final Logger log = LogManager.getLogger(Main.class);

	public static void main(String[] argv) {
		String fn = null;
		String parentPath = null;

		// With exactly one argument the whole call goes to ListAllPath and returns, so no HTML
		// file is written.
		if (argv.length == 1) {
			ListAllPath.main(argv);
			return;
		}
		else if (argv.length > 2) {
			fn = argv[0];
			parentPath = argv[1];

			// Drops the file name and the parent path so that argv holds only the child patterns;
			// for "doc.xml root/item name price" it becomes {"name", "price"}.
			String[] newArgv = new String[argv.length - 2];
			for (int i = 0; i < argv.length - 2; i++) {
				newArgv[i] = argv[i + 2];
			}

			argv = newArgv;
		} else {
			// Zero or two arguments end here, because two would give a parent path with no child
			// pattern.
			System.err.println("Usage: java " + Main.class.getName() + " file.xml parentNode childNode1..childNodeN");
			System.exit(1);
		}

		log.info("# xml=" + fn);
		log.info("# parentNode=" + parentPath);
		for (int i = 0; i < argv.length; i++) {
			log.info("# regexp=" + argv[i]);
		}

		try {

			AbstractRowCriteria rowCriteria = new DefaultRowCriteria(parentPath, argv);

			String outFn = "Main_out.html";
			log.info("# Result is saved in fn=" + outFn);
			PrintWriter writer = new PrintWriter(new FileWriter(outFn));

			RowVisitor visitor = new RowHTMLVisitor(rowCriteria, writer);
			
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(fn));
			
			NodesWalker walker = new NodesWalker();
			try {
				walker.visit(in, visitor);
			} finally {
				// Closing flushes the rows written so far, also when the walk fails.
				writer.close();
			}
		} catch (Exception e) {
			// Failures in opening the files, building the criteria or parsing are only logged, so
			// main returns without rethrowing.
			log.error(e, e);
		}
	}

}
