/*
 * Empty marker type held by ActionSlideExpandableListView as its action callback.
 */
package com.zentarex.widget.slideexpandablelistview;

public interface ActionCallback {
}
