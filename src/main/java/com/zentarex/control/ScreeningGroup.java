/*
 * A titled, serializable list of options that starts out expanded; getItems never returns null,
 * and if the list is null it stores and returns a new empty one.
 */
package com.zentarex.control;

import java.io.Serializable;
import java.util.ArrayList;

public final class ScreeningGroup implements Serializable
{
	String title;
	ArrayList<OptionItem> items;
	/**
	 * The dialogs' show methods read this to decide whether the group's grid is visible and
	 * whether it counts toward the scroll height.
	 */
	boolean expanded;

	public ScreeningGroup(String title, ArrayList<OptionItem> items)
	{
		super();
		this.expanded = true;
		this.title = title;
		this.items = items;
	}

	public final ArrayList<OptionItem> getItems()
	{
		if(items == null)
		    items = new ArrayList<OptionItem>();
		
		return items;
	}

	public final void setItems(ArrayList<OptionItem> items)
	{
		this.items = items;
	}
	
	public final void setExpanded(boolean expanded)
	{
	    this.expanded = expanded;
	}
}
