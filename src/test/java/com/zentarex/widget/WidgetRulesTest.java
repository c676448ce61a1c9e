/*
 * Checks widget rules under Robolectric. RichTextView marks mentions, topics and web addresses as
 * LinkSpans, and InfinitePagerAdapter reports a virtual page count. OptionItem's checked state can
 * return to a confirmed one, and ChaseSettingsDialog keeps its count between limits.
 */
package com.zentarex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.Spanned;
import android.view.View;

import com.zentarex.control.OptionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetRulesTest {

	@Test
	public void richTextMarksUsersTopicsAndLinksWithTheirTypes() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		RichTextView view = new RichTextView(activity);
		// Links are switched on before setText so that spans are added; the next test leaves them
		// off and gets none.
		view.setLinkEnabled(true);
		view.setText("@小明 看 #双色球# http://example.com/a?b=1 好");
		// The spans come back in text order: mention, topic, then address.
		LinkSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), LinkSpan.class);
		assertEquals(3, spans.length);
		assertEquals("@小明", spans[0].target);
		// Types are 1 for an @ mention, 2 for a topic between # marks and 3 for a web address,
		// which ends at the space before the final word.
		assertEquals(1, spans[0].type);
		assertEquals("#双色球#", spans[1].target);
		assertEquals(2, spans[1].type);
		assertEquals("http://example.com/a?b=1", spans[2].target);
		assertEquals(3, spans[2].type);
	}

	@Test
	public void richTextWithoutLinksKeepsPlainText() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		RichTextView view = new RichTextView(activity);
		view.setText("@小明");
		// Plain text, or spanned text without LinkSpans, both pass; only a LinkSpan over the
		// mention fails.
		assertFalse(view.getText() instanceof Spanned
				&& ((Spanned) view.getText()).getSpans(0, 3, LinkSpan.class).length > 0);
	}

	@Test
	public void infiniteAdapterWrapsPagesAndDoesNotLoopOnePage() {
		InfinitePagerAdapter adapter = new InfinitePagerAdapter(pages(3));
		// Three real pages become HALF*2 virtual ones, and virtual position 7 maps to 7 mod 3 = 1.
		assertEquals(InfinitePagerAdapter.HALF * 2, adapter.getCount());
		assertEquals(1, adapter.toRealPosition(7));
		// A single page is not multiplied, so it cannot be swiped round in a loop.
		assertEquals(1, new InfinitePagerAdapter(pages(1)).getCount());
	}

	@Test
	public void optionCheckedStateReturnsToTheConfirmedOne() {
		OptionItem item = new OptionItem("全部", false, 1, 1);
		item.setChecked(true);
		// getOriginal keeps the constructor's false while the visible check changes.
		assertFalse(item.getOriginal());
		// setConfirmed makes the current state, true, the one getOriginal returns, so unchecking
		// and then restoring gives true again.
		item.setConfirmed(item.isChecked());
		item.setChecked(false);
		item.setChecked(item.getOriginal());
		assertTrue(item.isChecked());
		assertEquals("全部", item.getValue());
	}

	@Test
	public void chaseCountStaysWithinZeroAndTheMaximum() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		final Object[] confirmed = new Object[1];
		// The listener records what and the first argument as "what:arg" and returns true.
		ChaseSettingsDialog dialog = new ChaseSettingsDialog(activity, (what, args) -> {
			confirmed[0] = what + ":" + args[0];
			return true;
		}, 3, 2, false);
		dialog.plusButton.performClick();
		dialog.plusButton.performClick();
		// Two plus clicks read 3 and the count goes no higher.
		assertEquals("3", dialog.countText.getText().toString());
		for (int i = 0; i < 4; i++)
			dialog.minusButton.performClick();
		// Four minus clicks from 3 stop at 0; the count never goes negative.
		assertEquals("0", dialog.countText.getText().toString());
		dialog.plusButton.performClick();
		dialog.okButton.performClick();
		// OK hands on what 11 with the final count, 1, as the first argument.
		assertEquals("11:1", confirmed[0]);
	}

	/**
	 * Only the page count and an identity view check are supplied, which is all the wrapper's
	 * counting needs.
	 */
	private static PagerAdapter pages(final int count) {
		return new PagerAdapter() {
			@Override
			public int getCount() {
				return count;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		};
	}
}
