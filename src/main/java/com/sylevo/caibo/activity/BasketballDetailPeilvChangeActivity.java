/*
 * Shows the odds change history of one company for a basketball match. The screen is built
 * entirely from intent extras written by createIntent and sends no request, and its result
 * callbacks are empty. onCreate binds the header views and parses the peilvstr JSON into
 * PeilvChangeItem rows. It then hands the rows to a PeilvChangeAdapter under a title header and
 * fills the match header from the remaining extras.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;

import java.util.ArrayList;

public class BasketballDetailPeilvChangeActivity extends BaseActivity {
    ImageView hostFlagView;
    ImageView guestFlagView;
    TextView hostNameView;
    TextView guestNameView;
    TextView scoreView;
    TextView statusView;
    TextView oddsView;
    TextView startTimeView;
    ListView peilvListView;
    /**
     * Rows are kept in JSON order, and only the first row carries the company name.
     */
    ArrayList<PeilvChangeItem> peilvItems;

    @Override
    public final void onResult(int what, Message msg) {
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean flag) {
    }

    @Override
    public final void onResponse(int what, Message msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanqiuchangepeilv_layout);
        this.guestFlagView = (ImageView) findViewById(R.id.basketballmatchdetail_img_guestflag);
        this.hostFlagView = (ImageView) findViewById(R.id.basketballmatchdetail_img_hostflag);
        this.hostNameView = (TextView) findViewById(R.id.basketballmatchdetail_tv_hostname);
        this.guestNameView = (TextView) findViewById(R.id.basketballmatchdetail_tv_guestname);
        this.scoreView = (TextView) findViewById(R.id.basketballmatchdetail_tv_score);
        this.statusView = (TextView) findViewById(R.id.basketballmatchdetail_tv_status);
        this.oddsView = (TextView) findViewById(R.id.basketballmatchdetail_tv_oupei);
        this.startTimeView = (TextView) findViewById(R.id.basketballmatchdetail_tv_starttime);
        this.peilvListView = (ListView) findViewById(R.id.basketballdetail_change_lv_peilv);
        // getExtras() returns null when the intent carries no extras. createIntent always sets
        // them, so launching through it avoids that case.
        Bundle b = getIntent().getExtras();
        String guestFlagUrl = b.getString("guestflag");
        String hostFlagUrl = b.getString("hostflag");
        String score = b.getString("score");
        String status = b.getString("status");
        String startTime = b.getString("startTime");
        String oupei = b.getString("sp");
        String hostName = b.getString("hostname");
        String guestName = b.getString("guestname");
        String companyName = b.getString("companyname");
        String peilvStr = b.getString("peilvstr");
        setCenterTitle(b.getString("liansainame"));
        this.peilvItems = new ArrayList<>();
        try {
            // peilvstr must be an array of arrays. An inner array of 4 gives three values joined
            // by three spaces plus a time, so [a,b,c,t] becomes "a   b   c" with time t. An inner
            // array of 3 gives two values plus a time.
            JsonArray jsonArr = new JsonArray(peilvStr);
            for (int i = 0; i < jsonArr.length(); i++) {
                PeilvChangeItem item = new PeilvChangeItem(this);
                if (i == 0) {
                    item.name = companyName;
                }
                JsonArray tmpArr = jsonArr.getJsonArray(i);
                // Rows of any other length are still added, with peilv and time left at whatever
                // PeilvChangeItem initialises them to.
                if (tmpArr.length() == 4) {
                    item.peilv = tmpArr.getString(0) + "   " + tmpArr.getString(1) + "   " + tmpArr.getString(2);
                    item.time = tmpArr.getString(3);
                } else if (tmpArr.length() == 3) {
                    item.peilv = tmpArr.getString(0) + "   " + tmpArr.getString(1);
                    item.time = tmpArr.getString(2);
                }
                this.peilvItems.add(item);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        // The title header is added before setAdapter, as older ListView versions require.
        View view = this.inflater.inflate(R.layout.basketballdetail_peilvchangetitle_layout, null);
        this.peilvListView.addHeaderView(view);
        PeilvChangeAdapter adapter = new PeilvChangeAdapter(this, this.peilvItems);
        this.peilvListView.setAdapter(adapter);
        // Flags load here with no callback, unlike on the live detail screen.
        AppStorage.loadImage(this.context, guestFlagUrl, this.guestFlagView, -1, null);
        AppStorage.loadImage(this.context, hostFlagUrl, this.hostFlagView, -1, null);
        this.startTimeView.setText(startTime);
        this.guestNameView.setText(guestName);
        this.hostNameView.setText(hostName);
        this.statusView.setText(status);
        this.scoreView.setText(score);
        this.oddsView.setText(oupei);
        setBackButton(this.titleLeftClick);
        setTitleRightButton((byte) 2, -1, null);
    }

    /**
     * Packs every display value into extras under the keys onCreate reads. Values arrive as
     * already formatted strings and are shown without further processing, apart from peilvStr,
     * which is parsed.
     */
    public static Intent createIntent(Context context, String guestFlagUrl, String hostFlagUrl, String hostName, String guestName, String score, String startTime, String status, String sp, String peilvStr, String companyName, String liansainame) {
        Intent intent = new Intent(context, BasketballDetailPeilvChangeActivity.class);
        Bundle b = new Bundle();
        b.putString("guestflag", guestFlagUrl);
        b.putString("hostflag", hostFlagUrl);
        b.putString("score", score);
        b.putString("sp", sp);
        b.putString("startTime", startTime);
        b.putString("status", status);
        b.putString("hostname", hostName);
        b.putString("guestname", guestName);
        b.putString("companyname", companyName);
        b.putString("peilvstr", peilvStr);
        b.putString("liansainame", liansainame);
        intent.putExtras(b);
        return intent;
    }
}
