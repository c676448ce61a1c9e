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
        activity.options = activity.dataSource.getOptions(activity.selectedIndex);
        activity.adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.options);
        activity.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.spinner.setAdapter(activity.adapter);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
