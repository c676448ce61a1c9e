/*
 * Region spinner listener. Picking a region stores its index, loads that region's cities and gives
 * the city spinner a new adapter, so the city list follows the region.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class TiKuanSpinnerSelectListener
    implements AdapterView.OnItemSelectedListener
{

    final InternetTiKuanActivity activity;

    TiKuanSpinnerSelectListener(InternetTiKuanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int rank, long l)
    {
        activity.selectedIndex = rank;
        activity.cities = activity.regionModel.getCities(activity.selectedIndex);
        // A new ArrayAdapter is built on every selection instead of updating the old one. It uses
        // the platform's simple spinner item and dropdown layouts.
        activity.cityAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.cities);
        activity.cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.citySpinner.setAdapter(activity.cityAdapter);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
