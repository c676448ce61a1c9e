/*
 * Reloads the city spinner whenever a province is picked in AddDrawmoneyCardActivity. Each
 * selection stores the position as the province index, fetches that province's cities from the
 * activity's bankDataHelper, and installs a fresh adapter on wherebankshi, so the city list always
 * matches the current province.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class AddDrawmoneyCardSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AddDrawmoneyCardActivity activity;

    AddDrawmoneyCardSpinnerListener(AddDrawmoneyCardActivity addDrawmoneyCardActivity) {
        super();
        activity = addDrawmoneyCardActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position,
                                     long id) {
        activity.provinceIndex = position;

        activity.cityTest = activity.bankDataHelper
                .getCities(activity.provinceIndex);

        activity.cityAdapter = new ArrayAdapter<String>(
                activity,
                android.R.layout.simple_spinner_item,
                activity.cityTest);
        activity.cityAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.wherebankshi.setAdapter(activity.cityAdapter);
    }

    /**
     * Clearing the selection leaves the last city list and province index unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
