/*
 * Runs each command-line tool in a child JVM that uses this JVM's java binary and class path, with
 * a fresh temporary directory as its working directory. It then checks the tool's combined output
 * and any HTML file the tool wrote there. xml writes the input to in.xml, run starts the process
 * and waits for it, and read loads an output file by name. Several tests also cut the input short
 * to check that rows already written are still in the file when the parser fails.
 */
package com.selnolia.xmlnodevisitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts each command-line tool in its own JVM, in a temporary working directory, as a user does.
 */
public class CommandLineToolsTest {

	/**
	 * Holds two Order rows under Shop/Orders, and the second Customer contains an escaped
	 * ampersand so the tests can check that the tools output the decoded text "Grace & Co".
	 */
	public static final String ORDERS = "<Shop region=\"north\"><Orders>"
			+ "<Order id=\"1\"><Customer>Ada</Customer><Total>4.50</Total></Order>"
			+ "<Order id=\"2\"><Customer>Grace &amp; Co</Customer><Total>12.00</Total></Order>"
			+ "</Orders></Shop>";

	static final String TABLE = "<table border=1>\n"
			+ "<tr><th>Customer</th><th>@id</th></tr>\n"
			+ "<tr><td>Ada</td><td>1</td></tr>\n"
			+ "<tr><td>Grace &amp; Co</td><td>2</td></tr>\n"
			+ "</table>\n";

	/**
	 * JUnit creates a new directory for each test method, so output files from one test never
	 * reach another.
	 */
	@TempDir
	Path dir;

	/**
	 * exit is the process exit status, and out is its stdout and stderr merged into one string.
	 */
	record Run(int exit, String out) {}

