/*
 * Builds the match description for one parent path from tokens of the form "child", "child.attr"
 * or ".attr", which become a collectable child, an attribute of a child, or an attribute of the
 * parent. The constructor marks the parent collectable when the path ends with the default node
 * separator and then sends each token through parseToken. parseToken reuses an existing child, so
 * a bare token and attribute tokens with the same child name merge into one entry. toString prints
 * the parent, its attributes and its children, and main builds one from command-line arguments and
 * prints it.
 */
package com.selnolia.xmlnodevisitor.misc;

import com.selnolia.xmlnodevisitor.FQName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParentNodeData extends NodeData {

    private static final Logger log = LogManager.getLogger(ParentNodeData.class);

    /*
     * member vars
     */
    protected boolean matchAllChildren;
    /**
     * Child names are unique, and "*" is never stored; it only sets matchAllChildren.
     */
    protected Collection children = new ArrayList();

    /*
     * Splits a token at the first "." into key and value.
     */
    protected static class ValuePair {
        protected String key;
        protected String value;

        /**
         * Splits at the first dot only: "item.id" gives key "item" and value "id", "a.b.c" gives
         * "a" and "b.c", ".id" gives "" and "id", "item." gives "item" and "", and "item" gives
         * value null.
         */
        protected ValuePair(String text) {
            int index = text.indexOf(".");
            if (index != -1) {
                key = text.substring(0, index);
                value = text.substring(index + 1);
            } else {
                key = text;
                value = null;
            }
        }

        @Override
        public String toString() {
            return (
                "[" + key + ", " + value + "]"
            );
        }
    }

    /** Constructor for the ParentNodeData object */
    public ParentNodeData(String path, String[] matches) {
        // The path constructor runs first, so the collectable flag is set before any token is
        // parsed; an empty matches array leaves no children or attributes.
        this(path);
        for (int i = 0; i < matches.length; i++) {
            String token = matches[i];
            parseToken(this, token);
        }
    }

    public ParentNodeData(String path) {
        super(path);
        // The name keeps the trailing separator, and getPath returns it unchanged.
        if (path.endsWith(FQName.DEFAULT_NODE_SEPARATOR)) {
            setCollectable(true);
        }
    }


    public void addChild(ChildNodeData child) {
        // Duplicates are warned about and dropped here, but parseToken looks a name up before it
        // adds one, so tokens do not reach this branch.
        if (child.getName().equals("*")) {
            matchAllChildren = true;
        } else if (hasChildByName(child.getName()) == false) {
            children.add(child);
        } else {
            log.warn("Already has child=" + child.getName());
        }
    }

    public boolean hasChildByName(String name) {
        return (getChildByName(name) != null);
    }

    public ChildNodeData getChildByName(String name) {
        ChildNodeData data = null;
        // Linear scan; returns the first child whose name equals the argument exactly.
        for (Iterator iter = children.iterator(); iter.hasNext();) {
            data = (ChildNodeData) iter.next();
            if (data.getName().equals(name)) {
                return (data);
            }
        }
        return (null);
    }

    /*
     * public interface
     */

    @Override
    public String toString() {
        // Output layout: a "[name, value, collectable]" line, then "  attrs=[flag, count]" with
        // one indented line per attribute, then the same for children, each line ending with the
        // platform line separator.
        String eol = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        buffer.append("[").append(name).append(", ").append(value).append(", ");
        buffer.append(collectable);
        buffer.append("]").append(eol);
        buffer.append("  attrs=[").append(matchAllAttributes).append(", ").append(attributes.size());
        buffer.append("]").append(eol);
        for (Iterator iter = attributes.iterator(); iter.hasNext();) {
            AttributeData attribute = (AttributeData) iter.next();
            buffer.append("    " + attribute).append(eol);
        }
        buffer.append("  children=[").append(matchAllChildren).append(", ").append(children.size());
        buffer.append("]").append(eol);
        for (Iterator iter = children.iterator(); iter.hasNext();) {
            ChildNodeData child = (ChildNodeData) iter.next();
            buffer.append("    " + child).append(eol);
        }
        return (buffer.toString());
    }


    protected static void parseToken(ParentNodeData parentNodeData, String token) {
        if (log.isDebugEnabled())
            log.debug("token=" + token);
        ValuePair valuePair = new ValuePair(token);
        if (log.isDebugEnabled())
            log.debug("valuePair=" + valuePair);
        // An empty key means the token starts with a dot or is empty: ".type" adds parent
        // attribute "type", while "" or "." leave both parts empty and are ignored with a warning.
        if (strIsValid(valuePair.key) == false) {
            // key is not valid. value treated as attribute name
            String attributeName = valuePair.value;
            if (strIsValid(attributeName) == false) {
                log.warn("Ignore invalid token=" + token);
            } else {
                parentNodeData.addAttribute(new AttributeData(parentNodeData, attributeName));
            }
        } else {
            String childName = valuePair.key;
            String attributeName = valuePair.value;
            // A missing or empty part after the dot, as in "item" or "item.", makes the token name
            // a bare child.
            if (strIsValid(attributeName) == false) {
                // no attribute. treat as child node name
                ChildNodeData child = parentNodeData.getChildByName(childName);
                if (child == null) {
                    // For "*", addChild only sets matchAllChildren and does not store the child,
                    // so each "*" token makes a new child that is then dropped.
                    child = new ChildNodeData(parentNodeData, childName);
                    parentNodeData.addChild(child);
                }
                // Only a bare child token makes the child's own value collectable, whatever the
                // order of the tokens.
                child.setCollectable(true);
            } else {
                // treat as a child/@ attribute name
                ChildNodeData child = parentNodeData.getChildByName(childName);
                // Reuses an existing child so several attributes gather under one child; a child
                // made here stays non-collectable unless it is also named bare.
                if (child == null) {
                    child = new ChildNodeData(parentNodeData, childName);
                    parentNodeData.addChild(child);
                }
                // "item.id" adds attribute "id" to child "item"; a repeated attribute name is
                // warned about and dropped in NodeData, and ".*" or "item.*" sets that node's
                // matchAllAttributes.
                child.addAttribute(new AttributeData(child, attributeName));
            }
        }
    }

    /**
     * Null and empty strings are invalid; any other string, even whitespace, is valid.
     */
    private static boolean strIsValid(String text) {
        if (text == null) {
            return (false);
        } else if (text.length() == 0) {
            return (false);
        }
        return (true);
    }

    public String getPath() {
        // The path is stored as the node name.
        return (getName());
    }


    public boolean getMatchAllChildren() {
        return (matchAllChildren);
    }

    /**
     * Tester.
     * 
     * @param argv
     */
    public static void main(String[] argv) {
        // At least the path argument is required; without it the usage text goes to stderr and the
        // process exits with status 1.
        if (argv.length == 0) {
            System.err.println("Usage: java " + ParentNodeData.class.getName() + " path attr/child ...");
            System.exit(1);
        }
        String path = argv[0];
        // The arguments after the path become the tokens, for example "name", "item.id" and
        // ".type"; a lone path gives an empty token array.
        String[] matches = new String[argv.length - 1];
        System.arraycopy(argv, 1, matches, 0, argv.length - 1);
        ParentNodeData parentNodeData = new ParentNodeData(path, matches);
        System.out.print(parentNodeData);
    }

}
