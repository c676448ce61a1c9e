/*
 * Clears the owning CleanEditTextView's text when its clean button is tapped; clicks from any
 * other view are ignored.
 */
package com.zentarex.control;

import android.view.View;

final class CleanEditClickListener implements View.OnClickListener {
    final CleanEditTextView editView; 
    CleanEditClickListener(CleanEditTextView editView){
        this.editView = editView;
    }
    
    public void onClick(View v) {
        if(v.equals(editView.cleanButton)){
            editView.editText.setText("");
        }
    }
}
