/*
 * Drop-down popup listing CodeItem rows. A click on the anchor view toggles it through
 * anchorClickListener, and a tap on a row reports that row's text to the ResultCallback and closes
 * the popup. The PopupWindow itself is created on the first toggle, not here.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.sylevo.caibo.model.CodeItem;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 带一个下拉ListView列表的Popup
 * 
 */
public final class PopupListView extends PopupHelper {

    ArrayList<CodeItem> items;
    Context         context;
    public ListView listView;
    int popupWidth;
    LayoutInflater inflater;
    ResultCallback resultCallback;
    public View.OnClickListener anchorClickListener = new PopupToggleListener(this);

    public PopupListView(Context context, ArrayList<CodeItem> items, int width, ResultCallback resultCallback) {
        this.inflater=LayoutInflater.from(context);
        this.items = items;
        this.resultCallback = resultCallback;
        this.popupWidth = width;
    
        // The layout id is set before ensureContent(context), and contentView is read only after
        // that call.
        this.layoutId = R.layout.control_pop_listview;

        ensureContent(context);
        listView = (ListView) this.contentView.findViewById(R.id.listView);
        listView.setBackgroundResource(R.drawable.touzhurightbtnpopbg);
        listView.setAdapter(new ZucaiTabAdapter(this, this.items));
        listView.setOnItemClickListener(new PopupItemClickListener(this));
        this.context = context;
    }

    @Override
    protected final void onShow(View locationView, Object data) {
        // The data argument is not used; only the anchor view is passed on to prepare.
        prepare(locationView);
    }

}
