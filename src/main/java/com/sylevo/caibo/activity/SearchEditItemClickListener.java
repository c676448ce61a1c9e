/*
 * Re-runs a search from a tapped history row. It copies the row's text into the search box,
 * normalizes and trims it, saves it to history and refreshes the list, and then opens the result
 * screen when searchType is 18.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zentarex.util.text.StringUtils;

import java.util.Vector;

final class SearchEditItemClickListener implements AdapterView.OnItemClickListener {

    final SearchEditActivity activity;

    SearchEditItemClickListener(SearchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Each row must be a ViewGroup whose first child is the TextView holding the search text.
        // Any other layout fails the cast.
        ViewGroup rl = (ViewGroup) arg1;
        TextView tv = (TextView) rl.getChildAt(0);
        String searchStr = tv.getText().toString();
        activity.searchInput.setText(searchStr);

        String inputText = StringUtils.normalize(activity.searchInput.getText().toString().trim());
        // A blank entry only shows the please-enter-text toast and saves nothing.
        if ("".equals(inputText)) {
            activity.showLongToast("请输入要搜索的内容");
        } else {
            Vector<String> vector = activity.saveHistory(inputText);
            SearchEditActivity.refreshList(activity.adapter, activity.adapterData, vector);
            // Other search types update the history without navigating.
            if (activity.searchType == 18) {
                Intent intent = SearchResultActivity.createIntent(this.activity, inputText);
                activity.startActivity(intent);
            }
        }
    }
}
