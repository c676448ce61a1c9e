package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class KuaiSanNumberWatcher implements TextWatcher {
    
    final KuaiSanLoadProject project;
    
    KuaiSanNumberWatcher(KuaiSanLoadProject project) {
        this.project = project;
    }
    
    public final void afterTextChanged(Editable editable) {
        
    }
    
    public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
        
    }
    
    public final void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        // Empty input counts as one issue.
        if (!charsequence.toString().equals("")) {
            // "-1" and values above 120 are rewritten first. maxIssues is then read back from the
            // project, and the issue rows, predicted bonus and total are updated in that order.
            if (charsequence.toString().equals("-1")) {
                KuaiSanLoadProject.updateMultipleText(project, 1);
            }
            if (Integer.parseInt(charsequence.toString()) > 120) {
                KuaiSanLoadProject.updateMultipleText(project, 121);
            }
            project.maxIssues = KuaiSanLoadProject.getIssueCount(project);
        } else {
            project.maxIssues = 1;
        }
        project.padIssueRows();
        project.updatePredictBonus();
        project.updateTotalText();
    }
}
