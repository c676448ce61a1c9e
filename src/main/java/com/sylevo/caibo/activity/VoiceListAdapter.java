/*
 * Binds the activity's voices list to rows of the voice layout, reading the list on every getCount
 * and getView call so the activity can change it and refresh. Each row has a top button that, on
 * the admin channel, starts the password flow of TopButtonClickListener and
 * PasswordDialogListener. Each row also has a tappable body that opens the voice dialog through
 * VoiceItemClickListener. The liked state and count shown here come from flagOne and count1, which
 * VoiceListCallback updates before refreshing this adapter.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.Options;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

final class VoiceListAdapter extends BaseAdapter {
    final StrategyVoiceListActivity activity;
    /**
     * Built once from the activity's context; every row inflates through it.
     */
    LayoutInflater inflater;

    public VoiceListAdapter(StrategyVoiceListActivity activity) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity.context);
    }

    @Override
    public int getCount() {
        return this.activity.voices.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed; callers read activity.voices by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StrategyVoiceViewHolder voiceViewHolder = null;
        Options voice = this.activity.voices.get(position);
        // A new row inflates the layout and caches its views in a StrategyVoiceViewHolder tag;
        // recycled rows reuse that holder.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.voiceitem, null);
            voiceViewHolder = new StrategyVoiceViewHolder(this.activity);
            voiceViewHolder.avatarView = (ImageView) convertView.findViewById(R.id.voiceitem_headimg);
            voiceViewHolder.gradeView = ((ImageView) convertView.findViewById(R.id.voiceitem_headstatues));
            voiceViewHolder.crownView = ((ImageView) convertView.findViewById(R.id.voiceitem_img_logo));
            voiceViewHolder.flagView = ((ImageView) convertView.findViewById(R.id.voiceitem_img_rank));
            voiceViewHolder.timeView = ((TextView) convertView.findViewById(R.id.voiceitem_tv_bouns));
            voiceViewHolder.nameView = ((TextView) convertView.findViewById(R.id.voiceitem_tv_nickname));
            voiceViewHolder.contentView = ((TextView) convertView.findViewById(R.id.voiceitem_tv_upcount));
            voiceViewHolder.replyButton = ((Button) convertView.findViewById(R.id.voiceitem_btn_roottop));
            voiceViewHolder.rootLayout = ((RelativeLayout) convertView.findViewById(R.id.goodvoice_item_rela));
            convertView.setTag(voiceViewHolder);
        } else {
            voiceViewHolder = (StrategyVoiceViewHolder) convertView.getTag();
        }

        // When topping is allowed (the admin channel, as for the root comment menu), the button label follows flagTwo: "取消置顶" when set, "置顶"
        // otherwise. PasswordDialogListener picks its request by the same flag.
        if(BaseActivity.isChannelC()) {
            voiceViewHolder.replyButton.setVisibility(View.VISIBLE);
            Button topButton = voiceViewHolder.replyButton;
            String topText = voice.isFlagTwo() ? "取消置顶" : "置顶";
            topButton.setText(topText);
        }else {
            voiceViewHolder.replyButton.setVisibility(View.GONE);
        }
        // A fresh listener is attached on each bind so a recycled button acts on the current
        // voice; it is attached even when the button is hidden.
        voiceViewHolder.replyButton.setOnClickListener(new TopButtonClickListener(this, voice));
        AppStorage.loadImage(this.activity.context, voice.getOption1(), voiceViewHolder.avatarView, R.drawable.default_portrait);
        // getRankDrawable returns -1 when the position has no rank image, and the background is
        // then cleared so a recycled row drops its old badge.
        int wallpaperId = StrategyVoiceListActivity.getRankDrawable(position);
        if(wallpaperId != -1) {
            voiceViewHolder.gradeView.setBackgroundResource(wallpaperId);
        }else {
            voiceViewHolder.gradeView.setBackgroundDrawable(null);
        }

        // A reward shows only for a non-null value other than "" and "0"; for example, option4
        // "50" gives "奖励50元". Otherwise the text is cleared.
        if(voice.getOption4() != null && !voice.getOption4().equals("") && !voice.getOption4().equals("0")) {
            voiceViewHolder.timeView.setText("奖励" + voice.getOption4() + "元");
        }else {
            voiceViewHolder.timeView.setText("");
        }

        String nickName = voice.getOption2();
        // Names longer than seven characters are cut to seven plus "...", so "abcdefghij" shows as
        // "abcdefg...".
        if(voice.getOption2().length() > 7) {
            nickName = voice.getOption2().substring(0, 7) + "...";
        }

        voiceViewHolder.nameView.setText(nickName);
        voiceViewHolder.contentView.setText("" + voice.getCount1());
        // flagOne picks the selected crown drawable, which is the state VoiceListCallback sets.
        int crownId = voice.isFlagOne() ? R.drawable.goodvoice_item_upcountlogoselected : R.drawable.goodvoice_item_upcountlogo;
        voiceViewHolder.crownView.setBackgroundResource(crownId);
        // The row's position is kept in its tag.
        voiceViewHolder.rootLayout.setTag(Integer.valueOf(position));
        voiceViewHolder.rootLayout.setOnClickListener(new VoiceItemClickListener(this, voice));
        return convertView;
    }
}
