package com.selnolia.xmlnodevisitor.criteria;

import com.selnolia.xmlnodevisitor.FQName;

import java.util.regex.Matcher;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Matches a parent by exact full path and children by whole-string regex matches against the
 * patterns.
 */
public class DefaultRowCriteria extends AbstractRowCriteria {

    private static final Logger log = LogManager.getLogger(DefaultRowCriteria.class);

    /*
     * contructors
     */

    public DefaultRowCriteria(String parentPath, String[] matches) {
        super(parentPath, matches);
    }

    /**
     * Description of the Method
     * 
     * @param p
     *            parent path
     * @param n
     *            parent name
     * @return true if parent match the parent path should consider it a row
     */
    @Override
    public boolean matchParent(String p, String n) {
        // Exact string match only; no wildcard applies to the parent path.
        return (parentPath.equals(FQName.toFQName(p, n)));
    }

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
    @Override
    public boolean matchParent(String p, String n, String a) {
        if (matchParent(p, n) == false) {
            return (false);
        }
        // Parent attributes are tested as "@name", so a pattern must include the marker to match
        // them.
        a = attributeMarker + a;
        for (int i = 0; i < patterns.length; i++) {
            Matcher matcher = patterns[i].matcher(a);
            if (matcher.matches()) {
                return (true);
            }
        }
        return (false);
    }

    /**
     * Description of the Method
     * 
     * @param p
     *            parent path
     * @param n
     *            child name
     * @return true if given child node pattern matches expression
     */
    @Override
    public boolean matchChild(String p, String n) {
        if (log.isDebugEnabled())
            log.debug("matchChild(2) - p=" + p + ", n=" + n);
        // Only direct children of the configured parent are matched.
        if (isSameParent(p) == false) {
            if (log.isDebugEnabled())
                log.debug("matchChild(2) - SKIP. Not same parent path");
            return (false);
        }
        boolean rv = false;
        for (int i = 0; i < patterns.length; i++) {
            // matches() needs the whole name to fit; a partial match is not enough. The first
            // pattern that matches wins.
            Matcher matcher = patterns[i].matcher(n);
            if (matcher.matches()) {
                rv = true;
                if (log.isDebugEnabled())
                    log.debug("matchChild(2) - pattern=" + patterns[i].pattern() + ", n=" + n + " TRUE");
                break;
            }
            if (log.isDebugEnabled())
                log.debug("matchChild(2) - pattern=" + patterns[i].pattern() + ", n=" + n + " FALSE");
        }
        return (rv);
    }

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
    @Override
    public boolean matchChild(String p, String n, String a) {
        if (isSameParent(p) == false) {
            return (false);
        }
        boolean rv = false;
        for (int i = 0; i < patterns.length; i++) {
            // Child attributes are tested as "child@attr", e.g. "item@id".
            Matcher matcher = patterns[i].matcher(n + attributeMarker + a);
            if (matcher.matches()) {
                rv = true;
                break;
            }
        }
        return (rv);
    }

    protected boolean isSameParent(String p) {
        return (parentPath.equals(p));
    }

}
