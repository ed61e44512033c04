/*
 * Row sink contract; the HTML collector needs init first, then collect per row, then close.
 */
package com.selnolia.xmlnodevisitor.collector;

import com.selnolia.xmlnodevisitor.NodeRow;

public interface RowCollector {

    public void init();

    public void collect(NodeRow row);

    public void close();

    public String getColumnTitle(String colName);
}
