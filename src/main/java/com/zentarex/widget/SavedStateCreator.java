package com.zentarex.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentarex.widget.slideexpandablelistview.AbstractSlideExpandableListAdapter;

/**
 * Parcelable creator that rebuilds AbstractSlideExpandableListAdapter.SavedState from a parcel and makes typed arrays of
 * it.
 */
final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return AbstractSlideExpandableListAdapter.SavedState.CREATOR.createFromParcel(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return AbstractSlideExpandableListAdapter.SavedState.CREATOR.newArray(size);
    }

}
