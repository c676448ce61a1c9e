/*
 * Spinner listener that maps the selected position to a bank code, stores the code as text and
 * shows that code's service hotline. Clearing the selection changes nothing.
 */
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
        // The stored code and the hotline both come from toBankCode called with the same rank, so
        // they always match each other.
        activity.bankCode = String.valueOf(InternetTiKuanActivity.toBankCode(rank));
        activity.bankPhoneText.setText(ServiceHotline.getHotline(InternetTiKuanActivity.toBankCode(rank)));
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
