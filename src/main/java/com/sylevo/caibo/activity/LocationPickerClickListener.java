/*
 * Dialog click handler for SetLocationActivity that turns the position picked within the selected
 * province into a single flat index. It stores that index as pendingIndex, returns both the
 * province index and the flat index to the caller, and closes the activity. For provinces 5 to 34
 * the added offset grows with provinceIndex.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.sylevo.caibo.TitledTextLines;

import java.util.List;

final class LocationPickerClickListener implements android.content.DialogInterface.OnClickListener {
    LocationPickerClickListener(SetLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * The result depends only on the activity's selectedIndex and the clicked position; the dialog
     * itself is not touched.
     */
    public final void onClick(DialogInterface dialog, int index) {
        SetLocationActivity activity;
        TitledTextLines province;
        int provinceIndex;
        List cityList;
        int resolvedIndex;
        int value;
        Intent intent;

        activity = this.activity;
        province = this.activity.selectedCity;
        provinceIndex = this.activity.selectedIndex;
        cityList = this.activity.cities;
        // Offset the picked index by the province's start; provinces 1-4 keep their own index
        switch (provinceIndex) {
            // Example: provinceIndex 6 with index 2 gives 2 + 16 = 18, and provinceIndex 34 with
            // index 0 gives 391.
            case 34:
                resolvedIndex = index + 391;
                break;
            case 32:
                resolvedIndex = index + 378;
                break;
            case 33:
                resolvedIndex = index + 390;
                break;
            case 5:
                resolvedIndex = index + 5;
                break;
            case 6:
                resolvedIndex = index + 16;
                break;
            case 7:
                resolvedIndex = index + 27;
                break;
            case 8:
                resolvedIndex = index + 50;
                break;
            case 9:
                resolvedIndex = index + 64;
                break;
            case 10:
                resolvedIndex = index + 73;
                break;
            case 11:
                resolvedIndex = index + 86;
                break;
            case 12:
                resolvedIndex = index + 99;
                break;
            case 13:
                resolvedIndex = index + 110;
                break;
            case 14:
                resolvedIndex = index + 127;
                break;
            case 15:
                resolvedIndex = index + 136;
                break;
            case 16:
                resolvedIndex = index + 147;
                break;
            case 17:
                resolvedIndex = index + 164;
                break;
            case 18:
                resolvedIndex = index + 182;
                break;
            case 19:
                resolvedIndex = index + 199;
                break;
            case 20:
                resolvedIndex = index + 213;
                break;
            case 21:
                resolvedIndex = index + 234;
                break;
            case 22:
                resolvedIndex = index + 248;
                break;
            case 23:
                resolvedIndex = index + 269;
                break;
            case 24:
                resolvedIndex = index + 278;
                break;
            case 25:
                resolvedIndex = index + 296;
                break;
            case 26:
                resolvedIndex = index + 312;
                break;
            case 27:
                resolvedIndex = index + 320;
                break;
            case 28:
                resolvedIndex = index + 330;
                break;
            case 29:
                resolvedIndex = index + 344;
                break;
            case 30:
                resolvedIndex = index + 351;
                break;
            case 31:
                resolvedIndex = index + 356;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // Any position picked under these provinces gives the same result: provinceIndex 3
                // yields 3 whatever index is.
                resolvedIndex = provinceIndex;
                break;
            // Any provinceIndex outside 1 to 34, including 0 or a negative value, yields 0.
            default:
                resolvedIndex = 0;
                break;
        }

        // pendingIndex is written before the intent is built because the "city" extra is read back
        // from it.
        activity.pendingIndex = resolvedIndex;
        intent = new Intent();
        // For provinces 1 to 4 both extras carry the same number.
        intent.putExtra("province", activity.selectedIndex);
        intent.putExtra("city", activity.pendingIndex);
        // The caller receives "province" (the raw selected index) and
        // "city" (the flat index).
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult comes before finish so the result is delivered when the activity closes.
        activity.finish();
    }

    final SetLocationActivity activity;
}
