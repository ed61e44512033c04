/*
 * Streams an XML document through a SAX parser and turns its events into calls on a node visitor,
 * passing each call the slash-joined path of the element's parent. An FQName stack of
 * ElementContext objects holds the open elements. startElement pushes an entry, characters adds
 * text to the top entry, and endElement pops it and hands over the gathered text. The visitor
 * receives visitStartParse, then for each element visitStartNode followed by one visitAttribute
 * per attribute, visitEndNode at the close tag, and finally visitEndParse, but only if the parse
 * completes without an exception.
 */
package com.selnolia.xmlnodevisitor;

import com.selnolia.xmlnodevisitor.visitor.NodeVisitor;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NodesWalker extends DefaultHandler {

	private static final Logger log = LogManager.getLogger(NodesWalker.class);

	protected FQName fqNames = new FQName();
	protected NodeVisitor visitor;

	
	/**
	 * use this method, to iterate over xml document
	 * @param in
	 * @param visitor
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public void visit(InputStream in, NodeVisitor visitor) throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser saxParser = factory.newSAXParser();
		// Clearing the stack lets one walker be reused, even after an earlier parse threw with
		// elements still open.
		fqNames.clear();
		this.visitor = visitor;
		
		if (visitor!=null){
			visitor.visitStartParse();
		}
		
		/*
		 * start parsing
		 */
		try {
			saxParser.parse(in, this);
			
			if (visitor!=null){
				visitor.visitEndParse();
			}
		} finally {
			// The stream is closed whether the parse succeeds or throws.
			in.close();
		}
	}
	
	
	//===SAX Handlers implementation===//
	
	
	@Override
	public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {

		String eName = toEName(sName, qName);
		if (log.isDebugEnabled()){
			log.debug("> eName=" + eName);
		}
		
		// Read before the push, so this is the parent's path: the empty string for the root, and
		// "a" for b inside a.
		String parentName = fqNames.getFQName();
		if (log.isDebugEnabled()){
			log.debug("parentName=" + parentName);
		}
		
		/*
		 * collect information about element
		 */
		ElementContext context = new ElementContext(eName);
		fqNames.push(context);

		/*
		 * visit start tag
		 */
		if (visitor!=null){
			visitor.visitStartNode(parentName, eName);
		}
		
		/*
		 * visit attributes
		 */
		for (int i = 0; i < attrs.getLength(); i++) {
			String aName = attrs.getLocalName(i); // Attr name 
			// An empty local name means the parser gave none, so the qualified name is used
			// instead, as in toEName.
			if ("".equals(aName)){
				aName = attrs.getQName(i);
		    }
			
			String aValue = attrs.getValue(i);		
			if (visitor!=null){
				visitor.visitAttribute(parentName, eName, aName, aValue);
			}		
		}

	}


	@Override
	public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
		
		String eName = toEName(sName, qName);
		if (log.isDebugEnabled()){
			log.debug("< eName=" + eName);
		}
		
		// After the pop, the stack's path names the parent again, so visitEndNode gets the same
		// parentName that visitStartNode got for this element.
		ElementContext context = (ElementContext) fqNames.pop();
		String elementValue = context.getElementValue();
		if (log.isDebugEnabled()){
			log.debug("elementValue=" + elementValue);
		}
				
		String parentName = fqNames.getFQName();
		if (log.isDebugEnabled()){
			log.debug("parentName=" + parentName);
		}
		
		// visit end node
		if (visitor!=null){
			visitor.visitEndNode(parentName, context.getEName(), elementValue);
		}
	}
		
	@Override
	public void characters(char[] buf, int offset, int len) throws SAXException {
		// Text goes only to the innermost open element. Text split over several calls, or broken
		// up by child elements, is joined together, and a child's text never reaches its parent's
		// value.
		ElementContext context = (ElementContext) fqNames.peek();
		String s = new String(buf, offset, len);
		context.collectValue(s);
	}

	//===utils section===//
	protected String toEName(String sName, String qName){
		String eName = sName;
		if ("".equals(eName)){
			eName = qName;
		}			
		return eName;
	}
	
	//===Test mains===//
	
	/**
	 * Generic test
	 * @param fn
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public static void testVisitor(String fn, NodeVisitor visitor) throws IOException, ParserConfigurationException, SAXException{
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(fn));
		NodesWalker walker = new NodesWalker();
		walker.visit(in, visitor);
	}
	
	
	public static void main(String[] argv) {
		String fn = null;

		if (argv.length == 1) {
			fn = argv[0];
		}
		else {
			System.err.println("Usage: java " + NodesWalker.class.getName() + " *.xml");
			System.exit(1);
		}

		try {
			// With a null visitor the walk only parses the file, so a malformed document shows up
			// as a logged exception.
			testVisitor(fn, null);
        } catch (Exception e) {
        	log.error(e, e);
		}
	}

}
