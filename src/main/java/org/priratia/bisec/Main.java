/*
 * Runs bisecting k-means over the feature file, then files each document under its nearest final
 * centroid. Each round splits the cluster with most members: getRandomCenters picks two seeds
 * among that cluster's documents, kmeans refines them for a fixed number of passes, and the two
 * results replace the split centroid, if any, in the shared clusters list. With clusters=3 the
 * first round splits the whole file in two and the second splits the larger half.
 */
package org.priratia.bisec;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;

import org.priratia.distances.CosiceDistance;
import org.priratia.distances.DistanceStrategy;
import org.priratia.distances.EuclideanDistance;

public class Main {
	
	public static void main(String[] args) throws IOException {
		
		System.out.println("Coded by Alex Smith And Sam Jones (Example University) \n");
		int clusters=3,iterations=4;
		int choice=2;
		String fileName="features.txt";
		int numbersOfDocuments=13;
		
		DistanceStrategy strategy=null;
		if(choice==1)
			strategy=new EuclideanDistance();
		else
			strategy= new CosiceDistance();
		
		
		Bisec bisec=new Bisec(fileName,strategy);
		int maxCentroid;
		ArrayList<Document> subCentroidi;
		
		//Default value is numbers of document /2
		int prob=numbersOfDocuments/2;
		
		
		// An empty list makes maxCluster return -1, so the first round treats every line of the
		// file as one cluster.
		bisec.clusters=new  ArrayList<Document>();
		long startTime = System.currentTimeMillis();
		System.out.println("BisecKMeans on "+clusters+" cluster\n");
		maxCentroid=-1;
		subCentroidi=null;
		
		for(int i=2;i<=clusters;i++){
			System.out.println("Clusters: "+i);
			maxCentroid=bisec.maxCluster();
			
			// Half the member count of the cluster being split; on the first round the preset 13/2
			// = 6 is used instead.
			if(maxCentroid!=-1)
				prob=bisec.clusters.get(maxCentroid).getSize()/2;
			
			System.out.println("Gen centroids");
			subCentroidi=bisec.getRandomCenters(maxCentroid, prob);
						
			
			
			for(int j=0;j<iterations;j++){
				System.out.println("Iteration: "+j);
				subCentroidi=bisec.kmeans(maxCentroid, subCentroidi);
				
			}
			
			
			// The split centroid is removed before the two new ones are appended, so the indices
			// of later centroids shift down by one.
			if(maxCentroid!=-1)
				bisec.clusters.remove(maxCentroid);
			
				bisec.clusters.addAll(subCentroidi);
				 
			System.out.println();
				
		}
		long endTime = System.currentTimeMillis();
		System.out.println("It took " + (endTime - startTime) + " milliseconds");	
		
		sortDocumentByCentroids(fileName,bisec.clusters,strategy);
		System.out.println("Finish");
		
	}


		public static void sortDocumentByCentroids(String dataFile,ArrayList<Document> centroids,DistanceStrategy strategy) throws FileNotFoundException, UnsupportedEncodingException {
			
			// All output files are relative paths in the working directory: one summary of every
			// centroid, then one name list per centroid index.
			Writer writerCentroids = new PrintWriter("centroids", "UTF-8");
			
			try{
				
				int k=centroids.size();
				
				for(Document item: centroids){
					writerCentroids.append(item.getWords().toString()+"Numbers of documents: "+item.getNumOfDocs());
					writerCentroids.append("\n\n");
				}
				
				writerCentroids.close();
				
				
				
				ArrayList<Writer> writerCentroidsFile=new ArrayList<Writer>();
				
				for(int i=0;i<k;i++){
					writerCentroidsFile.add(new PrintWriter("centroids"+i+".txt", "UTF-8"));
				}
				
				
				BufferedReader inData = new BufferedReader(new FileReader(dataFile));
				
				String rowVector;
				Document documentvector;
				double dist,temp;
				int indexClusterCloser=0;
				while((rowVector = inData.readLine()) != null){
					
					documentvector=new Document(rowVector,2);
					//by default the maximum value
					dist=Double.POSITIVE_INFINITY;
					indexClusterCloser=0;
					
					// Ties keep the lower index because only a strictly smaller distance replaces
					// the current best.
					for(int i=0;i<k;i++){
						temp=strategy.distance(centroids.get(i), documentvector);
						if(temp<dist){
							indexClusterCloser=i;
							dist=temp;
						}
					}

					writerCentroidsFile.get(indexClusterCloser).append(documentvector.getName());
					writerCentroidsFile.get(indexClusterCloser).append("\n");
					
				
				}
				
				for(int i=0;i<k;i++){
					writerCentroidsFile.get(i).close();
				}
				
				inData.close();
			}catch (Exception e) {
				e.printStackTrace();
			
			}
		}

		


}
