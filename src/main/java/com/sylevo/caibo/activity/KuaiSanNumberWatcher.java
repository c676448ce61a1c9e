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
            // "-1" and values above 120 are rewritten first. issueCount is then read back from the
            // project, and the issue view, bet count and total money are updated in that order.
            if (charsequence.toString().equals("-1")) {
                KuaiSanLoadProject.setIssueText(project, 1);
            }
            if (Integer.parseInt(charsequence.toString()) > 120) {
                KuaiSanLoadProject.setIssueText(project, 121);
            }
            project.issueCount = KuaiSanLoadProject.readIssueCount(project);
        } else {
            project.issueCount = 1;
        }
        project.updateIssueView();
        project.updateBetCount();
        project.updateTotalMoney();
    }
}
