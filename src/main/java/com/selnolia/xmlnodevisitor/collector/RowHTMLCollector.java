/*
 * Writes rows as an HTML table to the inherited PrintWriter: init prints the opening tag and the
 * header row, collect prints one table row per call, and close prints the closing tag and then
 * flushes. Calls must come in that order or the markup is left unbalanced.
 */
package com.selnolia.xmlnodevisitor.collector;

import com.selnolia.xmlnodevisitor.NodeRow;

import java.io.PrintWriter;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RowHTMLCollector extends WriterRowCollector {

    private static final Logger log = LogManager.getLogger(RowHTMLCollector.class);

    /*
     * constructors
     */

    public RowHTMLCollector(PrintWriter writer, List colNames) {
        super(writer, colNames);
    }

    /*
     * public interface
     */

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#init()
     */
    @Override
    public void init() {
        // WriterRowCollector has no init of its own, so this reaches the empty base init.
        super.init();
        printTableStart();
        printTableHeader();
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#collect(com.selnolia.xmlnodevisitor.NodeRow)
     */
    @Override
    public void collect(NodeRow row) {
        printTableRow(row);
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#close()
     */
    @Override
    public void close() {
        // The closing tag is printed before the parent flushes, so it reaches the output.
        printTableEnd();
        super.close();
    }

    protected void printTableStart() {
        // Needs a non-null writer; none of the print methods here check it.
        writer.println("<table border=1>");
    }

    protected void printTableHeader() {
        writer.println(NodeRow.toHTMLStringHeader(colNames));
    }

    protected void printTableRow(NodeRow row) {
        // Without column names, the row's own HTML form is printed in place of a column-ordered
        // one.
        if (colNames != null) {
            writer.println(row.toHTMLString(colNames));
        } else {
            writer.println(row.toHTMLString());
        }
    }

    protected void printTableEnd() {
        writer.println("</table>");
    }

}
