/*
 * Steps Bisec by hand on five rows of one feature x, checking the centers it picks, the halves
 * kmeans builds and the cluster maxCluster names next.
 */
package org.priratia.bisec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.priratia.distances.CosiceDistance;
import org.priratia.distances.EuclideanDistance;

/**
 * With prob 1 getRandomCenters takes the first two rows of the cluster, so every step here is
 * deterministic.
 */
public class BisecTest {

	@TempDir
	Path dir;

	Bisec bisec;

	@BeforeEach
	public void writeRows() throws IOException {
		Path data=dir.resolve("rows.txt");
		Files.write(data, List.of("r1;x:0", "r2;x:10", "r3;x:1", "r4;x:9", "r5;x:11"));
		bisec=new Bisec(data.toString(), new EuclideanDistance());
		// With this empty list maxCluster gives -1, which the tests pass as the cluster index for
		// splitting the whole file.
		bisec.clusters=new ArrayList<Document>();
	}

	@Test
	public void firstSplitUsesAllRows() throws IOException {
		assertEquals(-1, bisec.maxCluster());

		ArrayList<Document> centers=bisec.getRandomCenters(-1, 1);
		assertEquals(Map.of("x", 0.0), centers.get(0).getMap());
		assertEquals(Map.of("x", 10.0), centers.get(1).getMap());

		// Rows 0 and 1 lie nearer center 0 (mean 0.5), while 10, 9 and 11 lie nearer center 10
		// (mean 10), so the larger cluster at index 1 comes next.
		bisec.clusters=bisec.kmeans(-1, centers);
		assertEquals(Map.of("x", 0.5), bisec.clusters.get(0).getMap());
		assertEquals(2, bisec.clusters.get(0).getSize());
		assertEquals(Map.of("x", 10.0), bisec.clusters.get(1).getMap());
		assertEquals(3, bisec.clusters.get(1).getSize());
		assertEquals(1, bisec.maxCluster());
	}

	@Test
	public void laterSplitUsesOnlyRowsOfThatCluster() throws IOException {
		bisec.clusters.add(new Document("c0;x:0",1));
		bisec.clusters.add(new Document("c1;x:10",1));

		// Only rows nearest c1 (10, 9 and 11, in file order) belong to cluster 1, so its first two
		// are the centers, and 11 then joins 10 for a mean of 10.5.
		ArrayList<Document> centers=bisec.getRandomCenters(1, 1);
		assertEquals(Map.of("x", 10.0), centers.get(0).getMap());
		assertEquals(Map.of("x", 9.0), centers.get(1).getMap());

		ArrayList<Document> halves=bisec.kmeans(1, centers);
		assertEquals(Map.of("x", 10.5), halves.get(0).getMap());
		assertEquals(2, halves.get(0).getSize());
		assertEquals(Map.of("x", 9.0), halves.get(1).getMap());
		assertEquals(1, halves.get(1).getSize());
	}

	@Test
	public void cosineSplitKeepsABlankRow() throws IOException {
		Path data=dir.resolve("blank.txt");
		Files.write(data, List.of("r1;x:1", "r2;y:1", ""));
		bisec=new Bisec(data.toString(), new CosiceDistance());

		ArrayList<Document> halves=bisec.kmeans(-1, bisec.getRandomCenters(-1, 1));
		// The centers are the x row and the y row, and the blank row is expected to join the first
		// half.
		assertEquals(2, halves.get(0).getSize());
		assertEquals(1, halves.get(1).getSize());
	}
}
