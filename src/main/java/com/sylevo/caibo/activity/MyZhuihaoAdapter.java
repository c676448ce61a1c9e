/*
 * Binds the activity's record list to list rows, reading it through getRecords() on each call.
 * Each ConfigBean is drawn in one of two ways. When isFinished() is true it becomes a date title
 * row. Otherwise it becomes a body row with name, play type, amount, issue and a progress bar.
 * Rows are reused through a MyZhuihaoViewHolder kept as the view tag, so both branches set the
 * visibility of the title, body and divider views. Tapping a body row opens the detail screen
 * through MyZhuihaoItemClickListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.lottery.bet.ConfigBean;
import com.sylevo.zgzcw.R;

final class MyZhuihaoAdapter extends BaseAdapter
{
  final MyZhuihaoActivity activity;

  public MyZhuihaoAdapter(MyZhuihaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final int getCount()
  {
    // The count comes from the activity's live list, so a change to that list shows only after
    // notifyDataSetChanged is called.
    return this.activity.getRecords().size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.activity.getRecords().get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
	  MyZhuihaoViewHolder holder = null;
	  // The record is fetched before any view work, so the fresh and recycled paths bind the same
	  // item.
	  ConfigBean zhuihao = this.activity.getRecords().get(position);
    // A row is inflated only when there is none to recycle. The holder caches every child lookup
    // so later binds skip findViewById.
    if (convertView == null) {
      holder = new MyZhuihaoViewHolder(this.activity);
      convertView = this.activity.getLayoutInflater().inflate(R.layout.myzhuihao_item, null);
      holder.lotteryName = ((TextView)convertView.findViewById(R.id.zhitembody_tv_lotteryname));
      holder.playType = ((TextView)convertView.findViewById(R.id.zhitembody_tv_playtype));
      holder.expendMoney = ((TextView)convertView.findViewById(R.id.zhitembody_tv_expendmoney));
      holder.issue = ((TextView)convertView.findViewById(R.id.zhitembody_tv_issue));
      holder.progressText = ((TextView)convertView.findViewById(R.id.zhitembody_tv_jindu));
      holder.statusText = ((TextView)convertView.findViewById(R.id.zhitembody_tv_statue));
      holder.bonusText = ((TextView)convertView.findViewById(R.id.zhitembody_tv_bonus));
      holder.bonus2Text = ((TextView)convertView.findViewById(R.id.zhitembody_tv_bonus1));
      holder.winIcon = ((ImageView)convertView.findViewById(R.id.zhitembody_img_zhong));
      holder.lockIcon = ((ImageView)convertView.findViewById(R.id.zhitembody_img_lock));
      holder.zhuiIcon = ((ImageView)convertView.findViewById(R.id.zhitembody_img_zhui));
      holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.zhitembody_pro_jindu));
      holder.titleLayout = ((LinearLayout)convertView.findViewById(R.id.myzhuihao_item_ll_title));
      holder.bodyLayout = ((LinearLayout)convertView.findViewById(R.id.myzhuihao_item_ll_body));
      holder.topLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_top));
      holder.bottomLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_bottom));
      holder.midLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_mid));
      holder.dateText = ((TextView)convertView.findViewById(R.id.date));
      holder.weekText = ((TextView)convertView.findViewById(R.id.week));
      convertView.setTag(holder);
    }
    else {
      holder = (MyZhuihaoViewHolder) convertView.getTag();
    }
    // Finished entries act as date headers: getContent() fills the date, getRemark() fills the
    // weekday, and the body block is hidden.
    if (zhuihao.isFinished()) {
      holder.bodyLayout.setVisibility(View.GONE);
      holder.titleLayout.setVisibility(View.VISIBLE);
      holder.dateText.setText(zhuihao.getContent());
      holder.weekText.setText(zhuihao.getRemark());
      holder.midLine.setVisibility(View.GONE);
      if (position == 0) {
        holder.topLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
      }
      else
      {
        holder.bottomLine.setVisibility(View.VISIBLE);
        holder.topLine.setVisibility(View.GONE);
      }
    }
    else
    {
      // Body rows show only the middle divider and always hide the lock icon.
      holder.midLine.setVisibility(View.VISIBLE);
      holder.bottomLine.setVisibility(View.GONE);
      holder.topLine.setVisibility(View.GONE);
      holder.titleLayout.setVisibility(View.GONE);
      holder.bodyLayout.setVisibility(View.VISIBLE);
      holder.lockIcon.setVisibility(View.GONE);
      holder.lotteryName.setText(zhuihao.getAuthor());
      holder.playType.setText(zhuihao.getUrl());
      holder.expendMoney.setText(zhuihao.getCoverUrl());
      holder.issue.setText(zhuihao.getThumbnail());
      // The progress text is totalCount over offset. For example, 3 and 10 give "3/10", and the
      // bar below uses the same numbers as progress and maximum, so it fills to 30%.
      holder.progressText.setText(zhuihao.getTotalCount() + "/" + zhuihao.getOffset());
      // A note of "2" switches to the winning look: the win icon and both bonus texts show, the
      // bonus text gets getDescription(), and the issue is hidden. getNote() must not return null,
      // or equals throws.
      if (!zhuihao.getNote().equals("2"))
      {
        holder.winIcon.setVisibility(View.INVISIBLE);
        holder.issue.setVisibility(View.VISIBLE);
        holder.bonusText.setVisibility(View.GONE);
        holder.bonus2Text.setVisibility(View.GONE);
      }
      else
      {
        holder.winIcon.setVisibility(View.VISIBLE);
        holder.issue.setVisibility(View.GONE);
        holder.bonusText.setVisibility(View.VISIBLE);
        holder.bonus2Text.setVisibility(View.VISIBLE);
        holder.bonusText.setText(zhuihao.getDescription());
      }
      // Raw constants are used here: 0 is View.VISIBLE and 8 is View.GONE, so the status text
      // shows only when getPageSize() is 0.
      holder.statusText.setVisibility(zhuihao.getPageSize() == 0 ? 0 : 8);
      holder.progressBar.setMax(zhuihao.getOffset());
      holder.progressBar.setProgress(zhuihao.getTotalCount());
      // A new listener is made on each bind, so a tap opens the record currently bound rather than
      // the one a recycled row first held.
      holder.bodyLayout.setOnClickListener(new MyZhuihaoItemClickListener(this, zhuihao));
    }

    return convertView;
  }
}
