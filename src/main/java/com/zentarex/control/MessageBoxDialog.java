/*
 * Shows a choice dialog built from a MessageContent. Up to five entries appear as buttons in
 * separate rows; six or more appear in a scrolling list. The constructors chain to one that sets a
 * fixed default title, inflates the layout, hides the confirm button and divider, and calls
 * setupButtons with the entry count. Button, cancel and list-row clicks become onEvent calls on
 * the BetCallback, with the entry index as payload, and button clicks do not dismiss the dialog.
 * show rebuilds the selection lists that MessageBoxItemListener updates, so it must run before any
 * row is clicked.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.Collections;

public final class MessageBoxDialog extends BaseDialog implements
		View.OnClickListener {
	/**
	 * Holds the entries in display order; index i maps to button i or to list row i.
	 */
	MessageContent content;
	BetCallback listener;
	LayoutInflater inflater;
	private LinearLayout row1, row2, row3, row4, row5, listContainer,
			buttonRow;
	private Button button1, button2, button3, button4, button5;
	MessageBoxAdapter listAdapter;
	private ArrayList<Button> buttons;
	private Button confirmButton;
	private Button cancelButton;
	private String titleText;
	private ListView listView;
	private TextView titleView;
	/**
	 * Positions chosen in multi-select mode, kept in click order until confirm sorts them. The
	 * list is recreated on every show.
	 */
	ArrayList<Integer> selectedIndexes;
	/**
	 * One flag per entry, parallel to content.items; every show rebuilds it with all values false.
	 */
	ArrayList<Boolean> checkedStates;
	View divider;
	
	/**
	 * The constructor sets this to false. When it is true, list rows toggle instead of closing the
	 * dialog, and confirm reports the collected indexes.
	 */
	boolean multiSelect;		//决定创建多选还是单选对话框

	@SuppressWarnings("unused")
	private int buttonMode = 2;
	private Context dialogContext;

	
	/**
	 * The byte parameter is never read; it only gives this constructor a signature distinct from
	 * the public three-argument one.
	 */
	private MessageBoxDialog(Context context, MessageContent content,
			BetCallback listener, byte dummy) {
		this(context, content, listener, "选择操作");
	}

	public MessageBoxDialog(Context context, MessageContent content,
			BetCallback listener) {
		this(context, content, listener, (byte) 0);
	}

	private MessageBoxDialog(Context context, MessageContent content,
			BetCallback listener, String title) {
		super(context);
		this.content = content;
		this.listener = listener;
		this.dialogContext = context;
		multiSelect = false;
		titleText = title;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setCanceledOnTouchOutside(false);
		inflateContent(R.layout.control_messagebox);
		setContentView(getContentView());
		// Buttons are kept in row order, so index i in setupButtons and in the events matches
		// entry i.
		buttons = new ArrayList<Button>();
		row1 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin1);
		row2 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin2);
		row3 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin3);
		row4 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin4);
		row5 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin5);
		listContainer = (LinearLayout) findViewById(R.id.comtral_messagebox_lin6);
		buttonRow = (LinearLayout) findViewById(R.id.comtral_messagebox_lin_button);
		button1 = (Button) findViewById(R.id.comtral_messagebox_btn1);
		button2 = (Button) findViewById(R.id.comtral_messagebox_btn2);
		button3 = (Button) findViewById(R.id.comtral_messagebox_btn3);
		button4 = (Button) findViewById(R.id.comtral_messagebox_btn4);
		button5 = (Button) findViewById(R.id.comtral_messagebox_btn5);
		confirmButton = (Button) findViewById(R.id.contral_messagebox_btn_ok);
		cancelButton = (Button) findViewById(R.id.contral_messagebox_btn_quxiao);
		divider = findViewById(R.id.messagebox_divider);
		titleView = (TextView) findViewById(R.id.messageboxtitle);
		titleView.setText(titleText);
		listView = (ListView) findViewById(R.id.comtral_messagebox_listview6);
		// Confirm starts hidden together with its divider, which leaves cancel as the only bottom
		// button, with a background of its own.
		confirmButton.setVisibility(View.GONE);
		divider.setVisibility(View.GONE);
		cancelButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);

		this.buttons.add(button1);
		this.buttons.add(button2);
		this.buttons.add(button3);
		this.buttons.add(button4);
		this.buttons.add(button5);

		// Sizes 0 to 5 map to the same number of button rows; any larger size, such as 7, falls to
		// 6 and switches to list mode.
		switch (content.items.size()) {
		case 0:
			setupButtons(0);
			break;
		case 1:
			setupButtons(1);
			break;
		case 2:
			setupButtons(2);
			break;
		case 3:
			setupButtons(3);
			break;
		case 4:
			setupButtons(4);
			break;
		case 5:
			setupButtons(5);
			break;
		default:
			setupButtons(6);
			break;
		}
	}

	private void initCheckedStates() {
		// Adds one false per entry, so checkedStates must already be an empty list; show creates
		// it just before calling this.
		for (int index = 0; index < content.items.size(); index++) {
			this.checkedStates.add(false);
		}
	}

	private void setupButtons(int row) {
		// Each case makes the first n rows visible and copies entries 0 to n-1 into the buttons,
		// casting each as String or Spanned by its type. Rows beyond n keep the visibility the
		// layout gives them, and a count of 0 shows no row.
		switch (row) {
		case 1:
			this.row1.setVisibility(android.view.View.VISIBLE);
			if (MessageBoxDialog.isTextItem(this.content, 0))
				this.button1.setText((String) this.content.items.get(0));
			else
				this.button1.setText((Spanned) this.content.items.get(0));
			break;
		case 2:
			this.row1.setVisibility(android.view.View.VISIBLE);
			this.row2.setVisibility(android.view.View.VISIBLE);
			for (int i = 0; i < 2; i++) {
				if (MessageBoxDialog.isTextItem(this.content, i))
					this.buttons.get(i).setText(
							(String) this.content.items.get(i));
				else
					this.buttons.get(i).setText(
							(Spanned) this.content.items.get(i));
			}
			break;
		case 3:
			this.row1.setVisibility(android.view.View.VISIBLE);
			this.row2.setVisibility(android.view.View.VISIBLE);
			this.row3.setVisibility(android.view.View.VISIBLE);
			for (int i = 0; i < 3; i++) {
				if (MessageBoxDialog.isTextItem(this.content, i))
					this.buttons.get(i).setText(
							(String) this.content.items.get(i));
				else
					this.buttons.get(i).setText(
							(Spanned) this.content.items.get(i));
			}
			break;
		case 4:
			this.row1.setVisibility(android.view.View.VISIBLE);
			this.row2.setVisibility(android.view.View.VISIBLE);
			this.row3.setVisibility(android.view.View.VISIBLE);
			this.row4.setVisibility(android.view.View.VISIBLE);
			for (int i = 0; i < 4; i++) {
				if (MessageBoxDialog.isTextItem(this.content, i))
					this.buttons.get(i).setText(
							(String) this.content.items.get(i));
				else {
					this.buttons.get(i).setText(
							(Spanned) this.content.items.get(i));
				}
			}
			break;
		case 5:
			this.row1.setVisibility(android.view.View.VISIBLE);
			this.row2.setVisibility(android.view.View.VISIBLE);
			this.row3.setVisibility(android.view.View.VISIBLE);
			this.row4.setVisibility(android.view.View.VISIBLE);
			this.row5.setVisibility(android.view.View.VISIBLE);
			for (int i = 0; i < 5; i++) {
				if (MessageBoxDialog.isTextItem(this.content, i))
					this.buttons.get(i).setText(
							(String) this.content.items.get(i));
				else
					this.buttons.get(i).setText(
							(Spanned) this.content.items.get(i));
			}
			break;
		case 6:
			// List mode shows the list container. The adapter is also kept in a field so that show
			// and the item listener can refresh it.
			listContainer.setVisibility(android.view.View.VISIBLE);
			MessageBoxAdapter listAdapter = new MessageBoxAdapter(this);
			this.listAdapter = listAdapter;
			this.listView.setAdapter(listAdapter);
			this.listView.setOnItemClickListener(new MessageBoxItemListener(
					this));
			break;
		}
		// Listeners go on every button in all cases, including buttons left hidden.
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	public static boolean isTextItem(MessageContent content, int index) {
		// Throws IndexOutOfBoundsException if index is not below the entry count.
		return content.items.get(index) instanceof String;
	}

	public final void updateTitle(String newTitle) {
		// Keeps the stored title in step with the visible one.
		titleText = newTitle;
		titleView.setText(newTitle);
	}

	public final void setFirstButtonText(String text) {

		// Only the first button changes: it becomes disabled, grey, 13 sp and shows the given
		// text, so it acts as a label rather than a choice.
		if (buttons.size() >= 0) {
			for (int index = 0; index < this.buttons.size(); index++) {

				if (index == 0) {
					buttons.get(index).setEnabled(false);
					buttons.get(index).setTextColor(Color.GRAY);
					buttons.get(index).setText(text);
					buttons.get(index).setTextSize(13f);
				}
			}
		}
	}

	public final void onClick(View clickedView) {
		// Button n reports event 4 with index n-1. List rows use the same code in single-select
		// mode, so the callback handles both alike.
		if (clickedView.equals(button1)) {
			listener.onEvent(4, 0);
		} else if (clickedView.equals(button2)) {
			listener.onEvent(4, 1);
		} else if (clickedView.equals(button3)) {
			listener.onEvent(4, 2);
		} else if (clickedView.equals(button4)) {
			listener.onEvent(4, 3);
		} else if (clickedView.equals(button5)) {
			listener.onEvent(4, 4);
		} else if (clickedView.equals(this.cancelButton)) {
			// Cancel reports event 5, and closing the dialog is left to the callback.
			listener.onEvent(5, 0);
		} else if (clickedView.equals(this.confirmButton)) {
			if (this.multiSelect) {
				// Sorting makes the reported indexes ascending whatever the click order; clicks on
				// 4, 1 and 3 report [1, 3, 4].
				Collections.sort(this.selectedIndexes);
				listener.onEvent(10, this.selectedIndexes);
			}
			else
				listener.onEvent(9, 0);
		}
	}

	public final void show() {
		super.show();
		// Both lists are recreated after each super.show, so selections from an earlier showing
		// are dropped.
		this.selectedIndexes = new ArrayList<Integer>();
		this.checkedStates = new ArrayList<Boolean>();
		this.initCheckedStates();
		// Only list mode creates an adapter; in button mode it stays null.
		if (listAdapter != null) this.listAdapter.notifyDataSetChanged();
	}
}
