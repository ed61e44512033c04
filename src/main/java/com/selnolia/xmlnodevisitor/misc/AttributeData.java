package com.selnolia.xmlnodevisitor.misc;

/**
 * Attribute spec that keeps a link to the node spec that owns it.
 */
public class AttributeData extends CollectableData {

    /*
     * member vars
     */
    protected NodeData node;

    /*
     * constructors
     */

    public AttributeData(NodeData node, String name) {
        // Keeps the owning node spec so an attribute can be traced back to it.
        super(name);
        this.node = node;
    }

}
