package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.TextView;

/**
 * Keeps the number button and mission text of one recycled selectable-number row; it is stored as
 * the row view's tag.
 */
final class KuaiSanSelNumHolder {

    final KuaiSanLoadProject project;
    Button numberButton;
    TextView missionText;

    KuaiSanSelNumHolder(KuaiSanLoadProject project) {
        this.project = project;
    }
}
