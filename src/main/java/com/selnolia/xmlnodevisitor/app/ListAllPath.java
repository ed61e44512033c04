/*
 * Builds a structural summary of an XML document: for every element path it gathers the distinct
 * attribute names and direct child element names seen anywhere in the document, then prints them
 * when the parse ends. Paths are kept in a TreeMap and names in TreeSets, so repeated elements
 * merge and the output is sorted. For <a x="1"><b/><b/></a> it prints "a @x", "a b" and "a/b".
 */
package com.selnolia.xmlnodevisitor.app;

import com.selnolia.xmlnodevisitor.FQName;
import com.selnolia.xmlnodevisitor.NodesWalker;
import com.selnolia.xmlnodevisitor.visitor.EmptyVisitor;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListAllPath extends EmptyVisitor {

	private static final Logger log = LogManager.getLogger(ListAllPath.class);
	
	/**
	 * Summary for one path; the sets keep only names, not values or counts.
	 */
	protected class NodeData {
		protected Set attributes = new TreeSet();
		protected Set children = new TreeSet();

		protected void addAttribute(String attributeName) {
			attributes.add(attributeName);
		}

		protected void addChild(String childName) {
			children.add(childName);
		}

		protected String toAttributesString() {
			StringBuffer buffer = new StringBuffer();

			int i = 0;
			
			for (Iterator iter = attributes.iterator(); iter.hasNext(); i++) {
				if (i > 0)
					buffer.append(" ");
				buffer.append(FQName.DEFAULT_ATTRIBUTE_MARKER + iter.next());
			}

			return buffer.toString();
		}

		protected String toChildrenString() {
			StringBuffer buffer = new StringBuffer();

			int i = 0;
			for (Iterator iter = children.iterator(); iter.hasNext(); i++) {
				if (i > 0)
					buffer.append(" ");
				buffer.append(iter.next());
			}

			return buffer.toString();
		}

	}
	
	protected Map nodes = new TreeMap();
	
	@Override
	public void visitAttribute(String parentPath, String eName, String aName, String aValue) {
		String fqName = null;
		
		// A null or empty parent path marks the root, whose path is its own name.
		if (parentPath!=null && parentPath.length()>0){
			fqName = FQName.toFQName(parentPath, eName);
		}
		else {
			fqName = eName;
		}
		
		NodeData nodeData = (NodeData) nodes.get(fqName);
		if (nodeData==null){
			nodeData = new NodeData();
			nodes.put(fqName, nodeData);
		}
		
		nodeData.addAttribute(aName);
	}
	
	
	@Override
	public void visitEndNode(String parentPath, String eName, String nodeValue) {
		
		/*
		 * collect element
		 */
		String fqName = null;
		
		if (parentPath!=null && parentPath.length()>0){
			fqName = FQName.toFQName(parentPath, eName);
		}
		else {
			fqName = eName;
		}
		
		NodeData nodeData = (NodeData) nodes.get(fqName);
		if (nodeData==null){
			nodeData = new NodeData();
			nodes.put(fqName, nodeData);
		}
		
		/*
		 * add child to parent
		 */
		if (parentPath!=null && parentPath.length()>0){
			nodeData = (NodeData) nodes.get(parentPath);
			if (nodeData==null){
				nodeData = new NodeData();
				nodes.put(parentPath, nodeData);
			}			
			nodeData.addChild(eName);
		}		
		
	}

	@Override
	public void visitEndParse() {

		String key = null;
		NodeData nodeData = null;
		
		for (Iterator iter = nodes.keySet().iterator(); iter.hasNext();) {
			key = (String) iter.next();
			nodeData = (NodeData) nodes.get(key);
		
			/*
			 * simple tag only
			 */
			if (nodeData.attributes.size()==0 && nodeData.children.size()==0){
				// A path with neither attributes nor children prints alone. Otherwise it gets up
				// to two lines, attributes first, each starting with the path.
				System.out.println(key);
			}
			else {
				if (nodeData.attributes.size()>0){
					System.out.println(key + " " + nodeData.toAttributesString());
				}
				
				if (nodeData.children.size()>0){
					System.out.println(key + " " + nodeData.toChildrenString());
				}				
			}

		}
		
	}
	
	
	public static void main(String[] argv) {
		String fn = null;

		// Any argument count other than one prints the usage line and exits with status 1.
		if (argv.length == 1) {
			fn = argv[0];
		}
		else {
			System.err.println("Usage: java " + ListAllPath.class.getName() + " *.xml");
			System.exit(1);
		}
		
		ListAllPath visitor = new ListAllPath();
		try {			
			BufferedInputStream in = new BufferedInputStream(new FileInputStream(fn));
			NodesWalker walker = new NodesWalker();
			walker.visit(in, visitor);													
		} catch (Exception e) {
			log.error(e, e);
		}
	}
	
}
