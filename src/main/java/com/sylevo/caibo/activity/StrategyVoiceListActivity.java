/*
 * Lists voice entries fetched for the logged-in user and plays a chosen one in a dialog. onCreate
 * wires an empty list and adapter to the ListView and sends the query, and onResult swaps in the
 * returned list and shows the ListView. Two request ids are tracked, each -1 when idle, and
 * onDestroy cancels whichever of them is still set.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.model.Options;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.VoicePlayDialog;

import java.util.ArrayList;

public class StrategyVoiceListActivity
  extends BaseActivity
{

    ListView voiceListView;
    VoiceListAdapter adapter;
    ArrayList<Options> voices;
    VoicePlayDialog voiceDialog;
    short requestId;
    /**
     * A second request id; -1 means none, and onDestroy cancels it independently of requestId.
     */
    short pendingRequestId;
    boolean loading;
    String title;
    EventCallback downloadListener;
    public AdapterView.OnItemClickListener itemClickListener;
    
    public StrategyVoiceListActivity(){
    	requestId = -1;
        pendingRequestId = -1;
        loading = false;
        title = "";
        downloadListener = new VoiceListCallback(this);
        itemClickListener = new VoiceListItemClickListener(this);
    }

    // Badge drawable for the first three list positions, -1 for the rest
    static int getRankDrawable(int i)
    {
        return i == 0 ? R.drawable.goodvoiceitemshafa
                : i == 1 ? R.drawable.goodvoiceitemyizi
                : i == 2 ? R.drawable.goodvoiceitembandeng : -1;
    }

    /**
     * Builds a play dialog from the entry's fields and the activity's context; the dialog reports
     * back through downloadListener, the VoiceListCallback created in the constructor.
     */
    static VoicePlayDialog createVoiceDialog(StrategyVoiceListActivity activity, Options options)
    {
        return new VoicePlayDialog(activity.context, options.getOption10(), options.getOption6(), options.getCount1(), options.getCount2(), options.isFlagOne(), options.getOption2(), activity.downloadListener);
    }

    @Override
    public final void onResult(int i, Message message)
    {
        hideLogoWait();
        switch (i)
        {
            case 393:
                // Code 393 carries the voice list. A null payload keeps the previous list and
                // leaves the ListView as it was, while a non-null one replaces the whole list
                // rather than appending to it.
                if (message.obj != null)
                {
                    voices = (ArrayList<Options>)message.obj;
                    voiceListView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                requestId = -1;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResponse(int i, Message message)
    {
    }

    @Override
    public final void onResultSkipped(int i, Message message, boolean flag)
    {
        hideLogoWait();
        // Ends the wait and frees the id, so onDestroy skips cancelling a request that has already
        // finished.
        requestId = -1;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
    	super.onCreate(bundle);
    	
        setContentView(R.layout.voicelist_layout);
        setCenterTitle("\u653B\u7565");
        setBackButton(titleLeftClick);
        setTitleRightButton((byte)2, -1, null);
        adapter = new VoiceListAdapter(this);
        voices = new ArrayList<>();
        voiceListView = (ListView)findViewById(R.id.lv_voice);
        voiceListView.setAdapter(adapter);
        voiceListView.setOnItemClickListener(itemClickListener);
        // The query is tied to the logged-in username, and its id is kept so onDestroy can cancel
        // it.
        requestId = RequestSender.getInstance().sendVoiceQuery(getDataCallback(), getLoginUsername());
        initLogoWait(true);
    }

    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	
        if (requestId != -1)
        {
            RequestSender.getInstance().getTransport().cancelTransaction(requestId);
            requestId = -1;
        }
        if (pendingRequestId != -1)
        {
            RequestSender.getInstance().getTransport().cancelTransaction(pendingRequestId);
            pendingRequestId = -1;
        }
    }
}
