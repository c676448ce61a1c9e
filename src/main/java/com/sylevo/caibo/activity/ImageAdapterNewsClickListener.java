/*
 * Opens the target of a clicked banner ad, read from the AdItem stored in the view's tag.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylevo.caibo.model.AdItem;

final class ImageAdapterNewsClickListener
    implements android.view.View.OnClickListener
{
    final GCNewHallActivity$ImageAdapter adapter;

    ImageAdapterNewsClickListener(GCNewHallActivity$ImageAdapter imageadapter)
    {
        adapter = imageadapter;
    }

    @Override
    public final void onClick(View view)
    {
        AdItem aditem = (AdItem)view.getTag();
        // The link type picks a blog post, a bet record or an external page
        if (aditem.type.equals("1"))
        {
            // For type 1, topicId is trimmed and passed with -1.
            Intent intent = BlogDetailsActivity.createTopicIntent(adapter.activity, aditem.topicId.toString().trim(), -1);
            adapter.activity.startActivity(intent);
            return;
        }
        if (aditem.type.equals("2"))
        {
            // For type 2, the activity's context field is passed instead of the activity itself.
            Intent intent = MyBetRecordInfoActivity.createIntent(adapter.activity.context, aditem.topicId.toString().trim());
            adapter.activity.startActivity(intent);
            return;
        }
        if (aditem.type.equals("3"))
        {
            // For type 3, the trimmed topicId is opened as a URI with the standard VIEW action;
            // any other type does nothing.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(aditem.topicId.toString().trim()));
            adapter.activity.startActivity(intent);
        }
    }
}
