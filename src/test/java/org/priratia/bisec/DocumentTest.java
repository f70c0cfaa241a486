/*
 * Checks how Document parses name;key:value rows and how merge followed by normalize averages
 * them.
 */
package org.priratia.bisec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

public class DocumentTest {

	@Test
	public void parsesRowAndSkipsBadPairs() {
		assertEquals("centroid", new Document("doc;a:1",1).getName());

		// Pairs with no colon or a non-numeric value are dropped, and a parsed row has size 1.
		Document row=new Document("doc;a:1;b;c:x;d:2.5",2);
		assertEquals("doc", row.getName());
		assertEquals(Map.of("a", 1.0, "d", 2.5), row.getMap());
		assertEquals(1, row.getSize());
	}

	@Test
	public void mergeThenNormalizeGivesMeans() {
		Document sum=new Document();
		sum.mergeDocument(new Document("a;x:1;y:4",1));
		sum.mergeDocument(new Document("b;x:2",1));
		// A key missing from one document counts as zero, so x is (1+2)/2 and y is 4/2.
		sum.normalize();

		assertEquals(Map.of("x", 1.5, "y", 2.0), sum.getMap());
		assertEquals(2, sum.getSize());
	}
}
