/*
 * Supplies rows for MessageBoxDialog's list mode, which is used for six or more entries. It reads
 * the dialog's content items and inflater directly and reuses row views through a
 * MessageBoxViewHolder kept in each row's tag. Each row's text is set as a String or as a Spanned,
 * depending on the item's type.
 */
package com.zentarex.control;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

final class MessageBoxAdapter extends BaseAdapter {
	final MessageBoxDialog dialog;

	MessageBoxAdapter(MessageBoxDialog dlg) {
		super();
		this.dialog = dlg;
	}

	@Override
	public final int getCount() {
		return this.dialog.content.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the content item, and every id is 0, so callers
		// identify rows by position alone.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MessageBoxViewHolder holder;
		// A new row is inflated once and keeps its TextView in the holder; recycled rows skip the
		// view lookup.
		if (convertView == null) {
			convertView = this.dialog.inflater.inflate(
					R.layout.control_message_listview_item, null);
			holder = new MessageBoxViewHolder(this.dialog);
			holder.textView = ((TextView) convertView
					.findViewById(R.id.messagebox_listview_item_textview));
			convertView.setTag(holder);
		} else {
			holder = (MessageBoxViewHolder) convertView.getTag();
		}
		// Any item that is not a String is cast to Spanned, so an item of another type would throw
		// ClassCastException here.
		if (MessageBoxDialog.isTextItem(this.dialog.content, position)) {
			holder.textView.setText((String) this.dialog.content.items
					.get(position));
		} else {
			holder.textView.setText((Spanned) this.dialog.content.items
					.get(position));
		}
		return convertView;
	}
}
