/*
 * Holds one in-match event read from the keys type, name and mins, each defaulting to "" when
 * absent.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

public final class MatchEvent {
	public String			eventType;
	public String			playerName;
	public String			minute;

	public static MatchEvent parseEvent(JsonObject jsonEvent){
		MatchEvent event = new MatchEvent();
		event.eventType = jsonEvent.optString("type", "");
		event.playerName = jsonEvent.optString("name", "");
		event.minute = jsonEvent.optString("mins", "");
		return event;
	}
}
