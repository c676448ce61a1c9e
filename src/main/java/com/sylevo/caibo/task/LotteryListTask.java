/*
 * Builds paged searches by login name and turns the reply array into Tweet or UserProfile objects,
 * depending on the request type. The factory sets the name, the page number and a fixed page size.
 * sendRequest picks the API call from the request type. handleResponse uses the same type to
 * choose the parser. Parsed arrays are posted with status 0 and the request type.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

public final class LotteryListTask extends CaiboBaseTask {
	
	String name;
	int pageNo;
	int pageSize;

	private LotteryListTask(TransactionEngine engine, int requestType) {
		super(engine, requestType);
	}

	/**
	 * 创建实例
	 *
	 * @param engine      传输引擎
	 * @param requestType 请求类型
	 * @param pageNo      页码
	 */
	public static LotteryListTask newLotteryListTask(TransactionEngine engine,
													 int requestType, String loginName, int pageNo) {
		LotteryListTask task = new LotteryListTask(engine, requestType);
		task.name = loginName;
		task.pageNo = pageNo;
		// Page size is always 30 for tasks built here, so only pageNo changes from page to page.
		task.pageSize = 30;
		return task;
	}

	@Override
	public final void sendRequest() {
		final int action = this.getRequestType();
		HttpRequest request = null;
		// Types 81 and 83 search topics and 82 and 84 search users; any other type leaves request
		// null, so nothing is handed to notifyListener.
		switch (action) {
			case 81:
			case 83: {
				request = LotteryApiClient.getInstance()
						.searchTopicList(name, pageNo, pageSize);
				break;
			}
			case 82:
			case 84: {
				request = LotteryApiClient.getInstance()
						.searchUserList(name, pageNo, pageSize);
				break;
			}
		}
		if (request != null) {
			this.notifyListener(request);
		}
	}

	@Override
	public final void onStatus(int status) {
		postAlert(status, this.getRequestType(), -1, null);
	}

	@Override
	public final void onError(Exception exception) {
	}

	@Override
	public final void handleResponse(String content) {
		final int requestType = this.getRequestType();
		switch (requestType) {
			case 81:
			case 83: {
				try {
					JsonArray root = new JsonArray(content);
					int length = root.length();
					// One slot per JSON element, in reply order, so an empty array posts a
					// zero-length Tweet array.
					Tweet[] resultArr = new Tweet[length];
					for (int k = 0; k < length; k++) {
						JsonObject item = root
								.getJsonObject(k);
						Tweet result = Tweet
								.parse(item);
						resultArr[k] = result;
					}
					postEvent(0, this.getRequestType(),
							-1, resultArr);
				} catch (JsonException e) {
					// A reply that fails to parse is only printed; no event is posted for it, here
					// or in the user branch below.
					e.printStackTrace();
				}
				break;
			}
			case 82:
			case 84: {
				try {
					JsonArray root = new JsonArray(content);
					int length = root.length();
					UserProfile[] resultArr = new UserProfile[length];
					for (int k = 0; k < length; k++) {
						JsonObject item = root.getJsonObject(k);
						UserProfile user = UserProfile
								.parse(item);
						resultArr[k] = user;
					}
					postEvent(0, this.getRequestType(),
							-1, resultArr);
				} catch (JsonException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

}
