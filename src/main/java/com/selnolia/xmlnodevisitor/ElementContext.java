package com.selnolia.xmlnodevisitor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Each Element node has a context. The class object collects all the values
 *
 */
public class ElementContext {

	private static final Logger log = LogManager.getLogger(ElementContext.class);

	protected String eName;
	protected StringBuffer textBuffer;

	public ElementContext(String eName){
		this.eName = eName;
		this.textBuffer = new StringBuffer();
	}

	public String toString(){
		return eName;
	}

	public String getEName(){return eName;}

	public String getElementValue(){
		return textBuffer.toString();
	}

	public void collectValue(String text){
		// Text can arrive in several SAX character chunks, so each call appends rather than
		// replaces; the value is complete only after the closing tag.
		textBuffer.append(text);
	}


}
