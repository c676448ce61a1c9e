/*
 * Holds one page of frozen-money rows. The list starts empty and is ready to iterate.
 */
package com.sylevo.response;

import java.util.ArrayList;
import java.util.List;

/** A page of the frozen-money list: count is the number of rows in this page. */
public final class FreezeResponse {
	public int count;
	public List<FreezeDetail> list = new ArrayList<FreezeDetail>();
}
