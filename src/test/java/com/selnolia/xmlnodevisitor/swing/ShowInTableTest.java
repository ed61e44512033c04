/*
 * Calls ShowInTable.main with a file holding ORDERS and finds the frame it opened among all open
 * AWT frames. It then checks the JTable in that frame's scroll pane: column names taken from the
 * patterns, one row per Order, and the ampersand decoded.
 */
package com.selnolia.xmlnodevisitor.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selnolia.xmlnodevisitor.CommandLineToolsTest;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs a display: run under xvfb-run where there is none. */
class ShowInTableTest {

	@Test
	void showsRowsInAJTable(@TempDir Path dir) throws Exception {
		Path xml = Files.writeString(dir.resolve("in.xml"), CommandLineToolsTest.ORDERS);
		ShowInTable.main(new String[] { xml.toString(), "Shop/Orders/Order", "Customer", "Total" });
		// The frame is found by its type because main does not return it.
		ShowInTable frame = (ShowInTable) Arrays.stream(Frame.getFrames()).filter(ShowInTable.class::isInstance).findFirst().get();
		try {
			assertTrue(frame.isVisible());
			assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
			JTable table = (JTable) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView();
			assertEquals("Customer", table.getColumnName(0));
			assertEquals("Total", table.getColumnName(1));
			assertEquals(2, table.getRowCount());
			assertEquals("Grace & Co", table.getValueAt(1, 0));
			assertEquals("12.00", table.getValueAt(1, 1));
		} finally {
			// Disposing the frame in finally closes the window even when an assertion fails.
			frame.dispose();
		}
	}

}
