/*
 * Lazily creates a string-keyed map of PassDataResponse on the first getCache call and returns
 * that same map on every later call.
 */
package com.sylevo.response;

import com.sylevo.app.ticket.PassDataResponse;
import java.util.HashMap;
import java.util.Map;

public final class ResultCache
{
	Map<String, PassDataResponse> cache;

	public final Map<String, PassDataResponse> getCache()
	{
		if (cache == null)
		{
			cache = new HashMap<String, PassDataResponse>();
		}
		return cache;
	}
}
