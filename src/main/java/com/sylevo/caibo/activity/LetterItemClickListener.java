package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.zgzcw.R;

final class LetterItemClickListener implements AdapterView.OnItemClickListener {
	final SendLetterActivity activity;

	LetterItemClickListener(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Stores the record at the tapped row in mailMessage, which the copy option later reads;
		// the adapter must be cursor-backed.
		Cursor cursor = (Cursor) activity.adapter.getItem(position);
		activity.mailMessage = CaiboDatabaseDao.getInstance().readTimelineRecord(cursor, (MailMessage) null);
		new AlertDialog.Builder(activity).setTitle(R.string.choose_operation)
				.setItems(R.array.send_letter_choice,
						new LetterOperationClickListener(this)).show();
	}
}
