/*
 * Holds one subscription as an event type, object type and user, with an equals overload that
 * compares all three and a toString used for logging.
 */
package com.ibm.ios.lpm.event.jni;

public class HSCEventsSubscription {
	private int eventType;
	private String objectType;
	private String subUser;
	
	public HSCEventsSubscription(int event, String object, String user){
		eventType=event;
		objectType = object;
		subUser = user;
	}
	
	public int getEventType (){ return eventType;}
	
	public String getObjectType (){return objectType;}

	public String getSubUser (){return subUser;}
	
	// equals
	public boolean equals (HSCEventsSubscription eventSubs ) {
		
		// This overload takes an HSCEventsSubscription rather than Object, so hash-based
		// collections do not use it; removeEvents calls it directly.
		if (eventSubs.getEventType() == eventType){
			if (eventSubs.getObjectType().equals(objectType)){
				if (eventSubs.getSubUser().equals(subUser)){
					
					// all in this function match the current object
					return true;
				}
			}
		}
		
		return false;
	}
	
	// for log print out, testing...
	public String toString(){
		String str = new String ("");
		
		str = "evtType="+eventType+";"+"objectType="+objectType+";"+"subUser="+subUser;
		
		return str;
	}
}
