/*
 * Drives NodesWalker directly on XML held in memory and checks three things: the order of the
 * events it reports, how DefaultRowCriteria patterns pick columns, and how NodeRow formats one
 * row. The helper rows wires a criteria object, a RowVisitor and a WriterRowCollector writing to a
 * StringWriter, so each matched parent element becomes one "a|b" line.
 */
package com.selnolia.xmlnodevisitor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnolia.xmlnodevisitor.collector.WriterRowCollector;
import com.selnolia.xmlnodevisitor.criteria.DefaultRowCriteria;
import com.selnolia.xmlnodevisitor.visitor.EmptyVisitor;
import com.selnolia.xmlnodevisitor.visitor.RowVisitor;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RowRulesTest {

	static ByteArrayInputStream in(String xml) {
		return new ByteArrayInputStream(xml.getBytes());
	}

	/** Rows as WriterRowCollector prints them, one "a|b" line each. */
	static String rows(String xml, String parentPath, String... patterns) throws Exception {
		// One criteria object supplies both the matching rules and the column names, so the
		// collector's column order follows the pattern order.
		DefaultRowCriteria criteria = new DefaultRowCriteria(parentPath, patterns);
		StringWriter out = new StringWriter();
		RowVisitor visitor = new RowVisitor(criteria, new WriterRowCollector(new PrintWriter(out), criteria.getColumnNames()));
		new NodesWalker().visit(in(xml), visitor);
		// Replacing the platform line separator keeps the expected strings the same on every
		// operating system.
		return out.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	void walkerReportsEveryEventToTheVisitor() throws Exception {
		List<String> events = new ArrayList<>();
		new NodesWalker().visit(in("<a x=\"1\"><b>t</b></a>"), new EmptyVisitor() {
			public void visitStartParse() { events.add("startParse"); }
			public void visitStartNode(String p, String n) { events.add("start " + p + ":" + n); }
			public void visitAttribute(String p, String n, String a, String v) { events.add("attr " + p + ":" + n + "@" + a + "=" + v); }
			public void visitEndNode(String p, String n, String v) { events.add("end " + p + ":" + n + "=" + v); }
			public void visitEndParse() { events.add("endParse"); }
		});
		// The parent path is empty for the root and built from element names for children, each
		// attribute follows its element's start event, and a's end value is empty because a holds
		// only a child element.
		assertEquals(List.of("startParse", "start :a", "attr :a@x=1", "start a:b", "end a:b=t", "end :a=", "endParse"), events);
	}

	@Test
	void rowVisitorHandsRowsToWriterCollector() throws Exception {
		assertEquals("Ada|4.50\nGrace & Co|12.00\n", rows(CommandLineToolsTest.ORDERS, "Shop/Orders/Order", "Customer", "Total"));
	}

	@Test
	void patternsMatchWholeNamesOfDirectChildrenAndAttributes() throws Exception {
		String xml = "<Shop><Customer>outside</Customer><Order id=\"7\" note=\"n\">"
				+ "<Item sku=\"A1\">Pen</Item><Note><Customer>nested</Customer></Note><Customer>Ada</Customer><Total>1</Total>"
				+ "</Order></Shop>";
		// The result is "7|A1|Ada|null": "@id" reads Order's own attribute, "Item@sku" reads a
		// child's attribute, and Customer takes only the direct child, not the one outside Order
		// or the one under Note. "Tot" is not treated as a prefix of Total, so its cell prints
		// null.
		assertEquals("7|A1|Ada|null\n", rows(xml, "Shop/Order", "@id", "Item@sku", "Customer", "Tot"));
	}

	@Test
	void trailingSlashCollectsParentTextAsFirstColumn() throws Exception {
		// The trailing slash adds the last path element b as the first column, and that column
		// holds b's own text "hi".
		assertEquals(List.of("b", "c"), new DefaultRowCriteria("a/b/", new String[] { "c" }).getColumnNames());
		assertEquals("hi|x\n", rows("<a><b>hi<c>x</c></b></a>", "a/b/", "c"));
	}

	@Test
	void rootElementIsAParentPath() throws Exception {
		// The root element Shop can itself be the parent, and the columns appear in pattern order.
		assertEquals("Corner Store|north\n", rows("<Shop region=\"north\"><Name>Corner Store</Name></Shop>", "Shop", "Name", "@region"));
	}

	@Test
	void nodeRowFormatsValuesInHeaderOrder() {
		NodeRow row = new NodeRow();
		row.put("a", "1");
		row.put("b", " 2 ");
		List<String> headers = List.of("b", "a", "c");
		assertEquals("b|a|c", NodeRow.toStringHeader(headers));
		// toString keeps spaces as they are and prints a missing key as null; passing true trims "
		// 2 " to "2", and toList keeps the missing value as a real null.
		assertEquals(" 2 |1|null", row.toString(headers));
		assertEquals("2;1;null", row.toString(headers, ";", true));
		assertEquals("<tr><th>b</th><th>a</th><th>c</th></tr>", NodeRow.toHTMLStringHeader(headers));
		assertEquals("<tr><td>2</td><td>1</td><td>null</td></tr>", row.toHTMLString(headers, true));
		assertEquals(java.util.Arrays.asList(" 2 ", "1", null), row.toList(headers));
	}

}
