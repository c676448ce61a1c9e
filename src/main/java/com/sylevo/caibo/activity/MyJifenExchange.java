/*
 * Lets the user exchange a point balance for prize money in three tiers titled "5", "10" and "20".
 * The balance arrives as a string extra built by newIntent, and onCreate shows it and requests the
 * prize list. Results come back through onResult, split by code: 1611 fills the tiers and enables
 * each button whose price the balance covers, and 1612 handles an exchange sent by onClick.
 * onClick records the chosen price in selectedCost, and a successful exchange subtracts it
 * locally, clears the entry list and requests the list again.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ListItemData;
import com.sylevo.response.JifenChangeResponse;
import com.sylevo.response.JifenPrizeListResponse;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public class MyJifenExchange extends BaseActivity  implements View.OnClickListener{

    /**
     * Entries from the latest prize-list response; null until startIdleTimer first creates it, and
     * replaced with an empty list after a successful exchange.
     */
    ArrayList<ListItemData> items;
    /**
     * Creates the entry list on first use and returns that same instance afterwards, so callers
     * can add to it without a null check.
     */
    private ArrayList<ListItemData> startIdleTimer() {
        if (items == null)
            items = new ArrayList<ListItemData>();
        return items;
    }
    /**
     * Must be a decimal integer string, since onResult parses it with Integer.parseInt for both
     * the price comparison and the deduction.
     */
    String myPoints; //得到的是用户的点数
    /**
     * The three prices are set from tier subtitles when the list arrives and stay null until then,
     * while the buttons that would send them are still unclickable.
     */
    String fivePrice; //5元对应所需积分
    String tenPrice;
    String twentyPrice;
    /**
     * Price of the exchange the user last started, read in the success branch to deduct from the
     * balance; it starts as "0", which parseInt accepts.
     */
    String selectedCost="0";
    /**
     * Puts the balance under the key "myjifenexchange", the same key onCreate reads back.
     */
    public static Intent newIntent(Context context, String integer){
        Intent intent = new Intent(context,MyJifenExchange.class);
        Bundle bundle = new Bundle();
        bundle.putString("myjifenexchange", integer);
        intent.putExtras(bundle);
        return intent;
    }
    TextView changeNumOne;
    TextView changeNumTwo;
    TextView changeNumThree;
    TextView fiveText;
    TextView tenText;
    TextView twentyText;
    TextView fiveNeedText;
    TextView tenNeedText;
    TextView twentyNeedText;
    TextView myJifenNum;
    Button changeBtnOne;
    Button changeBtnTwo;
    Button changeBtnThree;
    RelativeLayout fiveLayout;
    RelativeLayout tenLayout;
    RelativeLayout twentyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jifen_detail_layout);

        setCenterTitle("兑换彩金");
        setBackButton(titleLeftClick);
        setRightVisible(false);
        // Reads the balance placed by newIntent, so this screen is meant to be started through
        // that intent.
        myPoints = getIntent().getExtras().getString("myjifenexchange");


        changeNumOne = (TextView)findViewById(R.id.jifen_change_num_one);
        changeNumTwo = (TextView)findViewById(R.id.jifen_change_num_two);
        changeNumThree = (TextView)findViewById(R.id.jifen_change_num_three);

        fiveText=(TextView)findViewById(R.id.jifen_five_tv);
        fiveNeedText = (TextView)findViewById(R.id.jifen_five_needtv);
        tenText = (TextView)findViewById(R.id.jifen_ten_tv);
        tenNeedText = (TextView)findViewById(R.id.jifen_ten_needtv);
        twentyText=(TextView)findViewById(R.id.jifen_twenty_tv);
        twentyNeedText = (TextView)findViewById(R.id.jifen_twenty_needtv);
        myJifenNum = (TextView)findViewById(R.id.myjifen_num_tv);

        changeBtnOne=(Button)findViewById(R.id.jifen_change_btn_one);
        changeBtnTwo=(Button)findViewById(R.id.jifen_change_btn_two);
        changeBtnThree=(Button)findViewById(R.id.jifen_change_btn_three);
        fiveLayout=(RelativeLayout)findViewById(R.id.jifen_five_rl);
        tenLayout=(RelativeLayout)findViewById(R.id.jifen_ten_rl);
        twentyLayout=(RelativeLayout)findViewById(R.id.jifen_twenty_rl);
        changeBtnOne.setOnClickListener(this);
        changeBtnTwo.setOnClickListener(this);
        changeBtnThree.setOnClickListener(this);
        // This must come after setOnClickListener, because setting a click listener makes an
        // Android view clickable again.
        changeBtnOne.setClickable(false);
        changeBtnTwo.setClickable(false);
        changeBtnThree.setClickable(false);
        myJifenNum.setText(myPoints);
        // The result of this request comes back to onResult with code 1611.
        TaskManager.execute(getClass().getName(), RequestBuilder.requestPrizeList(getDataCallback(), ClientConfig.getInstance()));
    }

    /**
     * Left empty; all result handling is in onResult.
     */
    @Override
    public final void onResponse(int url, Message message) {
    }

    @Override
    public final void onResultSkipped(int url, Message message, boolean isCache) {

    }

    @Override
    public void onClick(View v) {
        // The saved login name is sent with every exchange request.
        String account = SharedPrefsUtil.getString2(context,"loginUsername");
        // Each button sends its tier amount with that tier's price and stores the price in
        // selectedCost, so the success branch knows how much to deduct.
        if (v.equals(changeBtnOne)){
            TaskManager.execute(getClass().getName(), RequestBuilder.requestJifenChange(getDataCallback(), ClientConfig.getInstance(),account,"5",fivePrice));
            selectedCost=fivePrice;
        }else if (v.equals(changeBtnTwo)){
            TaskManager.execute(getClass().getName(), RequestBuilder.requestJifenChange(getDataCallback(), ClientConfig.getInstance(),account,"10",tenPrice));
            selectedCost=tenPrice;
        }else if (v.equals(changeBtnThree)){
            TaskManager.execute(getClass().getName(), RequestBuilder.requestJifenChange(getDataCallback(), ClientConfig.getInstance(),account,"20",twentyPrice));
            selectedCost = twentyPrice;
        }
    }

    @Override
    public final void onResult(int url, Message message) {
        // Prize-list result.
        if(url== 1611){
            JifenPrizeListResponse prizeListResponse = (JifenPrizeListResponse)message.obj;
            int size=prizeListResponse.getItems().size();
            // The second loop reads entries back by index i, which lines up with the response only
            // because the list is empty before this copy: null on first load, or freshly emptied
            // after an exchange.
            for (int i = 0; i < size; i++) {
                startIdleTimer().add(prizeListResponse.getItems().get(i));
            }
            for(int i=0;i<size;i++){
                ListItemData listItemData = new ListItemData();
                listItemData = startIdleTimer().get(i);
                // The balance and the entry's price are both parsed on each pass, and a
                // non-numeric subtitle makes parseInt throw.
                int needJifen = Integer.parseInt(myPoints);
                int selectPoints = Integer.parseInt(listItemData.getSubtitle());
                String title = listItemData.getTitle();
                // Only titles "5", "10" and "20" are handled; any other entry is skipped, and a
                // tier whose title never appears keeps its layout's current visibility.
                if(title.equals("5")) {
                    fiveLayout.setVisibility(View.VISIBLE);
                    changeNumOne.setText(listItemData.getDetail()+"人已兑换");
                    fiveText.setText("彩金" + listItemData.getTitle() + "元");
                    fiveNeedText.setText("所需积分" + listItemData.getSubtitle());
                    fivePrice=listItemData.getSubtitle();
                    // For example, a balance of 120 and a price of 100 gives the active background
                    // and a clickable button, while a balance of 80 gives the no-click background
                    // and disables it.
                    if (needJifen>=selectPoints) {
                        changeBtnOne.setBackgroundResource(R.drawable.jifen_change_bg);
                        changeBtnOne.setClickable(true);
                    } else {
                        changeBtnOne.setBackgroundResource(R.drawable.jifen_change_noclick);
                        changeBtnOne.setClickable(false);
                    }
                }else if(title.equals("10")) {
                    tenLayout.setVisibility(View.VISIBLE);
                    changeNumTwo.setText(listItemData.getDetail()+"人已兑换");
                    tenText.setText("彩金" + listItemData.getTitle() + "元");
                    tenNeedText.setText("所需积分" + listItemData.getSubtitle());
                    tenPrice = listItemData.getSubtitle();
                    if (needJifen >= selectPoints) {
                        changeBtnTwo.setBackgroundResource(R.drawable.jifen_change_bg);
                        changeBtnTwo.setClickable(true);
                    } else {
                        changeBtnTwo.setBackgroundResource(R.drawable.jifen_change_noclick);
                        changeBtnTwo.setClickable(false);
                    }
                }else if(title.equals("20")) {
                    twentyLayout.setVisibility(View.VISIBLE);
                    // Unlike the other two tiers, this count goes through Html.fromHtml so the
                    // number shows in red.
                    changeNumThree.setText(Html.fromHtml("<font color='red'>"+listItemData.getDetail()+"</font>人已兑换"));
                    twentyText.setText("彩金" + listItemData.getTitle() + "元");
                    twentyNeedText.setText("所需积分" + listItemData.getSubtitle());
                    twentyPrice=listItemData.getSubtitle();
                    if (needJifen>=selectPoints) {
                        changeBtnThree.setBackgroundResource(R.drawable.jifen_change_bg);
                        changeBtnThree.setClickable(true);
                    } else {
                        changeBtnThree.setBackgroundResource(R.drawable.jifen_change_noclick);
                        changeBtnThree.setClickable(false);
                    }
                }

            }
        }else if(url== 1612){
            // Exchange result; the server's message is shown as a toast whether or not it
            // succeeded.
            JifenChangeResponse jifenChangeResponse = (JifenChangeResponse)message.obj;
            // A statusCode of 0 is treated as success.
            if (jifenChangeResponse.statusCode == 0) {
                showLongToast(jifenChangeResponse.message);
                // The balance is updated on the device, for example "120" minus a selectedCost of
                // "100" gives "20".
                myPoints = String.valueOf(Integer.parseInt(myPoints)-Integer.parseInt(selectedCost));
                myJifenNum.setText(myPoints);
                // The list is emptied before requesting it again, so the 1611 branch indexes the
                // fresh entries and re-checks every button against the new balance.
                items = new ArrayList<ListItemData>();
                TaskManager.execute(getClass().getName(), RequestBuilder.requestPrizeList(getDataCallback(), ClientConfig.getInstance()));
            } else {
                showLongToast(jifenChangeResponse.message);
            }

        }
    }
}
