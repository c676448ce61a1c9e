/*
 * Holds one mail message and converts it to and from JSON. fillFrom copies keys into an existing
 * instance and passes content through face replacement and text conversion. toJson writes the
 * fields back under the same key names, so the spellings such as recieverId must match on both
 * sides.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.TextConverter;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

/**
 * A mail message.<BR>
 * 
 */
public final class MailMessage {

	public String mailId;
	public String senderId;
	public String receiverId;
	public String content;
	public String createDate;
	public byte messageType;
	public String senderHead;
	public String nickName;
	public byte status;
	public String receiverHead;
	public String vip;
	public String imageUrl = "";

	/**
	 * Does nothing for a null mail. Missing keys become "" or 0. content is overwritten only when
	 * its key is present; otherwise the previous value is what gets converted.
	 */
	public static void fillFrom(JsonObject json, MailMessage mail){
		if (mail != null) {
			mail.mailId = json.optString("ytMailId", "");
			mail.senderId = json.optString("senderId", "");
			mail.receiverId = json.optString("recieverId", "");
			if (json.optString("content", null) != null) {
				mail.content = json.optString("content", "");
			}
			mail.content = Tweet.replaceFaces(mail.content);
			mail.content = TextConverter.convert(mail.content);
			mail.createDate = json.optString("createDate", "");
			// type and status are narrowed to byte, so values outside -128..127 wrap; for example,
			// 200 becomes -56.
			mail.messageType = (byte) json.optInt("type", 0);
			mail.senderHead = json.optString("senderHead", "");
			mail.nickName = json.optString("nickName", "");
			mail.status = (byte) json.optInt("status", 0);
			mail.receiverHead = json.optString("recieverHead", "");
			mail.vip = json.optString("vip", "");
			mail.imageUrl = json.optString("img_url", "");
		}
	}
	
	/**
	 * Converts this object to a JSON string representation.
	 * 
	 * @return JSON string representation of this object
	 */
	public final String toJson() {
		// Returns null if any put fails. The byte fields are widened back to int when written.
		JsonObject json = new JsonObject();
		try {
			json.put("ytMailId", (Object) mailId);
			json.put("senderId", (Object) senderId);
			json.put("recieverId", (Object) receiverId);
			json.put("content", (Object) content);
			json.put("createDate", (Object) createDate);
            json.putInt("type", messageType);
			json.put("senderHead", (Object) senderHead);
			json.put("nickName", (Object) nickName);
            json.putInt("status", status);
			json.put("recieverHead", (Object) receiverHead);
			json.put("vip", (Object) vip);
			return json.toString();
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
