/*
 * Prints each row as one line of text to a PrintWriter, in column-name order when names are set,
 * and flushes on close. A null writer turns both collect and close into no-ops.
 */
package com.selnolia.xmlnodevisitor.collector;

import com.selnolia.xmlnodevisitor.NodeRow;

import java.io.PrintWriter;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WriterRowCollector extends DefaultRowCollector {

    private static final Logger log = LogManager.getLogger(WriterRowCollector.class);

    /*
     * member vars
     */
    protected PrintWriter writer;

    /*
     * constructors
     */

    public WriterRowCollector(PrintWriter writer, List colNames) {
        super(colNames);
        // May be null; collect and close below check it before use.
        this.writer = writer;
    }

    /*
     * public interface
     */

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#collect(com.selnolia.xmlnodevisitor.NodeRow)
     */
    @Override
    public void collect(NodeRow row) {
        if (writer != null) {
            if (colNames != null) {
                // Column-ordered text when names are given, otherwise the row's own string form.
                writer.println(row.toString(colNames));
            } else {
                writer.println(row);
            }
        }
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#close()
     */
    @Override
    public void close() {
        if (writer != null) {
            // Only flushes; the writer is not closed, so the stream stays open for the caller.
            writer.flush();
        }
    }

}
