package com.sylevo.host;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Temporary check by the resource helper; removed after use.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ResInflateCheckTmp {
    @Test
    public void inflateAll() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        LayoutInflater inf = LayoutInflater.from(a);
        int ok = 0, missing = 0, bad = 0;
        for (java.lang.reflect.Field f : com.sylevo.zgzcw.R.layout.class.getFields()) {
            try {
                inf.inflate(f.getInt(null), new FrameLayout(a), false);
                ok++;
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                if (c instanceof ClassNotFoundException || c instanceof NoClassDefFoundError) { missing++; System.out.println("MISSING " + f.getName() + ": " + c); }
                else { bad++; System.out.println("BAD " + f.getName() + ": " + t + " / " + c); }
            }
        }
        System.out.println("RESULT ok=" + ok + " missing=" + missing + " bad=" + bad);
    }
}
