package com.selnolia.xmlnodevisitor.criteria;

import com.selnolia.xmlnodevisitor.FQName;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the parent path and the child patterns that pick which nodes form a row, and the column
 * names for them.
 */
public abstract class AbstractRowCriteria {

    private static final Logger log = LogManager.getLogger(AbstractRowCriteria.class);

    /*
     * member vars
     */
    protected String nodeSeparator = FQName.DEFAULT_NODE_SEPARATOR;
    protected String attributeMarker = FQName.DEFAULT_ATTRIBUTE_MARKER;

    protected String parentPath;
    protected Pattern[] patterns;
    protected List columnNames;
    protected boolean collectParentValue;

    /*
     * constructor
     */

    public AbstractRowCriteria(String parentPath, String[] regexs) {
        // check to see if collect node value
        collectParentValue = (parentPath.endsWith(nodeSeparator));
        if (log.isDebugEnabled())
            log.debug("collectParentValue=" + collectParentValue);
        if (collectParentValue) {
            // The trailing separator is dropped, so "a/b/" is stored as "a/b".
            parentPath = parentPath.substring(0, parentPath.length() - 1);
        }
        this.parentPath = parentPath;
        if (log.isDebugEnabled())
            log.debug("parentPath=" + this.parentPath);
        // fill in the compiled patterns of parent/child node match
        patterns = compileRegexs(regexs);
        // generate relative xpath column names for collector
        columnNames = new ArrayList();
        // The parent column name is the last path step, e.g. "a/b/" gives "b", and it comes before
        // the pattern columns.
        if (collectParentValue) {
            int i = parentPath.lastIndexOf(nodeSeparator);
            if (i == -1) {
                columnNames.add(parentPath);
            } else {
                columnNames.add(parentPath.substring(i + 1));
            }
        }
        for (int i = 0; i < patterns.length; i++) {
            if (log.isDebugEnabled())
                log.debug("pattern[" + i + "]=" + patterns[i].pattern());
            // Pattern columns are named by their regex text, so collectors look up row values by
            // that text.
            columnNames.add(patterns[i].pattern());
        }
    }

    /*
     * protected interface
     */

    protected Pattern[] compileRegexs(String[] regexs) {
        // An invalid regex throws PatternSyntaxException, failing construction.
        Pattern[] patterns = new Pattern[regexs.length];
        for (int i = 0; i < regexs.length; i++) {
            patterns[i] = Pattern.compile(regexs[i]);
        }
        return (patterns);
    }


    /*
     * public interface
     */

    /**
     * Description of the Method
     * 
     * @param p
     *            parent path
     * @param n
     *            parent name
     * @return true if parent match the parent path should consider it a row
     */
    public abstract boolean matchParent(String p, String n);

    /**
     * Description of the Method
     * 
     * @param p
     *            parent path
     * @param n
     *            parent name
     * @param a
     *            parent/@ attribute name
     * @return true if parent match the parent path should consider it a row
     */
    public abstract boolean matchParent(String p, String n, String a);

    /**
     * Description of the Method
     * 
     * @param p
     *            parent path
     * @param n
     *            child name
     * @return true if given child node pattern matches expression
     */
    public abstract boolean matchChild(String p, String n);

    /**
     * Description of the Method
     * 
     * @param p
     *            parent path
     * @param n
     *            child name
     * @param a
     *            child/@ attribute name
     * @return true if given child/@ attribute node pattern matches expression
     */
    public abstract boolean matchChild(String p, String n, String a);

    public boolean getCollectParentValue() {
        return (collectParentValue);
    }

    public List getColumnNames() {
        return (columnNames);
    }

    public String getAttributeMarker() {
        return (attributeMarker);
    }

}
