/*
 * Base row collector: it keeps the column names and a title list built from them, and its collect
 * only logs each row at info level, while init and close do nothing. Subclasses override collect
 * to store or print rows and reuse colNames as the column order for each row.
 */
package com.selnolia.xmlnodevisitor.collector;

import com.selnolia.xmlnodevisitor.NodeRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DefaultRowCollector implements RowCollector {

    private static final Logger log = LogManager.getLogger(DefaultRowCollector.class);

    /*
     * member vars
     */
    protected List colNames;
    protected List colTitles;

    /*
     * constructors
     */

    public DefaultRowCollector(List colNames) {
        this.colNames = colNames;
        // Titles are built once here; a null name list gives an empty title list rather than null.
        colTitles = generateColTitles(colNames);
    }

    /*
     * public interface
     */

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#init()
     */
    @Override
    public void init() {
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#collect(com.selnolia.xmlnodevisitor.NodeRow)
     */
    @Override
    public void collect(NodeRow row) {
        // With column names the row is logged in that column order; without them the row's own
        // string form is logged.
        if (colNames != null) {
            log.info(row.toString(colNames));
        } else {
            log.info(row);
        }
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#close()
     */
    @Override
    public void close() {
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#getColumnTitle(java.lang.String)
     */
    @Override
    public String getColumnTitle(String colName) {
        // The title is the name itself; colTitles is not consulted here.
        return (colName);
    }

    /**
     * Returns a new list holding the same strings in the same order; an element that is not a
     * String throws ClassCastException.
     */
    protected List generateColTitles(List colNames) {
        List list = new ArrayList();
        if (colNames != null) {
            for (Iterator iter = colNames.iterator(); iter.hasNext();) {
                String colName = (String) iter.next();
                list.add(colName);
            }
        }
        return (list);
    }

    public List getColumnNames() {
        // This is the list passed to the constructor, not a copy.
        return (colNames);
    }

}
