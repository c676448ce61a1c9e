/*
 * Holds two string lists, values and labels. The constructor creates both empty, so callers can
 * add to them at once.
 */
package com.sylevo.app.ticket;

import java.util.ArrayList;

public final class StringListPair  
{
	public ArrayList<String> values;
	public ArrayList<String> labels;
	
	public StringListPair()
	{
		super();
		this.values = new ArrayList<String>();
		this.labels = new ArrayList<String>();
	}
}
