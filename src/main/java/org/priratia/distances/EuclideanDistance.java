/*
 * Returns the squared Euclidean distance, with no square root, which keeps the same ordering for
 * nearest-centroid choices.
 */
package org.priratia.distances;

import java.util.Iterator;
import java.util.Map;

import org.priratia.bisec.Document;

public class EuclideanDistance implements  DistanceStrategy{

	public double distance(Document features,Document centroid){
		double distance=0;
		
		Iterator<Map.Entry<String, Double>> iterator = features.getMap().entrySet().iterator();
		Map.Entry<String, Double> word;
		double value,dist=0;

		while(iterator.hasNext()){
			word=iterator.next();
			value=centroid.getMap().getOrDefault(word.getKey(), 0.0);
			dist=word.getValue()-value;
			distance+=(dist*dist);
		}

		// Adds keys found only in the centroid; shared keys were counted above. Example: {a:1}
		// against {a:3,b:2} gives 4 + 4 = 8.
		iterator = centroid.getMap().entrySet().iterator();

		while(iterator.hasNext()){
			word=iterator.next();
			if(!features.getMap().containsKey(word.getKey())){
				dist=word.getValue();
				distance+=dist*dist;
			}

		}

		

		return distance;
	}

	


}
