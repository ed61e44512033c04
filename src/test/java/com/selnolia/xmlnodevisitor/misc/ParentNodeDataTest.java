/*
 * Builds a ParentNodeData from tokens in which ".id" is an attribute of the parent, "c.x" is an
 * attribute of child c, "d.y" works even before the token "d", "e.z" alone adds child e, and a
 * lone "." adds no attribute; the test then checks the lookups and the indented listing.
 */
package com.selnolia.xmlnodevisitor.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class ParentNodeDataTest {

	@Test
	void parsesTokensIntoAReadableSpec() {
		ParentNodeData spec = new ParentNodeData("a/b/", new String[] { ".id", "c", "c.x", "d.y", "d", "e.z", "." });
		assertNotNull(spec.getChildByName("c").getAttributeByName("x"));
		assertNotNull(spec.getChildByName("d").getAttributeByName("y"));
		String eol = System.lineSeparator();
		assertEquals("[a/b/, null, true]" + eol
				+ "  attrs=[false, 1]" + eol
				+ "    [id, null, false]" + eol
				+ "  children=[false, 3]" + eol
				+ "    [c, null, true]" + eol
				+ "    [d, null, true]" + eol
				+ "    [e, null, false]" + eol, spec.toString());
	}

}
