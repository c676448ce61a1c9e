/*
 * Radio-group listener that switches among the fragment's three odds layouts. Checking the europ,
 * asia or bigsmall button makes its matching layout visible and sets the other two to GONE.
 */
package com.sylevo.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

final class PeilvRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ForcastPeilvFragment fragment;

    PeilvRadioListener(ForcastPeilvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves all three layouts as they were, including -1, which the
        // group reports when its check is cleared.
        switch (checkedId) {
            case R.id.forcast_peilv_rbtn_europ:
                fragment.ouPeiLayout.setVisibility(View.VISIBLE);
                fragment.yaPeiLayout.setVisibility(View.GONE);
                fragment.daXiaoLayout.setVisibility(View.GONE);
                break;
            case R.id.forcast_peilv_rbtn_asia:
                fragment.ouPeiLayout.setVisibility(View.GONE);
                fragment.yaPeiLayout.setVisibility(View.VISIBLE);
                fragment.daXiaoLayout.setVisibility(View.GONE);
                break;
            case R.id.forcast_peilv_rbtn_bigsmall:
                fragment.ouPeiLayout.setVisibility(View.GONE);
                fragment.yaPeiLayout.setVisibility(View.GONE);
                fragment.daXiaoLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
