/*
 * Keeps a result message as its raw JSON text and parses ret_code and ret_msg once in the
 * constructor. Only the text is parcelled, and the receiver re-parses it, so the code and message
 * survive the trip.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果，保存服务端（或本地生成）的结果报文，ret_code/ret_msg 从中读取。
 */
public class PayResult implements Parcelable {
	private final String json;
	private String retCode = "";
	private String retMsg = "";

	public PayResult(String json) {
		this.json = json;
		// Text that cannot be parsed leaves both fields as "". That never equals CODE_SUCCESS, so
		// PayProcess treats it as failure.
		try {
			JSONObject obj = new JSONObject(json);
			retCode = obj.optString("ret_code", "");
			retMsg = obj.optString("ret_msg", "");
		} catch (JSONException e) {
		}
	}

	public String getRetCode() {
		return retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	@Override
	public String toString() {
		return json;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the JSON is written. CREATOR passes it back through the constructor.
		dest.writeString(json);
	}

	public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator<PayResult>() {
		@Override
		public PayResult createFromParcel(Parcel in) {
			return new PayResult(in.readString());
		}

		@Override
		public PayResult[] newArray(int size) {
			return new PayResult[size];
		}
	};
}
