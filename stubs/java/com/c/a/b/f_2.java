package com.c.a.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.c.a.b.f.b_2;
import com.c.a.b.f.c_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the image loader library's loader singleton (the app calls it under short names).
 * It hands the loading on to Picasso: a() is the instance, a(config) initialises it, b() tells
 * whether it is initialised, c() is the disc cache, and a(url, view, options, listener, progress)
 * shows the image of url in the view, telling the listeners. A loaded image is also written to
 * the disc cache file of its url.
 */
public final class f_2 {

	private static f_2 instance;
	private g_2 config;
	private DiscCache discCache;
	/** Picasso holds its targets weakly; they are kept here until the load ends. */
	private final Set<Target> pending = new HashSet<Target>();

	public static synchronized f_2 a() {
		if (instance == null) {
			instance = new f_2();
		}
		return instance;
	}

	public synchronized void a(g_2 config) {
		if (this.config == null) {
			this.config = config;
			File dir = new File(config.context.getCacheDir(), "images");
			dir.mkdirs();
			discCache = new DiscCache(dir);
		}
	}

	public boolean b() {
		return config != null;
	}

	public DiscCache c() {
		return discCache;
	}

	public void a(final String url, final ImageView view, d_2 options, final c_2 listener, final b_2 progress) {
		if (listener != null) {
			listener.a();
		}
		Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				pending.remove(this);
				save(url, bitmap);
				view.setImageBitmap(bitmap);
				if (progress != null) {
					// Progress comes once here, as (1, 1), after the image has loaded, not step by
					// step while the download runs as the library reports it.
					progress.a(1, 1);
				}
				if (listener != null) {
					listener.a(url);
				}
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				pending.remove(this);
				if (listener != null) {
					listener.b();
				}
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		};
		pending.add(target);
		Picasso.with(view.getContext()).load(url).config(options != null ? options.config : Bitmap.Config.ARGB_8888)
				.into(target);
	}

	private void save(String url, Bitmap bitmap) {
		if (discCache == null) {
			return;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(discCache.a(url));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
