/*
 * Pairs the callback that should get an answer with the request type that selects the task. Both
 * fields are package-private and not final, so subclasses in this package may change them; the
 * getters are final, so subclasses cannot change what is reported.
 */
package com.sylevo.caibo.model.bet;

import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Base of the small request objects sent through RequestSender.sendUpdate: the callback that gets
 * the answer and the request type the task is made with.
 */
public class BetEntry {
	BaseMessageCallback payload;
	int type;

	public BetEntry(BaseMessageCallback payload, int type) {
		this.payload = payload;
		this.type = type;
	}

	public final BaseMessageCallback getPayload() {
		return payload;
	}

	public final int getType() {
		return type;
	}
}
