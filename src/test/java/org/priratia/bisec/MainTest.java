/*
 * Runs Main on features.txt in the working directory, then tests sortDocumentByCentroids alone,
 * reading back the summary file centroids and the per-cluster files centroidsN.txt that list row
 * names.
 */
package org.priratia.bisec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.priratia.distances.EuclideanDistance;

/**
 * Main writes its files to the working directory; each test removes them.
 */
public class MainTest {

	@TempDir
	Path dir;

	@AfterEach
	public void removeOutput() throws IOException {
		// Only indexes 0 to 2 are removed, matching the three clusters these tests expect.
		Files.deleteIfExists(Paths.get("centroids"));
		for(int i=0;i<3;i++)
			Files.deleteIfExists(Paths.get("centroids"+i+".txt"));
	}

	private static List<String> clusterFile(int i) throws IOException {
		return Files.readAllLines(Paths.get("centroids"+i+".txt"));
	}

	private static int countCentroids() throws IOException {
		// A limit of -1 keeps trailing empty parts, so the part count minus one is how often the
		// label appears, which is one per centroid.
		return Files.readString(Paths.get("centroids")).split("Numbers of documents: ",-1).length-1;
	}

	@Test
	public void mainPutsEveryRowInOneOfThreeClusters() throws IOException {
		Main.main(new String[0]);

		assertEquals(3, countCentroids());
		List<String> written=new ArrayList<String>();
		for(int i=0;i<3;i++)
			written.addAll(clusterFile(i));
		for(String row: Files.readAllLines(Paths.get("features.txt"))){
			String name=row.split(";")[0];
			// Each name must appear exactly once across the three cluster files.
			assertEquals(1, written.stream().filter(name::equals).count(), name);
		}
		assertEquals(13, written.size());
	}

	@Test
	public void sortPutsEachRowWithItsNearestCentroid() throws IOException {
		Path data=dir.resolve("rows.txt");
		Files.write(data, List.of("a;x:0", "b;x:10", "c;x:4", "d;x:6;y:1"));
		ArrayList<Document> centroids=new ArrayList<Document>();
		centroids.add(new Document("c0;x:0",1));
		centroids.add(new Document("c1;x:10",1));

		// Squared distances decide: c is 16 from c0 and 36 from c1, and d is 37 from c0 and 17
		// from c1, since its y adds 1 to both.
		Main.sortDocumentByCentroids(data.toString(), centroids, new EuclideanDistance());

		assertEquals(2, countCentroids());
		assertEquals(List.of("a", "c"), clusterFile(0));
		assertEquals(List.of("b", "d"), clusterFile(1));
	}
}
