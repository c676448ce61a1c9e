/*
 * Describes one supported bank for a card type. fromJson builds it from server JSON, and it can
 * also travel as a Parcelable. writeToParcel and CREATOR must write and read the six strings in
 * the same order, so adding a field means changing both.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 支持的银行（按卡类型），flags 为需填写项的标志位。
 */
public class BankItem implements Parcelable {
	public String bankId = "";
	public String bankCode = "";
	public String bankName = "";
	/** "1" 信用卡，"0" 借记卡 */
	public String cardType = "0";
	/** "0" 可用，其余为暂停 */
	public String status = "0";
	/** 第2位姓名、第6位cvv2、第7位有效期，'1' 表示需要填写 */
	public String flags = "";

	public BankItem() {
	}

	public static BankItem fromJson(JSONObject json) {
		BankItem item = new BankItem();
		item.bankId = json.optString("bank_id", "");
		item.bankCode = json.optString("bank_code", "");
		item.bankName = json.optString("bank_name", "");
		item.cardType = json.optString("card_type", "0");
		// A missing status defaults to "0", so such an entry counts as available.
		item.status = json.optString("status", "0");
		// The flag positions are 1-based. For example, "0100011" marks the name, cvv2 and expiry
		// as required.
		item.flags = json.optString("flags", "");
		return item;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bankId);
		dest.writeString(bankCode);
		dest.writeString(bankName);
		dest.writeString(cardType);
		dest.writeString(status);
		// this.flags is needed because the parameter named flags shadows the field.
		dest.writeString(this.flags);
	}

	public static final Parcelable.Creator<BankItem> CREATOR = new Parcelable.Creator<BankItem>() {
		@Override
		public BankItem createFromParcel(Parcel in) {
			// The fields are read in writeToParcel's order. A different order would shift values
			// into the wrong fields.
			BankItem item = new BankItem();
			item.bankId = in.readString();
			item.bankCode = in.readString();
			item.bankName = in.readString();
			item.cardType = in.readString();
			item.status = in.readString();
			item.flags = in.readString();
			return item;
		}

		@Override
		public BankItem[] newArray(int size) {
			return new BankItem[size];
		}
	};
}
