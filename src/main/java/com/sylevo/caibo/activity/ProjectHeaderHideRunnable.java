/*
 * Records the input layout's current height as the project's slide distance, then hides the
 * layout. The height is read first, while it still has its laid-out size.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ProjectHeaderHideRunnable implements Runnable {
    final KuaiSanLoadProject project;
    
    ProjectHeaderHideRunnable(KuaiSanLoadProject project) {
        this.project = project;
    }

    @Override
    public final void run() {
        project.slideDistance = project.inputLayout.getHeight();
        project.inputLayout.setVisibility(View.GONE);
    }
}
