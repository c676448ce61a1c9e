/*
 * Shows six topic labels with randomly arranged text sizes and colors, plus six forecast buttons,
 * and opens a topic timeline when any of them is tapped. onCreate styles the labels, registers
 * click handling and sends one request whose id is kept in requestId. onResult fills the labels
 * from the returned key list and starts a text animation, while onResultSkipped only ends the
 * wait. onDestroy cancels the request if it is still outstanding, with -1 as the no-request
 * marker.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.model.KeyValue;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;

import java.util.ArrayList;
import java.util.Random;

public class StrategyTopicActivity
  extends BaseActivity
  implements View.OnClickListener
{

    TextView topicFive;
    TextView topicFour;
    TextView topicOne;
    TextView topicSix;
    TextView topicThree;
    TextView topicTwo;
    /**
     * Keys returned by the request; entry i supplies the label text of topicViews entry i.
     */
    ArrayList<KeyValue> topics;
    int topicColors[];
    /**
     * The six labels in a fixed order that pairs each one with the same index in topics,
     * topicColors and topicTextSizes.
     */
    ArrayList<TextView> topicViews;
    float topicTextSizes[];
    Button zcycButton;
    Button jcycButton;
    Button dltycButton;
    Button threeDButton;
    Button ssqycButton;
    Button psycButton;
    /**
     * Id of the outstanding request, or -1 when none is pending; onDestroy relies on this to
     * decide whether to cancel.
     */
    short requestId;
    
    public StrategyTopicActivity(){
    	requestId = -1;
    }

    // Text sizes for the six topics, scaled to the screen width and shuffled
    private float[] randomTextSizes()
    {
        float af[] = null;
        // Screen width in pixels picks the size tier: above 500 the large set, below 400 the small
        // set, and 400 to 500 inclusive the middle set.
        int i = getWindowManager().getDefaultDisplay().getWidth();
        int j;
        Random random;
        // Each value is a pixel size divided by scaledDensity, because setTextSize takes scaled
        // pixels; with scaledDensity 2, 60 becomes 30 sp and renders at 60 pixels.
        if (i > 500)
            af = (new float[] {
                    36F / displayMetrics.scaledDensity, 60F / displayMetrics.scaledDensity, 96F / displayMetrics.scaledDensity, 36F / displayMetrics.scaledDensity, 60F / displayMetrics.scaledDensity, 96F / displayMetrics.scaledDensity
                });
        else
            if (i < 400)
                af = (new float[] {
                        9F / displayMetrics.scaledDensity, 15F / displayMetrics.scaledDensity, 24F / displayMetrics.scaledDensity, 9F / displayMetrics.scaledDensity, 15F / displayMetrics.scaledDensity, 24F / displayMetrics.scaledDensity
                    });
            else
                af = (new float[] {
                        18F / displayMetrics.scaledDensity, 30F / displayMetrics.scaledDensity, 48F / displayMetrics.scaledDensity, 18F / displayMetrics.scaledDensity, 30F / displayMetrics.scaledDensity, 48F / displayMetrics.scaledDensity
                    });
        random = new Random();
        // Six passes each swap two randomly chosen entries, and a pass that picks the same index
        // twice changes nothing.
        for (j = 0; j < 6;)
        {
            i = Math.abs(random.nextInt()) % 5;
            int k = Math.abs(random.nextInt()) % 5;
            if (i != k)
            {
                float f = af[i];
                af[i] = af[k];
                af[k] = f;
            }
            j++;
        }

        return (af);
    }

    /**
     * Reads six color resources and mixes their order with the same random pairwise swaps used by
     * randomTextSizes.
     */
    private int[] randomColors()
    {
        int ai[] = {
            getResources().getColor(R.color.maroon), getResources().getColor(R.color.jinnang_color1), getResources().getColor(R.color.jinnang_color2), getResources().getColor(R.color.strategy_topic_color), getResources().getColor(R.color.titletextcolor), getResources().getColor(R.color.dk_gray)
        };
        Random random = new Random();
        for (int i = 0; i < 6;)
        {
            int j = Math.abs(random.nextInt()) % 5;
            int k = Math.abs(random.nextInt()) % 5;
            if (j != k)
            {
                int l = ai[j];
                ai[j] = ai[k];
                ai[k] = l;
            }
            i++;
        }

        return (ai);
    }

    @Override
    public final void onResult(int i, Message message)
    {
        hideLogoWait();
        switch (i)
        {
            // Code 384 carries the topic list; the loop needs at least as many entries as there
            // are labels, six, and wraps each key in '#' marks.
            case 384:
                topics = (ArrayList<KeyValue>)message.obj;
                for (i = 0; i < topicViews.size(); i++)
                    topicViews.get(i).setText((new StringBuilder("#")).append(topics.get(i).key).append("#").toString());

                // Posting through a label queues the animation on the UI thread, so it runs after
                // the new texts are in place.
                topicSix.post(new TopicTextAnimRunnable(this));
                // Clearing the id marks the request finished, so onDestroy will not try to cancel
                // it.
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
        // A skipped or failed result still ends the wait and frees the id, so onDestroy does not
        // cancel a request that is already over.
        requestId = -1;
    }

    @Override
    public void onClick(View view)
    {
        // Labels and forecast buttons both open a topic timeline named by their own text; any
        // other view reaching this listener does nothing.
        if (!view.equals(topicOne) && !view.equals(topicTwo) && !view.equals(topicThree) && !view.equals(topicFour) && !view.equals(topicFive) && !view.equals(topicSix))
        {
            if (view.equals(zcycButton) || view.equals(jcycButton) || view.equals(dltycButton) || view.equals(threeDButton) || view.equals(ssqycButton) || view.equals(psycButton))
            {
                // Only button taps log an analytics event, whose name is looked up from the view
                // id.
                MobclickAgent.onEvent(this, EventNameMapper.getEventByViewId(view.getId()));
                String s = ((Button)view).getText().toString();
                // Strips at most one leading and one trailing '#', so '#abc#' becomes 'abc'; text
                // without the marks passes through unchanged.
                if(s.startsWith("#")){
                	s = s.substring(1);
                	
                }
                if(s.endsWith("#")){
                	s = s.substring(0, s.length()-1);
                }
                
                startActivity(TimeLineTopicActivity.topicIntent(context, s));
            }
        } else
        {
            String s = ((TextView)view).getText().toString();
            if(s.startsWith("#")){
            	s = s.substring(1);
            }
            if(s.endsWith("#")){
            	s = s.substring(0, s.length()-1);
            }

            startActivity(TimeLineTopicActivity.topicIntent(context, s));
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
    	super.onCreate(bundle);
    	
        setContentView(R.layout.strategytopic_layout);
        setCenterTitle("\u653B\u7565");
        setBackButton(titleLeftClick);
        setTitleRightButton((byte)2, -1, null);
        zcycButton = (Button)findViewById(R.id.jn_zcycbtn);
        jcycButton = (Button)findViewById(R.id.jn_jcycbtn);
        dltycButton = (Button)findViewById(R.id.jn_dltycbtn);
        threeDButton = (Button)findViewById(R.id.jn_3dycbtn);
        ssqycButton = (Button)findViewById(R.id.jn_ssqycbtn);
        psycButton = (Button)findViewById(R.id.jn_psycbtn);
        topicOne = (TextView)findViewById(R.id.topicone);
        topicTwo = (TextView)findViewById(R.id.topictwo);
        topicThree = (TextView)findViewById(R.id.topicthree);
        topicFour = (TextView)findViewById(R.id.topicfour);
        topicFive = (TextView)findViewById(R.id.topicfive);
        topicSix = (TextView)findViewById(R.id.topicsix);
        topicViews = new ArrayList<>();
        topicViews.add(topicOne);
        topicViews.add(topicTwo);
        topicViews.add(topicThree);
        topicViews.add(topicFour);
        topicViews.add(topicFive);
        topicViews.add(topicSix);
        // Colors and sizes are drawn once per creation and applied by index, which ties each one
        // to a single label.
        topicColors = randomColors();
        topicTextSizes = randomTextSizes();
        topics = new ArrayList<>();
        for (int i = 0; i < topicViews.size(); i++)
        {
            TextView textview = topicViews.get(i);
            textview.setTextSize(topicTextSizes[i]);
            textview.setTextColor(topicColors[i]);
        }
        topicFive.setOnClickListener(this);
        topicFour.setOnClickListener(this);
        topicOne.setOnClickListener(this);
        topicSix.setOnClickListener(this);
        topicThree.setOnClickListener(this);
        topicTwo.setOnClickListener(this);
        zcycButton.setOnClickListener(this);
        jcycButton.setOnClickListener(this);
        dltycButton.setOnClickListener(this);
        threeDButton.setOnClickListener(this);
        ssqycButton.setOnClickListener(this);
        psycButton.setOnClickListener(this);
        // The id returned here is what onDestroy cancels if the activity closes before a reply
        // arrives.
        requestId = RequestSender.getInstance().sendAction(getDataCallback());
        // The wait indicator shown here is hidden again in both onResult and onResultSkipped.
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
    }
}
