/*
 * Stores a sparse term-weight vector read from one semicolon-separated line, and also serves as a
 * centroid: mergeDocument adds vectors key by key while counting them, and normalize then divides
 * by that count to leave the mean.
 */
package org.priratia.bisec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Document{
	
	private String name="centroid";
	private Integer numOfDocs=0;
	private HashMap<String,Double> words=new HashMap<String,Double>();
	
	public Document(){
		
	}
	
	/**
	 * what 2 takes the first column as the name; otherwise the name stays "centroid". A column
	 * lacking a colon or a numeric value is reported and skipped, not fatal.
	 */
	public Document(String line,int what){
		String[] columns=line.split(";");
		if(what==1)
			name="centroid";
		if(what==2)
			name=columns[0];
		
		for(int i=1;i<columns.length;i++){
			
			String[] keyAndValue=columns[i].split(":");
			
			try{
				if(keyAndValue.length==1){
					System.out.println(columns[i]);
					throw new  Exception("e");
				}
				words.put(keyAndValue[0],Double.parseDouble(keyAndValue[1]));

			}catch(Exception e){
				e.printStackTrace();
				
			}

		}
		numOfDocs++;
		
	}
	
	
	public int getSize(){
		return numOfDocs;
	}
	
	
	
	public String getName(){
		return name;
	}
	public HashMap<String,Double> getMap(){
		return words;
	}
	
	public String toString(){
		StringBuilder toReturn=new StringBuilder();
		toReturn.append(name);
		
		for (Map.Entry<String, Double> entry : words.entrySet())
		{
			toReturn.append(entry.getKey()+":"+entry.getValue());
		}
		
		return toReturn.toString();
	}
	
	
	/**
	 * Example: merging {a:2} and {a:4,b:1} into an empty Document gives {a:6,b:1} with count 2;
	 * this turns it into {a:3,b:0.5}.
	 */
	public void normalize(){
		Iterator<Map.Entry<String, Double>> iter = words.entrySet().iterator();
		Map.Entry<String, Double> t;
		while(iter.hasNext()){
			t=iter.next();
			 t.setValue(t.getValue()/numOfDocs);
		}
		
	}
	
	
	
	
	
	

	public void mergeDocument(Document d1){
		Iterator<Map.Entry<String, Double>> iter = d1.getMap().entrySet().iterator();
		Map.Entry<String, Double> t;
		while(iter.hasNext()){
			t=iter.next();
			words.put(t.getKey(), t.getValue()+words.getOrDefault(t.getKey(), 0.0));
		}
		numOfDocs=numOfDocs+1;

	}
	public HashMap<String, Double> getWords() {
		return words;
	}
	
	public Integer getNumOfDocs() {
		return numOfDocs;
	}

	
	
}
