/*
 * Collects every row in memory as an Object array whose values follow the column-name order given
 * at construction, and getAoA returns them all as one two-dimensional array. Setup and teardown go
 * to the base class, where both do nothing, so rows are only stored and never logged or printed.
 */
package com.selnolia.xmlnodevisitor.collector;

import com.selnolia.xmlnodevisitor.NodeRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AoACollector extends DefaultRowCollector {

    private static final Logger log = LogManager.getLogger(AoACollector.class);

    /*
     * member vars
     */
    protected ArrayList rows;

    /*
     * constructors
     */

    public AoACollector(List colNames) {
        super(colNames);
        rows = new ArrayList();
    }

    /*
     * public interface
     */

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#init()
     */
    @Override
    public void init() {
        super.init();
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#collect(com.selnolia.xmlnodevisitor.NodeRow)
     */
    @Override
    public void collect(NodeRow row) {
        // Each stored entry is the array made from the row's values in colNames order, so all
        // entries line up by column.
        rows.add(row.toList(colNames).toArray());
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#close()
     */
    @Override
    public void close() {
        super.close();
    }

    public Object[][] getAoA() {
        // The outer array is sized to the rows collected so far; with none collected it has length
        // zero.
        Object[][] arr = new Object[rows.size()][];
        int n = 0;
        Object[] row = null;
        for (Iterator iter = rows.iterator(); iter.hasNext();) {
            row = (Object[]) iter.next();
            // The inner arrays are the same objects held in rows, not copies.
            arr[n++] = row;
        }
        return arr;
    }

}
