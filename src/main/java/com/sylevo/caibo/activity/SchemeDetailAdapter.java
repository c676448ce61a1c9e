/*
 * Lists the matches of a scheme from PKSchemeDetailActivity.schemeItems, a list that
 * SchemeDetailHandler appends to, so the count and the items are read from the activity on each
 * call. Each row shows a match title, a pairing, a result and three pick cells for 0, 1 and 3. A
 * pick cell turns red when it equals the result.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sylevo.caibo.model.ContentInfo;
import com.sylevo.zgzcw.R;

final class SchemeDetailAdapter extends BaseAdapter {
    final PKSchemeDetailActivity activity;
    private SchemeDetailAdapter(
            final PKSchemeDetailActivity activity) {
        this.activity = activity;
    }

    SchemeDetailAdapter(final PKSchemeDetailActivity activity, final byte flag) {
        this(activity);
    }

    @Override
    public final int getCount() {
        return activity.schemeItems.size();
    }

    @Override
    public final Object getItem(final int position) {
        return activity.schemeItems.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
        final ContentInfo item = activity.schemeItems.get(position);
        // Every call inflates a fresh row, and convertView is not reused.
        final View view = activity.inflater4.inflate(R.layout.pk_scheme_detail_item, null);
        final Button matches, versus, caiguo, betone, betthree, betzero;
        matches = (Button) view.findViewById(R.id.pk_schemedetail_list_item_matches);
        versus = (Button) view.findViewById(R.id.pk_schemedetail_list_item_versus);
        caiguo = (Button) view.findViewById(R.id.pk_schemedetail_list_item_caiguo);
        
        betthree = (Button) view.findViewById(R.id.pk_schemedetail_list_item_betthree);
        betone = (Button) view.findViewById(R.id.pk_schemedetail_list_item_betone);
        betzero = (Button) view.findViewById(R.id.pk_schemedetail_list_item_betzero);
        
        
        // ContentInfo fields carry the scheme data. title is the match, content and url joined by
        // "-" form the pairing, imageUrl is the result, and date holds the picks.
        matches.setText(item.title);
        versus.setText(item.content + "-" + item.url);
        final String tCaiguo = item.imageUrl;
        caiguo.setText(tCaiguo);
               
        // date and imageUrl must be non-null, since contains and equals are called on them.
        final String caizhu = item.date;
        // Picks are tested by substring, so "31" shows 3 and 1 but not 0, and with a result of "1"
        // only the 1 cell turns red. A cell turns red only when its digit is also among the picks.
        if(caizhu.contains("0")){
        	betzero.setText("0");
        	if(tCaiguo.equals("0")){
        	betzero.setBackgroundResource(R.color.pk_schemedetail_red);
        	}else{
        	betzero.setBackgroundResource(R.color.trans);
        	}
        }else{
        	betzero.setText("");
        	betzero.setBackgroundResource(R.color.trans);
        }
        
        if(caizhu.contains("1")){
        	betone.setText("1");
        	if(tCaiguo.equals("1")){
        	betone.setBackgroundResource(R.color.pk_schemedetail_red);
        	}else{
        		betone.setBackgroundResource(R.color.trans);
        	}
        }else{
        	betone.setText("");
        	betone.setBackgroundResource(R.color.trans);
        }
        
        if(caizhu.contains("3")){
        	betthree.setText("3");
        	if(tCaiguo.equals("3")){
        	betthree.setBackgroundResource(R.color.pk_schemedetail_red);
        	}else{
        		betthree.setBackgroundResource(R.color.trans);
        	}
        }else{
        	betthree.setText("");
        	betthree.setBackgroundResource(R.color.trans);
        }

        return view;
    }

}
