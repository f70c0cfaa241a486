/*
 * Contract for a pluggable distance between two documents; smaller means closer.
 */
package org.priratia.distances;

import org.priratia.bisec.Document;

public interface DistanceStrategy {
	double distance(Document features,Document centroid);

}
