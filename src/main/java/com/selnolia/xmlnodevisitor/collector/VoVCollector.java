/*
 * Keeps each collected row in memory as a Vector of its values in column-name order, all held in
 * one outer Vector that getVoV returns. init and close add nothing to the empty base behavior.
 */
package com.selnolia.xmlnodevisitor.collector;

import com.selnolia.xmlnodevisitor.NodeRow;

import java.util.List;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VoVCollector extends DefaultRowCollector {

    private static final Logger log = LogManager.getLogger(VoVCollector.class);

    /*
     * member vars
     */
    protected Vector v;

    /*
     * constructors
     */

    public VoVCollector(List colNames) {
        super(colNames);
        v = new Vector();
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
        // Wrapping the list in a new Vector gives each row its own inner Vector instance.
        v.add(new Vector(row.toList(colNames)));
    }

    /*
     * @see com.selnolia.xmlnodevisitor.collector.RowCollector#close()
     */
    @Override
    public void close() {
        super.close();
    }

    public Vector getVoV() {
        // Returns the live outer Vector, so rows collected later appear in it and changes made by
        // the caller affect it.
        return (v);
    }

}
