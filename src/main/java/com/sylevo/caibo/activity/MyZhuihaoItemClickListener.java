/*
 * Opens MyZhuihaoDetailActivity for a tapped row. The intent is built from the captured record's
 * getSummary() and getBadge() values, and started with request code 1 so the list screen gets the
 * result back.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.lottery.bet.ConfigBean;

final class MyZhuihaoItemClickListener
  implements View.OnClickListener
{
  final MyZhuihaoAdapter adapter;
  final ConfigBean zhuihao;

  MyZhuihaoItemClickListener(MyZhuihaoAdapter adapter, ConfigBean zhuihao)
  {
    this.adapter = adapter;
    this.zhuihao = zhuihao;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.activity.startActivityForResult(MyZhuihaoDetailActivity.newIntent(this.adapter.activity.context, this.zhuihao.getSummary(), this.zhuihao.getBadge()), 1);
  }
}
