/*
 * Measures cosine distance, 1 minus the cosine of the angle between two sparse vectors, where a
 * key missing from one side counts as 0.
 */
package org.priratia.distances;

import java.util.Iterator;
import java.util.Map;

import org.priratia.bisec.Document;

public class CosiceDistance implements DistanceStrategy {

	
	@Override
	public double distance(Document features, Document centroid) {
		double dividendo=0.0d,divisore=0.0d,aQuad=0.0d,bQuad=0.0d;
		double valore,aVal,bVal;
		Iterator<Map.Entry<String, Double>> iter;
		Map.Entry<String, Double> t;

		iter = features.getMap().entrySet().iterator();

		while(iter.hasNext()){
			t=iter.next();
			valore= centroid.getMap().getOrDefault(t.getKey(), 0.0);
			
			 aVal=t.getValue();
			 
			 dividendo+=aVal*valore;
			 aQuad+=aVal*aVal;
			
			
			
		}
		
		 iter = centroid.getMap().entrySet().iterator();
		 while(iter.hasNext()){
			t=iter.next();
			bVal=t.getValue();
			bQuad+=bVal*bVal;
			
		 }
		 // An empty or all-zero vector shares nothing with the other: similarity 0, distance 1.
		 divisore=Math.sqrt(aQuad*bQuad);
		 if(divisore==0)
			 return 1;
		 
		
		// Example: features {x:1} and centroid {x:1,y:1} give dot 1 and squares 1 and 2, so 1 -
		// 1/√2 ≈ 0.29.
		return 1-(dividendo/divisore);
		
	}

	

}
