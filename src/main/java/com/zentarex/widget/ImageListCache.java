/*
 * Holds one process-wide list of face codes and their drawable ids, built once by getInstance;
 * addImages then overlays each code found in a Spannable with an ImageSpan of its picture.
 */
package com.zentarex.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;

/**
 * 表情列表：表情图片 f01..f84（drawable），文字中以 "[f01]" 这样的代码表示。
 * addImages 把文字里的表情代码显示为图片。
 */
public final class ImageListCache {

	static final int FACE_COUNT = 84;
	private static ImageListCache instance;

	private final Context context;
	private final ArrayList<String> codes = new ArrayList<String>();
	private final ArrayList<Integer> resIds = new ArrayList<Integer>();

	private ImageListCache(Context context) {
		// The application context is kept, since this singleton outlives any one activity.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		for (int i = 1; i <= FACE_COUNT; i++) {
			String name = faceName(i);
			int resId = this.context.getResources().getIdentifier(name, "drawable", this.context.getPackageName());
			// Names with no drawable are skipped, so list index i need not be face i+1.
			if (resId != 0) {
				codes.add("[" + name + "]");
				resIds.add(Integer.valueOf(resId));
			}
		}
	}

	static String faceName(int i) {
		// Always two digits: 5 gives "f05" and 12 gives "f12".
		return i < 10 ? "f0" + i : "f" + i;
	}

	public static synchronized ImageListCache getInstance(Context context) {
		if (instance == null) {
			instance = new ImageListCache(context);
		}
		return instance;
	}

	public int getCount() {
		return codes.size();
	}

	/** The code that stands for face i in text. */
	public String getItem(int i) {
		return codes.get(i);
	}

	public int getResId(int i) {
		return resIds.get(i).intValue();
	}

	/** Shows every face code in the text as its picture. */
	public void addImages(Spannable text) {
		String s = text.toString();
		for (int i = 0; i < codes.size(); i++) {
			String code = codes.get(i);
			// Each search restarts after the end of the last hit, so matches never overlap and
			// every hit gets its own span.
			for (int at = s.indexOf(code); at >= 0; at = s.indexOf(code, at + code.length())) {
				text.setSpan(new ImageSpan(context, resIds.get(i).intValue()), at, at + code.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
