/*
 * Shows a list of questions chosen by the "questionType" extra, which defaults to 1. onCreate sets
 * the title for type 0 or 1 and requests that list through the data callback. When the result
 * arrives under code 72, the list is kept in questionsResult, handed to the adapter, and the
 * adapter is refreshed. startIdleTimer returns the kept list. Any type value other than 0 or 1
 * gets neither a title nor a request.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.sylevo.caibo.model.NewsItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import java.util.List;

public class WeiboQuestionActivity extends BaseActivity {
    WeiboQuestionAdapter adapter;

    LayoutInflater inflater6;

    // view
    private ListView listView;

    // data
    List<NewsItem> questions = null;
    private List<NewsItem> questionsResult;

    private int questionType = 1;
    public final byte questionTypeCode = 23;

    public final List<NewsItem> startIdleTimer() {
        // Null until a code-72 result has arrived.
        return questionsResult;
    }

    @Override
    public final void onResult(int code, Message msg) {
        switch (code) {
            case 72:
                // The cast is unchecked, so msg.obj must be a List of NewsItem for this code.
                questionsResult = (List<NewsItem>) msg.obj;
                adapter.setQuestions((List<NewsItem>) msg.obj);
                adapter.notifyDataSetChanged();
                break;
            // Other codes are ignored.
            default:
                break;
        }
    }

    @Override
    public final void onResultSkipped(int requestCode, Message resultCode, boolean selfCause) {

    }

    @Override
    public final void onResponse(int requestCode, Message msg) {

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionType = getIntent().getIntExtra("questionType", 1);
        setContentView(R.layout.weiboquestion);
        setBackButton(titleLeftClick);
        setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
        if (questionType == 0) {
            setCenterTitle("近期问题");
        } else if (questionType == 1) {
            setCenterTitle("经典问题");
        }
        listView = (ListView) findViewById(R.id.weobo_question_list);
        adapter = new WeiboQuestionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WeiboQuestionItemClickListener(this));
        if (questionType == 0) {
            RequestSender.getInstance().sendAutoResponseList(0, getDataCallback());
        } else if (questionType == 1) {
            RequestSender.getInstance().sendAutoResponseList(1, getDataCallback());
        }
    }

}
