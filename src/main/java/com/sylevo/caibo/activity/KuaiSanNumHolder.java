/*
 * Holds the background, title and mission views of one recycled split-number row; it is stored as
 * the row view's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

final class KuaiSanNumHolder {

    final KuaiSanLoadProject project;
    LinearLayout background;
    TextView title;
    TextView mission;

    KuaiSanNumHolder(KuaiSanLoadProject project) {
        this.project = project;
    }
}
