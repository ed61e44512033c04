package com.selnolia.xmlnodevisitor.misc;

import com.selnolia.xmlnodevisitor.NodeRow;

import java.util.Collection;

public interface DoAllRowBlock {

    /**
     * Description of the Method
     * 
     * @param colNames
     *            - column names
     */
    public void doRowHeaders(Collection colNames);


    /**
     * Description of the Method
     * 
     * @param row
     *            - row
     * @param colNames
     *            - column names
     */
    public void doRow(NodeRow row, Collection colNames);
}
