/*
 * Holds one row of values keyed by name and renders it as a separator-joined line, an HTML table
 * row or a list. Every renderer walks a header collection and looks each header up in the map, so
 * the headers decide both which columns appear and their order. The no-argument forms use the
 * map's own key set, whose order is whatever the hash map yields.
 */
package com.selnolia.xmlnodevisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class that collects data
 * NodeRow it is one xml tag on particular level and corresponding map of tags and its values
 * 
 *
 */
public class NodeRow extends HashMap {
	
	private static final Logger log = LogManager.getLogger(NodeRow.class);
	
	protected static final String DEFAULT_OUTPUT_SEP = "|";
	protected static final boolean DEFAULT_TRIM_VALUE = false;

	public static String toStringHeader(Collection headers){
		return toStringHeader(headers, DEFAULT_OUTPUT_SEP);
	}

	/**
	 * Puts sep only between items, so {"a","b"} with "|" gives "a|b", and an empty collection
	 * gives "".
	 */
	public static String toStringHeader(Collection headers, String sep){
		StringBuffer buffer = new StringBuffer();

		int i = 0;
		for (Iterator<String> iter = headers.iterator(); iter.hasNext();) {
			String header = iter.next();

			if (i>0){
				buffer.append(sep);
			}

			buffer.append(header);

			i++;
		}

		return buffer.toString();
	}

	public String toStringHeader(){
		return toStringHeader(keySet());
	}

	public String toString(){
		return toString(keySet());
	}

	public String toString(Collection headers){
		return toString(headers, DEFAULT_OUTPUT_SEP, DEFAULT_TRIM_VALUE);
	}

	/**
	 * A header missing from the map gives null, which StringBuffer appends as the text "null".
	 * With {"id","name"} mapped to {"7"," x "} and trimValue true, the result is "7|x".
	 */
	public String toString(Collection headers, String outputSep, boolean trimValue){
		StringBuffer buffer = new StringBuffer();

		int i = 0;
		for (Iterator<String> iter = headers.iterator(); iter.hasNext();) {
			String header = iter.next();
			String value = (String) get(header);

			if (trimValue && value!=null){
				value = value.trim();
			}

			if (i>0){
				buffer.append(outputSep);
			}

			buffer.append(value);

			i++;
		}

		return buffer.toString();
	}

	/**
	 * Builds one th cell per header in iteration order; an empty collection yields just
	 * "<tr></tr>".
	 */
	public static String toHTMLStringHeader(Collection headers){
		StringBuffer buffer = new StringBuffer();

		buffer.append("<tr>");

		for (Iterator<String> iter = headers.iterator(); iter.hasNext();) {
			buffer.append("<th>");
			String header = iter.next();

			buffer.append(header);

			buffer.append("</th>");
		}

		buffer.append("</tr>");

		return buffer.toString();
	}

	public String toHTMLString(){
		return toHTMLString(keySet());
	}

	public String toHTMLString(Collection headers){
		return toHTMLString(headers, DEFAULT_TRIM_VALUE);
	}

	/**
	 * Values are HTML-escaped so markup in the data shows as text; headers are written as given,
	 * and a null value yields "null" in the cell.
	 */
	public String toHTMLString(Collection headers, boolean trimValue){
		StringBuffer buffer = new StringBuffer();

		buffer.append("<tr>");

		for (Iterator<String> iter = headers.iterator(); iter.hasNext();) {
			buffer.append("<td>");
			String header = iter.next();
			String value = (String) get(header);

			if (trimValue && value!=null){
				value = value.trim();
			}

			// The ampersand is replaced first so the entities added for < and > are not escaped a
			// second time; "a<b&c" becomes "a&lt;b&amp;c".
			buffer.append(value == null ? null
					: value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));

			buffer.append("</td>");
		}

		buffer.append("</tr>");

		return buffer.toString();
	}

	public List toList(){
		return toList(keySet());
	}

	/**
	 * Keeps header order and holds null for each header absent from the map, so the list's size
	 * always equals the number of headers.
	 */
	public List toList(Collection headers){
		List list = new ArrayList<>();

		for (Iterator<String> iter = headers.iterator(); iter.hasNext();) {
			String header = iter.next();
			String value = (String) get(header);

			list.add(value);
		}

		return list;
	}
}
