/*
 * An event callback that ignores the action code and arguments and makes the project refresh its
 * odds on every event.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

/**
 * 接口回调
 */
final class ProjectRefreshCallback implements EventCallback {
    final KuaiSanLoadProject project;
    
    ProjectRefreshCallback(KuaiSanLoadProject project) {
        this.project = project;
    }

    @Override
    public final void onEvent(int action, Object... objs) {
        project.refreshOdds();
    }
    
}
