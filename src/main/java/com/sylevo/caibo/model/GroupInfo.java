/*
 * Builds a group record from a JSON object and prints it as "id:name".
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

/**
 * 群数据模型
 * 
 */
public final class GroupInfo {
	/** 群ID */
	public String groupId;
	/** 群名称 */
	public String groupName;
	/** 拥有者ID */
	public String ownerId;
	/** 创建时间 */
	public String createTime;

	/**
	 * 根据JsonObject解析群信息
	 * 
	 * @param jsonObject
	 *            JsonObject信息
	 * @return 群信息GroupInfo
	 */
	public static GroupInfo fromJson(JsonObject jsonObject) {
		GroupInfo groupInfo = new GroupInfo();
		try {
			// Keys "id", "name", "userid" and "createtime" are each read with an empty-string
			// fallback; a null jsonObject throws NullPointerException here, which is caught,
			// leaving all four fields null.
			groupInfo.groupId = jsonObject.optString("id", "");
			groupInfo.groupName = jsonObject.optString("name", "");
			groupInfo.ownerId = jsonObject.optString("userid", "");
			groupInfo.createTime = jsonObject.optString("createtime", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groupInfo;
	}

	/**
	 * 重载输出
	 * 
	 * @return 群ID:群名称
	 */
	@Override
	public final String toString() {
		// Example: groupId "12" and groupName "Chat" give "12:Chat"; null fields appear as "null".
		return groupId + ":" + groupName;
	}
}