	Run run(String className, String... args) throws Exception {
		// The class name is relative to com.selnolia.xmlnodevisitor, so "app.Main" starts
		// com.selnolia.xmlnodevisitor.app.Main.
		List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "com.selnolia.xmlnodevisitor." + className));
		cmd.addAll(Arrays.asList(args));
		// Merging stderr into stdout puts log lines and exception text into out, and reading that
		// one stream to the end before waitFor keeps the child from blocking on a full pipe.
		Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		return new Run(p.waitFor(), out);
	}

	String xml(String text) throws Exception {
		// Every call overwrites the same in.xml, and the returned path string becomes the tool's
		// first argument.
		return Files.writeString(dir.resolve("in.xml"), text).toString();
	}

	String read(String fn) throws Exception {
		return Files.readString(dir.resolve(fn));
	}

	/** The rows written before a parse error still reach the file, with no table end. */
	void assertRowsKeptOnError(String fn, String className, String text, String end, String... args) throws Exception {
		// Cutting the text at the first occurrence of end leaves the root unclosed; for example,
		// ORDERS cut before "</Orders>" still holds both complete Order elements, so both rows
		// should be written before the parse fails.
		List<String> all = new ArrayList<>(List.of(xml(text.substring(0, text.indexOf(end)))));
		all.addAll(Arrays.asList(args));
		run(className, all.toArray(new String[0]));
		String out = read(fn);
		// The file must open with the table tag and end right after a data row, with no closing
		// table tag; the exit status and console output are not checked.
		assertTrue(out.startsWith("<table border=1>\n") && out.endsWith("</td></tr>\n"), out);
	}

	@Test
	void mainWritesHtmlTable() throws Exception {
		Run r = run("app.Main", xml(ORDERS), "Shop/Orders/Order", "Customer", "@id");
		assertTrue(r.out().contains("INFO  Main - # xml="), r.out());
		assertEquals(TABLE, read("Main_out.html"));
		assertRowsKeptOnError("Main_out.html", "app.Main", ORDERS, "</Orders>", "Shop/Orders/Order", "Customer", "@id");
	}

	@Test
	void rowHTMLVisitorWritesHtmlTable() throws Exception {
		run("app.RowHTMLVisitor", xml(ORDERS), "Shop/Orders/Order", "Customer", "@id");
		assertEquals(TABLE, read("Main_out.html"));
		// This error case passes only the Customer pattern, which is fine because the check looks
		// only at how the file starts and ends.
		assertRowsKeptOnError("Main_out.html", "app.RowHTMLVisitor", ORDERS, "</Orders>", "Shop/Orders/Order", "Customer");
	}

	@Test
	void listAllPathPrintsSortedPathsWithAttributesAndChildren() throws Exception {
		// According to the expected text, each line is a path followed by its attribute names or
		// its distinct child names, the lines are sorted, and the repeated Order element is listed
		// once.
		Run r = run("app.ListAllPath", xml(ORDERS));
		assertEquals("Shop @region\nShop Orders\nShop/Orders Order\nShop/Orders/Order @id\n"
				+ "Shop/Orders/Order Customer Total\nShop/Orders/Order/Customer\nShop/Orders/Order/Total\n", r.out());
	}

	@Test
	void argumentCountRules() throws Exception {
		// With only the file argument, Main prints the same path listing as ListAllPath.
		Run one = run("app.Main", xml(ORDERS));
		assertTrue(one.out().startsWith("Shop @region\n"), one.out());
		// Two arguments, a parent path with no column patterns, make Main print its usage text and
		// exit with status 1.
		Run two = run("app.Main", xml(ORDERS), "Shop/Orders/Order");
		assertEquals(1, two.exit());
		assertTrue(two.out().startsWith("Usage: java com.selnolia.xmlnodevisitor.Main"), two.out());
	}

	@Test
	void aoAVisitorLogsColumnNamesAndRows() throws Exception {
		// The tool logs the column names and then every row as nested lists, with the ampersand
		// already decoded.
		Run r = run("app.AoAVisitor", xml(ORDERS), "Shop/Orders/Order", "Customer", "Total");
		assertTrue(r.out().contains("AoAVisitor - [Customer, Total]\n"), r.out());
		assertTrue(r.out().contains("AoAVisitor - [[Ada, 4.50], [Grace & Co, 12.00]]\n"), r.out());
	}

	@Test
	void voVVisitorLogsColumnNamesAndRows() throws Exception {
		Run r = run("app.VoVVisitor", xml(ORDERS), "Shop/Orders/Order", "Customer", "Total");
		assertTrue(r.out().contains("VoVVisitor - [Customer, Total]\n"), r.out());
		assertTrue(r.out().contains("VoVVisitor - [[Ada, 4.50], [Grace & Co, 12.00]]\n"), r.out());
	}

	@Test
	void lightWeightOILListReadsFixedCriteria() throws Exception {
		// These tools take only the XML file because their parent path and columns are fixed; the
		// expected header follows the tool's own column order, with PartnerName last even though
		// it comes first in the XML.
		String carts = "<Selnolia><LightWeightOILList><LightWeightOIL>"
				+ "<PartnerName>Acme</PartnerName><ShoppingCartKey>K1</ShoppingCartKey><Name>Cart</Name>"
				+ "<CartStatus>Open</CartStatus></LightWeightOIL></LightWeightOILList></Selnolia>";
		run("test.LightWeightOILList", xml(carts));
		assertEquals("<table border=1>\n"
				+ "<tr><th>ShoppingCartKey</th><th>Name</th><th>CartStatus</th><th>PartnerName</th></tr>\n"
				+ "<tr><td>K1</td><td>Cart</td><td>Open</td><td>Acme</td></tr>\n</table>\n",
				read("LightWeightOILList_out.html"));
		assertRowsKeptOnError("LightWeightOILList_out.html", "test.LightWeightOILList", carts, "</LightWeightOILList>");
	}

	@Test
	void shoppingCartXMLLookupReplyReadsFixedCriteria() throws Exception {
		String items = "<Selnolia><OrderInquiryList><LineItemList><LineItem>"
				+ "<LineKey>1</LineKey><Name>Pen</Name><SKU>P-1</SKU><Quantity>3</Quantity>"
				+ "<ListPrice>0.99</ListPrice></LineItem></LineItemList></OrderInquiryList></Selnolia>";
		run("test.ShoppingCartXMLLookupReply", xml(items));
		assertEquals("<table border=1>\n"
				+ "<tr><th>LineKey</th><th>Name</th><th>SKU</th><th>Quantity</th><th>ListPrice</th></tr>\n"
				+ "<tr><td>1</td><td>Pen</td><td>P-1</td><td>3</td><td>0.99</td></tr>\n</table>\n",
				read("ShoppingCartXMLLookupReply_out.html"));
		assertRowsKeptOnError("ShoppingCartXMLLookupReply_out.html", "test.ShoppingCartXMLLookupReply", items, "</LineItemList>");
	}

	@Test
	void nodesWalkerLogsUnparsableAndMissingFiles() throws Exception {
		// A well-formed file produces no output at all; a malformed file or a missing file is
		// logged at ERROR with the exception's class name, and the exit status is not checked.
		assertEquals("", run("NodesWalker", xml(ORDERS)).out());
		Run bad = run("NodesWalker", xml("<a><b></a>"));
		assertTrue(bad.out().contains("ERROR NodesWalker - org.xml.sax.SAXParseException"), bad.out());
		Run missing = run("NodesWalker", "missing.xml");
		assertTrue(missing.out().contains("ERROR NodesWalker - java.io.FileNotFoundException"), missing.out());
	}

}
