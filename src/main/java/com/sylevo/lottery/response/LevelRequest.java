package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class LevelRequest extends BaseResponse {
    /**
     * Starts as an empty string and has no setter, so getFallback returns that string unless
     * package code reassigns it.
     */
    String fallback = "";

    /**
     * Level has no setter; it stays 0 until setDefaultLevel writes 20.
     */
    byte level;
	byte score;
    String note;
    public LevelRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1594);
    }

    /**
     * @param score the score to set
     */
    public final void setScore(byte score) {
        // Score and level are separate bytes; neither bounds the other.
        this.score = score;
    }

    /**
     * @param note the note to set
     */
    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * @return the level
     */
    public final byte getLevel() {
        return level;
    }

    /**
     * Sets the level to its default of 20.
     */
    public final void setDefaultLevel() {
        level = 20;
    }

    /**
     * @return the score
     */
    public final byte getScore() {
        return score;
    }

	/**
	 * @return the note
	 */
	public final String getNote() {
		return note;
	}

    /**
     * @return the fallback
     */
    public final String getFallback() {
        return fallback;
    }

}
