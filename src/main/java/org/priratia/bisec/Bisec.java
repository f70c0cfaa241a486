package org.priratia.bisec;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.priratia.distances.DistanceStrategy;

/**
 * Bisecting k-means over the rows of datafile. clusters holds the current centroids; each split
 * replaces one of them with two.
 */
public class Bisec {
	public ArrayList<Document> clusters=null;
	private DistanceStrategy distance;
	private String datafile;
	public Bisec(String datafile,DistanceStrategy distance) {
			this.distance=distance;
			this.datafile=datafile;
	}
	
	/**
	 * Picks two starting centers from the rows nearest to cluster mainCenter, or from every row
	 * when it is -1. A row is picked when two draws in [0, prob) match, about 1 in prob, so prob
	 * must be positive. Rows not picked go to buffer.
	 */
	public ArrayList<Document> getRandomCenters(int mainCenter, int prob) throws IOException{
		int i;
		String row;
		Document tDoc;
		int vicinCluster;
		int counter;
		double tDist,minDist;
		
		int centrs=0;
		Random rnd=new Random();
		ArrayList<Document> rndClusters=new ArrayList<Document>();
		ArrayList<Document>buffer=new ArrayList<Document>();
		
		BufferedReader inData = new BufferedReader(new FileReader(datafile));
		
		//PRovo a prenderer randomicamente i centroidi del cluster selezionato
		while((row = inData.readLine()) != null && centrs!=2 ){
			
			tDoc=new Document(row,1);
			 vicinCluster=-1;
			counter=0;
			minDist= Double.MAX_VALUE;
			
			
			
			if(mainCenter!=-1){
				
		
			// Nearest centroid wins and ties keep the earlier index, the same rule kmeans uses, so
			// both methods agree on cluster membership.
			for(Document cluster: clusters){
				
				tDist=distance.distance(tDoc, cluster);
				
				if(tDist<minDist){
					vicinCluster=counter;
					minDist=tDist;
					
				}
				counter++;
			}
			
			
			
			//Cerco in quale centroide 
			if(vicinCluster!=mainCenter){
				continue;
				//l'elemento va in conflitto con il cluster
				//lo scarto
			}
			}
			


			
			
			if (rnd.nextInt(prob)==rnd.nextInt(prob) ){
				centrs++;
				
				rndClusters.add(new Document(row,1));
				continue;
			}
			if(rndClusters.size()<2){
				buffer.add(new Document(row,1));
			}
			
		}
		
	
		inData.close();
		
		//if fewer than two centers were picked at random, take them from the buffered documents
		for(i=rndClusters.size();i<2;i++){
			rndClusters.add(buffer.remove(0));
		}
		
		return rndClusters;
		
	}
	
	
	/**
	 * One k-means pass with k=2 over the rows of cluster mainCntrs. It returns new centroids
	 * holding the mean of their assigned rows, and their sizes feed maxCluster.
	 */
	public ArrayList<Document> kmeans(int mainCntrs,ArrayList<Document> rndCentrs) throws IOException{
		String row;
		int nearCluster;
		Document tDoc;
		double tDist,minDist;
		int counter;
		
		ArrayList<Document> newRndCenters=new ArrayList<Document>();
		newRndCenters.add(new Document());
		newRndCenters.add(new Document());
		
		// declare an instance of a BufferedReader
		BufferedReader inData = new BufferedReader(new FileReader(datafile));
		
		while((row = inData.readLine()) != null ){
			tDoc=new Document(row,1);
			nearCluster=-1;
			counter=0;
			minDist=Double.MAX_VALUE;
			//Cerco in quale centroide se i cluster sono in numero maggioren o uguale  di 1 
			//Questo IF evita di fare distanza inutili quando ci sono 1 centroide.
			if(mainCntrs!=-1){
				
			for(Document cluster: clusters){
				
				tDist=distance.distance(tDoc, cluster);
				
				if(tDist<minDist){
					nearCluster=counter;
					minDist=tDist;
				}
				counter++;
			}
			}
			if(mainCntrs!=-1 && nearCluster!=mainCntrs){
				//l'elemento va in conflitto con il cluster di provanieneza 
				//lo scarto
				continue;
			}
			//Cerco in quale centroide
			nearCluster=-1;
			counter=0;
			minDist=Double.MAX_VALUE;
			
			for(Document cluster: rndCentrs){
				
				tDist=distance.distance(tDoc, cluster);
				
				if(tDist<minDist){
					nearCluster=counter;
					minDist=tDist;
					
				}
				counter++;
				
			}
			// This only sums weights and counts rows here; dividing happens once, after the whole
			// file is read.
			newRndCenters.get(nearCluster).mergeDocument(tDoc);
			
			
			
			
			
		}
		
		inData.close();
		
		
		// A center that got no rows has an empty map, so normalize leaves it empty with size 0.
		newRndCenters.get(0).normalize();
		newRndCenters.get(1).normalize();
		
		
		return newRndCenters;
		
		
	}
	
	/**
	 * Index of the centroid with the most rows, the first on ties, or -1 while clusters is empty.
	 */
	public int maxCluster(){
		if (clusters.size()==0){
			return -1;
		}
		
		int max= clusters.get(0).getSize();
		int indexMax=0;
		int temp;
		for (int i=1;i<clusters.size();i++){
			temp=clusters.get(i).getSize();
			if (temp>max){
				max=temp;
				indexMax=i;
			}
		}
		
		return indexMax;
		
	}
	
}
