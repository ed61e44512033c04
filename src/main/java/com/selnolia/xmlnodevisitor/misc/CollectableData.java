/*
 * Holds a name, an optional value and a collectable flag, with getters, setters and a bracketed
 * string form. The shorter constructors chain to the three-argument one, so the value defaults to
 * null and the flag to false.
 */
package com.selnolia.xmlnodevisitor.misc;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CollectableData {

    private static final Logger log = LogManager.getLogger(CollectableData.class);

    /*
     * member vars
     */

    protected String name;

    protected String value;
    /**
     * ParentNodeData sets this for a path that ends with the node separator and for each child
     * named by a bare token.
     */
    protected boolean collectable;

    /*
     * constructors
     */

    public CollectableData(String name) {
        this(name, null);
    }

    public CollectableData(String name, String value) {
        this(name, value, false);
    }

    public CollectableData(String name, String value, boolean collectable) {
        this.name = name;
        this.value = value;
        this.collectable = collectable;
    }

    /*
     * public interface
     */

    @Override
    public String toString() {
        // For example, name "id" with no value prints as "[id, null, false]".
        return ("[" + name + ", " + value + ", " + collectable + "]");
    }

    public String getName() {
        return (name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return (value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getCollectable() {
        return (collectable);
    }

    public void setCollectable(boolean collectable) {
        this.collectable = collectable;
    }

}
