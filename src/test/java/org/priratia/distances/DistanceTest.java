/*
 * Checks the cosine and Euclidean distances against small hand-worked vectors.
 */
package org.priratia.distances;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.priratia.bisec.Document;

public class DistanceTest {

	@Test
	public void cosineIsOneMinusSimilarity() {
		Document a=new Document("a;x:1",1), b=new Document("b;x:1;y:1",1);
		// Dot product 1 over norms 1 and √2, while the parallel pair below gives 0.
		assertEquals(1-1/Math.sqrt(2), new CosiceDistance().distance(a, b), 1e-9);
		assertEquals(0.0, new CosiceDistance().distance(b, new Document("c;x:3;y:3",1)), 1e-9);
	}

	@Test
	public void euclideanIsSquaredOverUnionOfKeys() {
		Document a=new Document("a;x:1",1), b=new Document("b;x:4;y:4",1);
		// The missing y counts as zero, so (1-4)² + (0-4)² = 25 in either order.
		assertEquals(25.0, new EuclideanDistance().distance(a, b));
		assertEquals(25.0, new EuclideanDistance().distance(b, a));
	}
}
