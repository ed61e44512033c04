/*
 * A named child node that keeps a reference to its ParentNodeData and inherits the value, the
 * collectable flag and the attribute list. parseToken in ParentNodeData creates these and keeps
 * one per child name.
 */
package com.selnolia.xmlnodevisitor.misc;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChildNodeData extends NodeData {

    private static final Logger log = LogManager.getLogger(ChildNodeData.class);

    /*
     * member vars
     */
    protected ParentNodeData parent;

    /*
     * constructors
     */

    public ChildNodeData(ParentNodeData parent, String name) {
        super(name);
        this.parent = parent;
    }

}
