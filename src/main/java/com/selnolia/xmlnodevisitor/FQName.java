package com.selnolia.xmlnodevisitor;

import java.util.Iterator;
import java.util.Stack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class calculates FQName based on the Context object.
 * 
 *
 */
public class FQName extends Stack {

	private static final Logger log = LogManager.getLogger(FQName.class);

	public static final String DEFAULT_NODE_SEPARATOR = "/";
	public static final String DEFAULT_ATTRIBUTE_MARKER = "@";
	
	protected String fqName = "";

	/**
	 * Every push and pop rebuilds the cached path, so getFQName always matches the current stack
	 * without recomputing on read.
	 */
	public Object push(Object context){
		Object obj = super.push(context);
		fqName = calculateFQN();
		return obj;
	}

	public Object pop(){
		Object obj = super.pop();
		fqName = calculateFQN();
		return obj;
	}

	/**
	 * Stack.clear does not go through pop, so the cached path must be reset here or it would keep
	 * the old value.
	 */
	public void clear(){
		super.clear();
		fqName = "";
	}

	protected String calculateFQN(){
		StringBuffer buffer = new StringBuffer();
		ElementContext context = null;
		int i = 0;

		// Stack iterates bottom to top, so root comes first: pushing "a" then "b" gives "a/b".
		for (Iterator<ElementContext> iter = iterator(); iter.hasNext();) {
			context = iter.next();

			if (i>0){
				buffer.append(DEFAULT_NODE_SEPARATOR);
			}

			buffer.append(context.eName);

			i++;
		}

		return buffer.toString();
	}

	public String getFQName(){
		return fqName;
	}
	
	/**
	 * An empty pPath (the root's parent) gives eName alone, so the root's path is its own name.
	 */
	public static String toFQName(String pPath, String eName){
		return pPath.length()==0 ? eName : pPath+DEFAULT_NODE_SEPARATOR+eName;
	}

}
