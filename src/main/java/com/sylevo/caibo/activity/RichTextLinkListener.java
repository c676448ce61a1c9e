/*
 * Opens the target of a link tapped in timeline rich text. Type 3 links with one of two known
 * prefixes open a blog topic or a bet record by the id after "=", and other type 3 links open a
 * news page. Every type returns false.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;

import com.zentarex.widget.ValueSelectListener;

final class RichTextLinkListener implements ValueSelectListener {
    final TimelineAdapter adapter;

    RichTextLinkListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onValueSelected(String url, int type) {
        Intent intent;
        switch(type) {
        case 3:
            Uri uri = Uri.parse(url);
            String id;
            // The prefix test runs on the lowercased link, so letter case in the prefix does not
            // matter; the id keeps its original case.
            if(uri.toString().toLowerCase().startsWith("http://app.example/wbxq=")) {
                // The id is the text between the first and second "=": a link ending in "=123"
                // gives "123".
                id = uri.toString().split("=")[1];
                intent = BlogDetailsActivity.createTopicIntent(this.adapter.context, id, -1);
                this.adapter.context.startActivity(intent);
            } else if(uri.toString().toLowerCase().startsWith("http://app.example/faxq=")) {
                id = uri.toString().split("=")[1];
                intent = MyBetRecordInfoActivity.createIntent(this.adapter.context, id);
                this.adapter.context.startActivity(intent);
            } else {
                // The raw url string is passed here, not the parsed Uri.
                Intent newsIntent = NewsDetailActivity.newIntent(this.adapter.context, url, "示例应用");
                this.adapter.context.startActivity(newsIntent);
            }
        // After a type 3 link is opened, control falls through to this return.
        case 0:
        case 1:
        case 2:
        default:
            return false;
        }
    }
}
