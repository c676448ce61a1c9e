/*
 * Shows StrategyForecastActivity's forecastItems as rows of two texts. It reads the list on every
 * call, so updates appear once the adapter is notified.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.model.MatchInfo;
import com.sylevo.zgzcw.R;

public final class ForecastAdapter extends BaseAdapter {
    public ForecastAdapter(final StrategyForecastActivity activity, final Context context) {
        super();
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.activity.forecastItems.size();
    }

    @Override
    public final Object getItem(final int n) {
        return this.activity.forecastItems.get(n);
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        ForecastViewHolder tag;
        // Rows are inflated once and keep their two text views in a ForecastViewHolder tag, so
        // recycled rows skip the findViewById lookups.
        if (inflate == null) {
            tag = new ForecastViewHolder(this.activity);
            // Inflating with a null parent means the layout's root gets no layout parameters from
            // the list at this point.
            inflate = this.inflater.inflate(R.layout.jn_chooselottery_layout_item, null);
            tag.lotteryNameText = (TextView) inflate.findViewById(R.id.chooselottery_lotteryname);
            tag.issueText = (TextView) inflate.findViewById(R.id.chooselottery_issue);
            inflate.setTag(tag);
        } else {
            tag = (ForecastViewHolder) inflate.getTag();
        }
        final MatchInfo matchInfo = this.activity.forecastItems.get(n);
        // The name text shows matchId, and the issue text uses homeTeam with a period suffix; for
        // example, homeTeam "123" shows "123期".
        tag.lotteryNameText.setText(matchInfo.matchId);
        // When homeTeam is empty the issue text is cleared. A null homeTeam throws.
        if (matchInfo.homeTeam.length() > 0) {
            tag.issueText.setText(matchInfo.homeTeam + "期");
        } else {
            tag.issueText.setText("");
        }
        return inflate;
    }

    final StrategyForecastActivity activity;
    Context context;
    LayoutInflater inflater;
}
