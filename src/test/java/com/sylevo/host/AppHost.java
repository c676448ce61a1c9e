package com.sylevo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the part of Android for the README's start command: starts the backend stand-in, launches
 * the manifest's launcher activity with its Application (or the activity named by -Dapp.open, with
 * -Dapp.extras=key=value,...), runs the main looper past the app's delays, follows the activities
 * and services the app starts, prints the screen shown with its visible texts and saves a PNG of
 * it under target/. -Dapp.steps="type:id=text;click:id;click:text:Label;back;wait:5" then acts on
 * the screen as a user would, printing it after each step. Run with -Dtest=AppHost.
 */
public class AppHost {
    static final String MANIFEST = "src/main/AndroidManifest.xml";
    static final String PACKAGE = "com.sylevo.zgzcw";

    @Test
    public void start() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
        Matcher app = Pattern.compile("<application[^>]*android:name=\"([\\w.]+)\"").matcher(xml);
        List<String> needed = new ArrayList<String>();
        if (app.find()) {
            needed.add(app.group(1));
        }
        needed.add(target(xml));
        for (String name : needed) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("START: " + name + " is missing from the build");
                return;
            }
        }
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("START failed: " + failure.getTrace());
        }
    }

    /** The class to open: -Dapp.open, or the activity whose intent filter is MAIN/LAUNCHER. */
    static String target(String manifest) {
        String open = System.getProperty("app.open", "");
        if (!open.isEmpty()) {
            return open;
        }
        Matcher m = Pattern.compile("<activity\\s[^>]*android:name=\"([\\w.]+)\"[^>]*>((?:(?!</activity>).)*)</activity>",
                Pattern.DOTALL).matcher(manifest);
        while (m.find()) {
            if (m.group(2).contains("android.intent.category.LAUNCHER")) {
                return m.group(1);
            }
        }
        throw new IllegalStateException("no launcher activity in " + MANIFEST);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        final List<Activity> stack = new ArrayList<Activity>();
        int shots;

        @Test
        public void run() throws Exception {
            startBackend();
            String xml = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(RuntimeEnvironment.getApplication(), target(xml));
            for (String pair : System.getProperty("app.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            launch(intent);
            settle(Integer.getInteger("app.wait", 6));
            show("start");
            for (String step : System.getProperty("app.steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    step(step.trim());
                    show(step.trim());
                }
            }
        }

        void startBackend() {
            try {
                Class<?> backend = Class.forName("com.sylevo.backend.BackendServer");
                backend.getMethod("startDefault").invoke(null);
                System.out.println("backend stand-in started");
            } catch (ClassNotFoundException e) {
                System.out.println("no backend stand-in in the build");
            } catch (Exception e) {
                System.out.println("backend stand-in failed: " + e);
            }
        }

        void launch(Intent intent) throws Exception {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller.get());
            // Android lists the app's task with this activity on top (the app asks for it).
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = component;
            shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(task));
            System.out.println("-> started " + cls.getName());
            if (controller.get() instanceof TabActivity) {
                // Android shows the current tab's activity inside the tab host; here it is opened on top.
                TabHost tabs = ((TabActivity) controller.get()).getTabHost();
                Intent content = tabs.getCurrentTab() < 0 ? null
                        : shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
                if (content != null && content.getComponent() != null) {
                    System.out.println("-> tab content of " + cls.getSimpleName() + ":");
                    launch(content);
                }
            }
        }

        /** Runs the main looper for the given seconds, following what the app starts meanwhile. */
        void settle(int seconds) throws Exception {
            ShadowApplication shadowApp = shadowOf((Application) RuntimeEnvironment.getApplication());
            for (int i = 0; i < seconds * 2; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(200); // lets the app's worker threads (requests to the stand-in) answer
                Intent service;
                while ((service = shadowApp.getNextStartedService()) != null) {
                    startService(service);
                }
                Intent next;
                while ((next = shadowApp.getNextStartedActivity()) != null) {
                    if (next.getComponent() == null) {
                        System.out.println("-> intent with no component: " + next);
                        continue;
                    }
                    try {
                        launch(next);
                    } catch (ClassNotFoundException e) {
                        System.out.println("-> " + next.getComponent().getClassName() + " is missing from the build");
                    }
                }
                stack.removeIf(Activity::isFinishing);
            }
        }

        void startService(Intent intent) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            try {
                Class<? extends Service> cls = Class.forName(name).asSubclass(Service.class);
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
                System.out.println("-> service " + name);
            } catch (Exception e) {
                System.out.println("-> service " + name + " not started: " + e);
            }
        }

        Activity top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        void step(String step) throws Exception {
            Activity activity = top();
            if (activity == null) {
                System.out.println("no activity for step " + step);
                return;
            }
            View root = activity.getWindow().getDecorView();
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.startsWith("wait:")) {
                settle(Integer.parseInt(step.substring(5)));
                return;
            } else if (step.startsWith("type:")) {
                String[] parts = step.substring(5).split("=", 2);
                View view = byId(activity, parts[0]);
                if (view instanceof EditText) {
                    ((EditText) view).setText(parts[1]);
                } else {
                    System.out.println("no text field " + parts[0]);
                }
            } else if (step.startsWith("click:text:")) {
                View view = byText(root, step.substring(11));
                click(view, step);
            } else if (step.startsWith("click:")) {
                click(byId(activity, step.substring(6)), step);
            }
            settle(Integer.getInteger("app.stepwait", 3));
        }

        static void click(View view, String step) {
            if (view == null) {
                System.out.println("nothing to click for " + step);
                return;
            }
            // A view that reads touches itself (e.g. HomeButton) gets a finger's tap, as on a device.
            if (!view.isClickable() && tap(view)) {
                return;
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }

        /** Touch down then up on the view; false if the view does not take the touch. */
        static boolean tap(View view) {
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
            boolean taken = view.dispatchTouchEvent(down);
            down.recycle();
            if (taken) {
                MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
                view.dispatchTouchEvent(up);
                up.recycle();
            }
            return taken;
        }

        static View byId(Activity activity, String name) {
            int id = activity.getResources().getIdentifier(name, "id", PACKAGE);
            return id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        }

        static View byText(View view, String text) {
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = byText(group.getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        void show(String label) throws Exception {
            Activity activity = top();
            if (activity == null) {
                System.out.println("SCREEN after " + label + ": no activity");
                return;
            }
            View root = activity.getWindow().getDecorView().getRootView();
            StringBuilder texts = new StringBuilder();
            collect(activity, root, texts);
            System.out.println("SCREEN after " + label + ": " + activity.getClass().getName());
            System.out.print(texts);
            int w = root.getWidth() > 0 ? root.getWidth() : 480;
            int h = root.getHeight() > 0 ? root.getHeight() : 800;
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", shots++, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (saved " + png.getPath() + ")");
        }

        static void collect(Activity activity, View view, StringBuilder out) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                String id = view.getId() > 0 ? name(activity, view.getId()) : "";
                if (text != null && text.length() > 0) {
                    out.append("  [").append(view.getClass().getSimpleName()).append(id.isEmpty() ? "" : " " + id)
                            .append("] ").append(text.toString().replace('\n', ' ')).append('\n');
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(activity, group.getChildAt(i), out);
                }
            }
        }

        static String name(Activity activity, int id) {
            try {
                return activity.getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return "";
            }
        }
    }
}
