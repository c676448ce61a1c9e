package com.zentarex.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds Workspace.SavedState from a parcel and makes typed arrays of
 * it.
 */
final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new Workspace.SavedState(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Workspace.SavedState[size];
    }

}
