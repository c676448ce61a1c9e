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

/**
 * Every call reads the list from the activity's startIdleTimer(), so the count and items follow
 * whatever that list holds at that moment.
 */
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
    // Every row reports id 0.
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
	  MyZhuihaoViewHolder holder = null;
	  // Items must be ConfigBean, and for body rows getNote() must be non-null.
	  ConfigBean zhuihao = (ConfigBean)this.activity.getRecords().get(position);
    // New rows cache their views in the tag. Recycled rows are fully rebound below, because they
    // may have been the other kind of row.
    if (convertView == null) {
      holder = new MyZhuihaoViewHolder(this.activity);
      convertView = this.activity.getLayoutInflater().inflate(R.layout.myzhuihao_item, null);
      ((MyZhuihaoViewHolder) holder).lotteryName = ((TextView)convertView.findViewById(R.id.zhitembody_tv_lotteryname));
      ((MyZhuihaoViewHolder) holder).playType = ((TextView)convertView.findViewById(R.id.zhitembody_tv_playtype));
      ((MyZhuihaoViewHolder) holder).expendMoney = ((TextView)convertView.findViewById(R.id.zhitembody_tv_expendmoney));
      ((MyZhuihaoViewHolder) holder).issue = ((TextView)convertView.findViewById(R.id.zhitembody_tv_issue));
      ((MyZhuihaoViewHolder) holder).progressText = ((TextView)convertView.findViewById(R.id.zhitembody_tv_jindu));
      ((MyZhuihaoViewHolder) holder).statusText = ((TextView)convertView.findViewById(R.id.zhitembody_tv_statue));
      ((MyZhuihaoViewHolder) holder).bonusText = ((TextView)convertView.findViewById(R.id.zhitembody_tv_bonus));
      ((MyZhuihaoViewHolder) holder).bonus2Text = ((TextView)convertView.findViewById(R.id.zhitembody_tv_bonus1));
      ((MyZhuihaoViewHolder) holder).winIcon = ((ImageView)convertView.findViewById(R.id.zhitembody_img_zhong));
      ((MyZhuihaoViewHolder) holder).lockIcon = ((ImageView)convertView.findViewById(R.id.zhitembody_img_lock));
      ((MyZhuihaoViewHolder) holder).zhuiIcon = ((ImageView)convertView.findViewById(R.id.zhitembody_img_zhui));
      ((MyZhuihaoViewHolder) holder).progressBar = ((ProgressBar)convertView.findViewById(R.id.zhitembody_pro_jindu));
      ((MyZhuihaoViewHolder) holder).titleLayout = ((LinearLayout)convertView.findViewById(R.id.myzhuihao_item_ll_title));
      ((MyZhuihaoViewHolder) holder).bodyLayout = ((LinearLayout)convertView.findViewById(R.id.myzhuihao_item_ll_body));
      ((MyZhuihaoViewHolder) holder).topLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_top));
      ((MyZhuihaoViewHolder) holder).bottomLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_bottom));
      ((MyZhuihaoViewHolder) holder).midLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_mid));
      ((MyZhuihaoViewHolder) holder).dateText = ((TextView)convertView.findViewById(R.id.date));
      ((MyZhuihaoViewHolder) holder).weekText = ((TextView)convertView.findViewById(R.id.week));
      convertView.setTag(holder);
    }
    else {
      holder = (MyZhuihaoViewHolder) convertView.getTag();
    }
    // Finished items render as header rows, putting content and remark into the date and week
    // fields. Body rows show progress as "totalCount/offset" with a bar whose max is offset, so 3
    // and 10 show "3/10" and a bar at 3 of 10.
    if (zhuihao.isFinished()) {
      ((MyZhuihaoViewHolder) holder).bodyLayout.setVisibility(View.GONE);
      ((MyZhuihaoViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
      ((MyZhuihaoViewHolder) holder).dateText.setText(zhuihao.getContent());
      ((MyZhuihaoViewHolder) holder).weekText.setText(zhuihao.getRemark());
      ((MyZhuihaoViewHolder) holder).midLine.setVisibility(View.GONE);
      if (position == 0) {
        ((MyZhuihaoViewHolder) holder).topLine.setVisibility(View.GONE);
        ((MyZhuihaoViewHolder) holder).bottomLine.setVisibility(View.VISIBLE);
      }
      else
      {
        ((MyZhuihaoViewHolder) holder).bottomLine.setVisibility(View.VISIBLE);
        ((MyZhuihaoViewHolder) holder).topLine.setVisibility(View.GONE);
      }
    }
    else
    {
      ((MyZhuihaoViewHolder) holder).midLine.setVisibility(View.VISIBLE);
      ((MyZhuihaoViewHolder) holder).bottomLine.setVisibility(View.GONE);
      ((MyZhuihaoViewHolder) holder).topLine.setVisibility(View.GONE);
      ((MyZhuihaoViewHolder) holder).titleLayout.setVisibility(View.GONE);
      ((MyZhuihaoViewHolder) holder).bodyLayout.setVisibility(View.VISIBLE);
      ((MyZhuihaoViewHolder) holder).lockIcon.setVisibility(View.GONE);
      ((MyZhuihaoViewHolder) holder).lotteryName.setText(zhuihao.getAuthor());
      ((MyZhuihaoViewHolder) holder).playType.setText(zhuihao.getUrl());
      ((MyZhuihaoViewHolder) holder).expendMoney.setText(zhuihao.getCoverUrl());
      ((MyZhuihaoViewHolder) holder).issue.setText(zhuihao.getThumbnail());
      ((MyZhuihaoViewHolder) holder).progressText.setText(zhuihao.getTotalCount() + "/" + zhuihao.getOffset());
      // A note of "2" marks a win: the bonus texts and win icon replace the issue, and any other
      // note keeps the issue. The status text shows only when getPageSize() is 0. The click
      // listener is set on every bind, so a recycled row opens its current item.
      if (!zhuihao.getNote().equals("2"))
      {
        ((MyZhuihaoViewHolder) holder).winIcon.setVisibility(View.INVISIBLE);
        ((MyZhuihaoViewHolder) holder).issue.setVisibility(View.VISIBLE);
        ((MyZhuihaoViewHolder) holder).bonusText.setVisibility(View.GONE);
        ((MyZhuihaoViewHolder) holder).bonus2Text.setVisibility(View.GONE);
      }
      else
      {
        ((MyZhuihaoViewHolder) holder).winIcon.setVisibility(View.VISIBLE);
        ((MyZhuihaoViewHolder) holder).issue.setVisibility(View.GONE);
        ((MyZhuihaoViewHolder) holder).bonusText.setVisibility(View.VISIBLE);
        ((MyZhuihaoViewHolder) holder).bonus2Text.setVisibility(View.VISIBLE);
        ((MyZhuihaoViewHolder) holder).bonusText.setText(zhuihao.getDescription());
      }
      ((MyZhuihaoViewHolder) holder).statusText.setVisibility(zhuihao.getPageSize() == 0 ? View.VISIBLE : View.GONE);
      ((MyZhuihaoViewHolder) holder).progressBar.setMax(zhuihao.getOffset());
      ((MyZhuihaoViewHolder) holder).progressBar.setProgress(zhuihao.getTotalCount());
      ((MyZhuihaoViewHolder) holder).bodyLayout.setOnClickListener(new MyZhuihaoItemClickListener(this, zhuihao));
    }

    return convertView;
  }
}
