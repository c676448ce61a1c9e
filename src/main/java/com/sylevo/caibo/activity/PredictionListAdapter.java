/*
 * Feeds a list of Tweet items to a list view, drawing each item as either a prediction row of
 * number cells or a news row. typeNews1 values "3", "4" and "5" pick the prediction row, where
 * intro is a comma-separated list spread over up to two rows of cells. Any other value picks the
 * news row, with image, title, comment count and intro. Views are reused through a
 * NumberViewHolder stored as the view tag, so each bind must rewrite the row it shows.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.Tweet;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

public final class PredictionListAdapter extends BaseAdapter
{
  /**
   * Read by getCount, getItem and getView on every call, and replaced only by setItems.
   */
  ArrayList<Tweet> items;
  Context context;
  LayoutInflater mInflater;

  public PredictionListAdapter(ArrayList<Tweet> items, Context context)
  {
    this.items = items;
    this.context = context;
    this.mInflater = LayoutInflater.from(context);
  }

  // blueIndex is the index of the blue separator (-1 if none); numbers after it are drawn blue
  private void applyPredictionStyle(int blueIndex, int index, TextView cell, String number)
  {
    cell.setText(number);
    // The "蓝" separator cell itself gets the blue background with white text.
    if (number.equals("蓝"))
    {
      cell.setBackgroundResource(R.drawable.yuceitem_blue);
      cell.setTextColor(this.context.getResources().getColor(R.color.white));
    }
    else if (!StringUtils.isEmpty(number))
    {
      // Example: intro "1,2,蓝,3" gives blueIndex 2. Index 3 ("3") is drawn blue, and indices 0 and
      // 1 red.
      if ((blueIndex != -1) && (index > blueIndex))
        cell.setBackgroundResource(R.drawable.yuceitem_blue);
      else
        cell.setBackgroundResource(R.drawable.yuceitem_red);
      cell.setTextColor(this.context.getResources().getColor(R.color.white));
    }
    else
    {
      // Empty entries get the plain cell, with red text, or blue text past the separator.
      cell.setBackgroundResource(R.drawable.yuceitem_num);
      cell.setTextColor(this.context.getResources().getColor(R.color.red));
      if ((blueIndex != -1) && (index > blueIndex))
        cell.setTextColor(this.context.getResources().getColor(R.color.blue));
    }
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    int k = 0;
    NumberViewHolder holder;
    if (convertView == null)
    {
      convertView = this.mInflater.inflate(R.layout.tweetnews_listitem_layout, null);
      holder = new NumberViewHolder();
      holder.icon = ((ImageView)convertView.findViewById(R.id.tweetnews_listitem_img));
      holder.noteText = ((TextView)convertView.findViewById(R.id.tweetnews_listitem_abstract));
      holder.valueText = ((TextView)convertView.findViewById(R.id.tweetnews_listitem_comment));
      holder.nameText = ((TextView)convertView.findViewById(R.id.tweetnews_listitem_title));
      holder.row2 = ((LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_ll_tweet));
      holder.row1 = ((LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_ll_yuce));
      holder.panel1 = ((LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_yuce_ll_rowone));
      // Every child of the first row adds one cell, so textViews1 has one entry per child.
      for (int n = 0; n < holder.panel1.getChildCount(); n++)
      {
        TextView cell = (TextView)((LinearLayout)holder.panel1.getChildAt(n)).findViewById(R.id.tweetnews_yuce_item_tv);
        holder.textViews1.add(cell);
      }
      holder.panel2 = ((LinearLayout)convertView.findViewById(R.id.tweetnews_listitem_yuce_ll_rowtwo));
      // the last child of the second row holds no number
      for (int m = 0; m < holder.panel2.getChildCount(); m++)
        if (m != holder.panel2.getChildCount() - 1)
        {
          TextView cell = (TextView)((LinearLayout)holder.panel2.getChildAt(m)).findViewById(R.id.tweetnews_yuce_item_tv);
          holder.textViews2.add(cell);
        }
      holder.labelText = ((TextView)convertView.findViewById(R.id.tweetnews_listitem_tv_lotteryName));
      holder.valueText2 = ((TextView)convertView.findViewById(R.id.tweetnews_listitem_tv_issue));
      convertView.setTag(holder);
    }
    else
    {
      holder = (NumberViewHolder)convertView.getTag();
    }
    Tweet tweet = this.items.get(position);
    String str = "";
    // typeNews1 must not be null. Any value other than the three leaves str empty and selects the
    // news row.
    if (tweet.typeNews1.equals("3"))
      str = "双色球";
    else if (tweet.typeNews1.equals("4"))
      str = "大乐透";
    else if (tweet.typeNews1.equals("5"))
      str = "3D";
    if (str.length() > 0)
    {
      // Both rows are set every time because the view may be
      // recycled from the other row type.
      holder.row2.setVisibility(View.GONE);
      holder.row1.setVisibility(View.VISIBLE);
      holder.labelText.setText(str);
      holder.valueText2.setText(tweet.issue + " 期");
      String[] arrayOfString = tweet.intro.split(",");
      // j stays -1 unless some comma-separated entry equals "蓝" exactly, and contains is only a
      // quick pre-check.
      int j = -1;
      if (tweet.intro.contains("蓝"))
      {
        for (int i = 0; i < arrayOfString.length; i++)
        {
          if (arrayOfString[i].equals("蓝"))
          {
            j = i;
            break;
          }
        }
      }
      // With 10 or fewer entries, only the first row is filled, so entries must not outnumber
      // textViews1. First-row cells past the last entry are blanked.
      if (arrayOfString.length <= 10)
      {
        for (; k < arrayOfString.length; k++)
          applyPredictionStyle(j, k, holder.textViews1.get(k), arrayOfString[k]);
        for (int i1 = arrayOfString.length; i1 < holder.textViews1.size(); i1++)
        {
          TextView cell = holder.textViews1.get(i1);
          cell.setText("");
          cell.setBackgroundResource(R.drawable.yuceitem_num);
        }
      }
      else if (arrayOfString.length > 10)
      {
        // Lists of 20 or more entries are cut to their first 19. For example, 25 entries become
        // 19.
        if (arrayOfString.length >= 20)
        {
          String[] arrayOfString2 = new String[19];
          for (int i2 = 0; i2 < 19; i2++)
            arrayOfString2[i2] = arrayOfString[i2];
          arrayOfString = arrayOfString2;
        }
        // The first row is filled completely. Entries after it go to the second row, at index
        // minus the first row's size.
        for (; k < holder.textViews1.size(); k++)
          applyPredictionStyle(j, k, holder.textViews1.get(k), arrayOfString[k]);
        for (int i4 = holder.textViews1.size(); i4 < arrayOfString.length; i4++)
          applyPredictionStyle(j, i4, holder.textViews2.get(i4 - holder.textViews1.size()), arrayOfString[i4]);
        // Second-row cells past the last entry are blanked. Example: with 10 cells in row one, 8
        // in row two and 15 entries, the loop runs over indices 15 to 17, which are second-row
        // cells 5 to 7.
        int i5 = holder.textViews1.size() + holder.textViews2.size();
        for (int i6 = arrayOfString.length; i6 < i5; i6++)
        {
          TextView cell = holder.textViews2.get(i6 - holder.textViews1.size());
          cell.setText("");
          cell.setBackgroundResource(R.drawable.yuceitem_num);
        }
      }
    }
    else
    {
      holder.row2.setVisibility(View.VISIBLE);
      holder.row1.setVisibility(View.GONE);
      AppStorage.loadImage(this.context, tweet.imageS, holder.icon, R.drawable.tweetnews_preview, null);
      holder.nameText.setText(tweet.newsTitle);
      // The count is shown only when positive. Zero or less sets empty text, so a recycled view
      // does not keep an old count.
      if (tweet.countPl > 0)
        holder.valueText.setText(tweet.countPl + "评论");
      else
        holder.valueText.setText("");
      holder.noteText.setText(tweet.intro);
    }
    return convertView;
  }

  /**
   * Only replaces the list reference. The list view shows the new items once the adapter is told
   * its data changed.
   */
  public final void setItems(ArrayList<Tweet> items)
  {
    this.items = items;
  }
}
