/*
 * Pages through the user's withdrawal records ten at a time into a ListView that has a loading
 * footer. loadNextPage sends a query for the current page and advances the page counter, and
 * isLoading keeps it to one request at a time. onResult appends the records, builds the adapter on
 * the first page and decides from returnCount whether more pages may follow. When a page comes
 * back empty or a request fails, the footer switches to a finished or retry message.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.PagedQuery;
import com.sylevo.response.WithdrawList;
import com.sylevo.response.WithdrawRecord;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.List;

public class TiKuanJiLuActivity
  extends BaseActivity
      implements View.OnClickListener
{

    List<WithdrawRecord> newItems;
    List<WithdrawRecord> items;
    TiKuanAdapter adapter;
    private ListView listView;
    public View footerView;
    ProgressBar progressBar;
    TextView loadingText;
    /**
     * True while a page request is in flight; while set, loadNextPage sends nothing.
     */
    boolean isLoading;
    boolean noMore;
    /**
     * Stays true until the first non-empty page arrives; it chooses between the progress dialog
     * and the footer spinner, and between creating and refreshing the adapter.
     */
    boolean firstPage;
    short requestId;
    /**
     * Next page to request, starting at 1; it is advanced as each request is sent, so after the
     * first send it reads 2.
     */
    int page;
    int total;
    
    public TiKuanJiLuActivity(){
    	 isLoading = false;
         noMore = false;
         firstPage = true;
         requestId = -1;
         page = 1;
         total = 0;
    }

    // Requests the next page of withdrawal records unless a load is running or all are loaded
    static void loadNextPage(TiKuanJiLuActivity activity)
    {
        if (!activity.isLoading)
        {
            activity.isLoading = true;
            if (!activity.noMore)
            {
                // The post-increment sends the current page number and then advances it; the query
                // asks for 10 records in descending order.
                activity.requestId = activity.requestSender.send(activity.getClass().getName(),
                        RequestBuilder.buildWithdrawQuery(activity.getDataCallback(), ClientConfig.getClientInfo(), "-", "-", "-", "desc", 10,
                        activity.page++));
                if (activity.firstPage)
                {
                    activity.showProgressDialog(activity, "\u6b63\u5728\u83b7\u53d6\u6570\u636e\uff0c\u8bf7\u7a0d\u540e...");
                } else
                {
                    activity.footerView.setVisibility(View.VISIBLE);
                    activity.footerView.setClickable(false);
                }
            } else
            {
                // Nothing is requested; the footer just shows the load-over text.
                activity.progressBar.setVisibility(View.GONE);
                activity.footerView.setVisibility(View.VISIBLE);
                activity.footerView.setClickable(false);
                activity.loadingText.setText(activity.getString(R.string.loadover));
                activity.isLoading = false;
            }
        }
    }

    private void showLoadFinished(String s)
    {
        progressBar.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        footerView.setClickable(false);
        loadingText.setText(getString(R.string.loadover));
        isLoading = false;
        showLongToast(s);
    }

    @Override
    public void onClick(View view)
    {

    }

    @Override
    protected void onCreate(Bundle bundle) {
    	super.onCreate(bundle);
    	
        setContentView(R.layout.tikuanjilu);
        items = (new ArrayList<>());
        setBackButton(titleLeftClick);
        setRightText("\u9996\u9875", titleRightClick);
        layout.backButton.setBackgroundDrawable(null);
        setTitle(R.string.intentrechargejilu);
        listView = (ListView)findViewById(R.id.tikuanjilu_listview);
        listView.setOnScrollListener(new TiKuanScrollListener(this));
        listView.setOnItemClickListener(new TiKuanItemClickListener(this));
        // The footer is inflated once and reused for the spinner, finished and retry states; it is
        // attached to the list only later.
        footerView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(R.layout.caipiao_loading, null);
        progressBar = (ProgressBar)footerView.findViewById(R.id.progressBar1);
        loadingText = (TextView)footerView.findViewById(R.id.loading);
        footerView.setOnClickListener(new TiKuanLoadMoreClickListener(this));
    }

    @Override
    public final void onResult(int i, Message message)
    {
        if (i == 1404)
        {
            WithdrawList withdrawList = (WithdrawList)message.obj;
            newItems = withdrawList.records;
            total = withdrawList.returnCount;
            if (total != 0)
            {
                // A full page of 10 means another page may exist, and any other count ends paging:
                // 10 keeps noMore false, while 7 sets it true.
                if (total % 10 == 0)
                    noMore = false;
                else
                    noMore = true;
                items.addAll(newItems);
                if (firstPage)
                {
                    firstPage = false;
                    adapter = new TiKuanAdapter(this, items, this);
                    // The footer is added before setAdapter and only once, because a failed first
                    // request may already have added it.
                    if (listView.getFooterViewsCount() == 0)
                        listView.addFooterView(footerView, null, false);
                    listView.setAdapter(adapter);
                } else
                {
                    footerView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
                isLoading = false;
            } else
            {
                noMore = true;
                isLoading = true;
                // page is already 2 after the first send, so an empty reply here means the very
                // first page had no records, and the no-data text is shown instead of
                // load-finished.
                if (page == 2)
                    showLoadFinished(getString(R.string.nodata));
                else
                    showLoadFinished(getString(R.string.loadfinish));
            }
            requestId = -1;
        }
    }

    @Override
    public final void onResponse(int i, Message message)
    {
        BaseResponse baseresponse = getCacheFor(i);
        // The response is cached under the class name, the same tag send uses.
        if (baseresponse != null && i == 1404)
        {
            PagedQuery pagedQuery = (PagedQuery)baseresponse;
            requestSender.send(getClass().getName(), pagedQuery);
        }
    }

    @Override
    public final void onResultSkipped(int i, Message message, boolean flag)
    {
        String obj = getString(R.string.fail_tryagain);
        progressBar.setVisibility(View.GONE);
        loadingText.setText(obj);
        // Making the footer clickable again enables its load-more listener after a failure.
        footerView.setClickable(true);
        // If the first page failed there is no footer or adapter yet, so both are set up here to
        // show the retry message.
        if (listView.getFooterViewsCount() == 0)
        {
            listView.addFooterView(footerView, null, false);
            listView.setAdapter(new TiKuanAdapter(this, items, this));
        }
        requestId = -1;
    }
}
