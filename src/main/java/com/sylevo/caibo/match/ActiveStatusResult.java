/*
 * Parses a JSON object holding a system time, activity start and end times, a user activity status
 * and an open flag. status starts at 2 and becomes 1 if the text cannot be parsed; absent string
 * fields stay null and an absent userActiveStatus becomes 0.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonObject;

public final class ActiveStatusResult extends BetAction {

    public String sysTime;
    public String activeStartTime;
    public String activeEndTime;
    public int userActiveStatus;
    public String isOpen;
	public int status = 2;

    public static ActiveStatusResult parse(final String jsonStr) {
    	ActiveStatusResult result = new ActiveStatusResult();
        try {
            JsonObject jobj = new JsonObject(jsonStr);
            	result.sysTime = jobj.optString("sysTime", null);
            	result.activeStartTime = jobj.optString("activeStartTime", null);
       	 		result.activeEndTime = jobj.optString("activeEndTime", null);
       	 		result.userActiveStatus = jobj.optInt("userActiveStatus", 0);
       	 		result.isOpen = jobj.optString("isOpen", null);
          
        } catch (Exception e) {
        	result.status = 1;
            e.printStackTrace();
        }
        return result;
    }
}
