package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.app.ticket.ServiceHotline;

final class TiKuanAmountSelectListener
    implements AdapterView.OnItemSelectedListener
{

    final InternetTiKuanActivity activity;

    TiKuanAmountSelectListener(InternetTiKuanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int rank, long l)
    {
        activity.amountValue = String.valueOf(InternetTiKuanActivity.access$1600(rank));
        activity.amountText.setText(ServiceHotline.getHotline(InternetTiKuanActivity.access$1600(rank)));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
