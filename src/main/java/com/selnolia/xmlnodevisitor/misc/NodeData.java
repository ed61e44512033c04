/*
 * Adds to the name/value holder a list of attribute entries, unique by name, and a flag for the
 * "*" wildcard. addAttribute sets the flag for "*" and does not store it, warns about and drops a
 * repeated name, and appends any other name. Lookup is a linear scan by exact name.
 */
package com.selnolia.xmlnodevisitor.misc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NodeData extends CollectableData {

    private static final Logger log = LogManager.getLogger(NodeData.class);

    /*
     * member vars
     */
    protected boolean matchAllAttributes;
    protected Collection attributes = new ArrayList();

    /*
     * constructors
     */

    public NodeData(String name) {
        super(name);
    }

    /*
     * public interface
     */

    public void addAttribute(AttributeData attribute) {
        // Because "*" is never stored, getAttributeByName("*") returns null even after a wildcard
        // has been added.
        if (attribute.getName().equals("*")) {
            matchAllAttributes = true;
        } else if (hasAttributeName(attribute.getName()) == false) {
            attributes.add(attribute);
        } else {
            log.warn("Already has attribute=" + attribute.getName());
        }
    }

    protected boolean hasAttributeName(String name) {
        return (getAttributeByName(name) != null);
    }

    public AttributeData getAttributeByName(String name) {
        AttributeData data = null;
        for (Iterator iter = attributes.iterator(); iter.hasNext();) {
            data = (AttributeData) iter.next();
            // Matching is exact and case-sensitive, and the first entry with that name wins.
            if (data.getName().equals(name)) {
                return (data);
            }
        }
        return (null);
    }

}
