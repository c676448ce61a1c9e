/*
 * Binds activity.messages into chat rows. Each row layout holds both a right-hand block for the
 * user and a left-hand block for the server. getView shows one block and hides the other by
 * comparing the message sender with the current account's userId. Row views are looked up once per
 * inflated layout and cached in its tag. Pictures the user sent are loaded through AppStorage with
 * a BlurScaleTransformation sized to the image view, and tapping one opens a preview.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;

final class ServerFAQAdapter extends BaseAdapter
{
	final ServerFAQActivity activity;

	ServerFAQAdapter(ServerFAQActivity a)
	{
		activity = a;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount()
	{
		return activity.messages.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position)
	{
		return activity.messages.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the ID, so IDs are not stable when the list changes.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ServerFAQViewHolder holder;
		if(convertView == null)
		{
			holder = new ServerFAQViewHolder(activity);
			LayoutInflater li = LayoutInflater.from(activity.getApplicationContext());
			convertView = li.inflate(R.layout.serverdialog_item_layout_mbp, null);
			
			holder.mineContent = (TextView)convertView.findViewById(R.id.serverdialog_item_tv_mycontent);
			holder.mineTime = (TextView)convertView.findViewById(R.id.serverdialog_tv_mytime);
			holder.serverContent = (TextView)convertView.findViewById(R.id.serverdialog_item_tv_servercontent);
			holder.serverTime = (TextView)convertView.findViewById(R.id.serverdialog_tv_servertime);
			holder.mineLayout = (LinearLayout)convertView.findViewById(R.id.serverdialog_item_ll_mine);
			holder.serverLayout = (LinearLayout)convertView.findViewById(R.id.serverdialog_item_ll_server);
			
			holder.picLayout = (LinearLayout)convertView.findViewById(R.id.serverdialog_imgbtn_downloadimgll);
			holder.picImage = (ImageView)convertView.findViewById(R.id.serverdialog_imgbtn_downloadimg);
			holder.minePicTime = (TextView)convertView.findViewById(R.id.serverdialog_tv_mytime_pic);
			
			// Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
		}
		else
		{
			holder = (ServerFAQViewHolder)convertView.getTag();
		}
		final MailMessage message = activity.messages.get(position);
		// Both the current account and message.senderId must be non-null, since equals is called
		// on senderId against the account's userId.
		final LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		// 自己发出的消息显示在右侧，客服回复显示在左侧
        if(message.senderId.equals(account.userId))
        {
        	holder.mineLayout.setVisibility(View.VISIBLE);
            holder.serverLayout.setVisibility(View.GONE);
            holder.mineTime.setText(message.createDate);
            // Empty text hides both the text and its timestamp, so a picture-only message shows
            // just the picture block with its own time in minePicTime.
            if(StringUtils.isEmpty((Object) message.content))
            {
            	holder.mineContent.setVisibility(View.GONE);
            	holder.mineTime.setVisibility(View.GONE);
            }
            else
            {
            	holder.mineContent.setVisibility(View.VISIBLE);
            	holder.mineTime.setVisibility(View.VISIBLE);
            }
            
            holder.mineContent.setText(message.content);	
            
            // PIC
            holder.minePicTime.setText(message.createDate);
            if(!StringUtils.isEmpty((Object) message.imageUrl)){
            	
            	holder.picLayout.setVisibility(View.VISIBLE);
            	holder.picImage.setVisibility(View.VISIBLE);            
            	holder.minePicTime.setVisibility(View.VISIBLE);
            	
            	final ImageView imageView = holder.picImage;
            	AppStorage.loadImage(activity.context, message.imageUrl, imageView, -1, new BlurScaleTransformation(this, imageView));
            	// A fresh listener on each bind captures this row's message, so a recycled view
            	// opens the right image.
            	holder.picImage.setOnClickListener(new PreviewClickListener(this, message));
            }
            else
            {
            	holder.picLayout.setVisibility(View.GONE);
            	holder.picImage.setVisibility(View.GONE);
            	holder.minePicTime.setVisibility(View.GONE); 
        	}
        }
        else
        {
        	// Every visibility is set in both branches because rows are recycled; leaving one out
        	// would show a previous message's picture or block.
        	holder.picLayout.setVisibility(View.GONE);
        	holder.picImage.setVisibility(View.GONE);
        	holder.minePicTime.setVisibility(View.GONE); 
        	
        	holder.mineLayout.setVisibility(View.GONE);
            holder.serverLayout.setVisibility(View.VISIBLE);
            holder.serverContent.setText(message.content);
            holder.serverTime.setText(message.createDate);
        }
		
		return convertView;
	}
}
