/*
 * Runs the app off-device as a JUnit test. start() makes sure the Application class and the screen
 * to open can be loaded, then runs Session under Robolectric. Session keeps its own back stack of
 * Screen records and a map of running services; after each half second of main-looper time,
 * follow() turns what the app asked for into lifecycle calls on Robolectric controllers. The
 * shadows feed it: BindingContext forwards bindService to Session.bind, ShownToast records texts
 * at show time, RunningTasks answers from the stack's top. Steps find views front window first,
 * respect modal windows, and each is followed by show().
 */
package com.sylevo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the part of Android for the README's start command: starts the backend stand-in, launches
 * the manifest's launcher activity with its Application (or the activity named by -Dapp.open, with
 * -Dapp.extras), runs the main looper past the app's delays, follows the activities and services
 * the app starts and finishes (lifecycle, results, tabs, bound services), prints the screen shown
 * with its visible texts, dialogs, popups and toasts and saves a PNG of it under target/.
 * -Dapp.steps then acts on the screen as a user would (the steps are listed in the README),
 * printing it after each step. Run with -Dtest=AppHost.
 */
public class AppHost {
    /**
     * A relative path, so the run must start from the project directory.
     */
    static final String MANIFEST = "src/main/AndroidManifest.xml";
    /**
     * The package whose R ids byId resolves view names against.
     */
    static final String PACKAGE = "com.sylevo.zgzcw";

    @Test
    public void start() throws Exception {
        // The manifest is read as text and searched with regular expressions, not parsed as XML.
        String xml = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
        // Takes the android:name of the first application element; only names made of word
        // characters and dots match.
        Matcher app = Pattern.compile("<application[^>]*android:name=\"([\\w.]+)\"").matcher(xml);
        List<String> needed = new ArrayList<String>();
        if (app.find()) {
            needed.add(app.group(1));
        }
        needed.add(target(xml));
        // Class.forName checks that each class can be loaded; if one cannot, a note is printed and
        // start returns without failing.
        for (String name : needed) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("START: " + name + " is missing from the build");
                return;
            }
        }
        // JUnitCore runs Session with its own RobolectricTestRunner and shadow config; failures
        // are printed, not rethrown, so start itself passes.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("START failed: " + failure.getTrace());
        }
    }

    /** The class to open: -Dapp.open, or the activity whose intent filter is MAIN/LAUNCHER. */
    static String target(String manifest) {
        // A class given with -Dapp.open always wins over the manifest.
        String open = System.getProperty("app.open", "");
        if (!open.isEmpty()) {
            return open;
        }
        // DOTALL lets the body span lines; the tempered group stops the body at the first closing
        // activity tag, so each match covers one element.
        Matcher m = Pattern.compile("<activity\\s[^>]*android:name=\"([\\w.]+)\"[^>]*>((?:(?!</activity>).)*)</activity>",
                Pattern.DOTALL).matcher(manifest);
        while (m.find()) {
            // Only the LAUNCHER category is looked for in the body; the MAIN action is not
            // checked.
            if (m.group(2).contains("android.intent.category.LAUNCHER")) {
                return m.group(1);
            }
        }
        throw new IllegalStateException("no launcher activity in " + MANIFEST);
    }

    /** A shown activity: its controller, the intent and request code it came with, who gets its result. */
    static final class Screen {
        /**
         * The Robolectric controller that drives this activity's lifecycle calls.
         */
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        /**
         * The exact intent object the activity was started with; it is handed back with results so
         * receiveResult can match the request.
         */
        final Intent request;
        /**
         * -1 when the activity was not started for a result; finished() hands back results only
         * when this is 0 or more.
         */
        final int requestCode;
        /**
         * The screen that receives the result when this one finishes; null for the first screen,
         * for tabs and for open: steps.
         */
        final Screen caller;
        /** The tab screen this activity is shown inside (Android embeds a tab's activity in its host). */
        final Screen host;
        /**
         * Tab index to that tab's activity, kept while another tab shows so switching back reuses
         * the instance.
         */
        final Map<Integer, Screen> tabs = new HashMap<Integer, Screen>();
        /**
         * Results waiting for delivery, each as request intent, result code and data; resume()
         * delivers them before onResume.
         */
        final List<Object[]> results = new ArrayList<Object[]>();
        /**
         * The tab shown; -1 until showTab has run once.
         */
        int tab = -1;
        /**
         * Tracks the controller's stop state, so the session neither stops twice nor restarts a
         * screen that was never stopped.
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent request, int requestCode, Screen caller,
                Screen host) {
            this.controller = controller;
            this.activity = controller.get();
            this.request = request;
            this.requestCode = requestCode;
            this.caller = caller;
            this.host = host;
        }

        boolean gone() {
            // A tab activity is gone along with its host, even if it never finished itself.
            return activity.isFinishing() || (host != null && host.gone());
        }
    }

    /** bindService as Android does it for the app's own services: the running (or new) service's onBind binder. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class BindingContext extends ShadowContextImpl {
        /**
         * Static because Robolectric creates the shadow instances; run() sets it before anything
         * can bind.
         */
        static Session session;

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            // Only explicit intents are served from the session; implicit ones go straight to
            // Robolectric's handling.
            if (session != null && intent.getComponent() != null) {
                session.bind(intent);
            }
            // bind() registers the binder first, so Robolectric's own bindService hands that
            // binder to the connection.
            return super.bindService(intent, connection, flags);
        }
    }

    /** A toast's text as it is when shown: the app sets new text on one Toast and shows it again. */
    @Implements(Toast.class)
    public static class ShownToast extends ShadowToast {
        /**
         * Shared by every toast for the whole run; show() prints the entries it has not printed
         * yet.
         */
        static final List<String> texts = new ArrayList<String>();
        /**
         * Robolectric injects the Toast this shadow belongs to.
         */
        @RealObject
        Toast shown;

        @Implementation
        @Override
        protected void show() {
            // Robolectric's own record of the toast is kept as well.
            super.show();
            StringBuilder text = new StringBuilder();
            // A toast with a custom view gets its visible texts collected; a plain one has its
            // text read from ShadowToast's private field.
            if (shown.getView() != null) {
                Session.collect(shown.getView(), text);
            } else {
                text.append("  ").append((Object) ReflectionHelpers.getField(this, "text")).append('\n');
            }
            // The text is captured at show time because a later setText on the same Toast would
            // change what a later read returns.
            texts.add(text.toString());
        }
    }

    /**
     * getRunningTasks as Android answers it, on any thread and after the run too: the app's task with its top
     * activity, or the launcher's once none is left (the app's timers ask).
     */
    @Implements(ActivityManager.class)
    public static class RunningTasks extends ShadowActivityManager {
        /**
         * The component reported once the app has no activity left.
         */
        static final ComponentName LAUNCHER = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        /**
         * volatile because the app's timers read it from other threads while Session.task writes
         * it on the test thread.
         */
        static volatile ComponentName top = LAUNCHER;

        @Implementation
        @Override
        protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
            // Always one task whatever maxNum asks for, topped by the current value of top.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = top;
            return Collections.singletonList(task);
        }
    }

    /** The device's media store as its gallery hands on a pick: each image is its one picture, a small JPEG under DCIM. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The one image file every Uri of this provider stands for.
         */
        File picture;

        @Override
        public boolean onCreate() {
            // Written once when the provider is created, so a later query or open finds the file
            // already there.
            picture = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.jpg");
            try {
                Session.picture(picture);
            } catch (IOException e) {
                // An I/O failure is rethrown unchecked so provider creation fails at once.
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Exactly one row whatever the Uri or selection; only the DATA column gets the file
            // path, every other column is null.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? picture.getPath() : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every Uri opens the same file, read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert returns null, delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * NATIVE graphics makes View.draw produce real pixels for the saved PNGs; the config installs
     * the three shadows above for this runner.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {BindingContext.class, ShownToast.class, RunningTasks.class})
    public static class Session {
        // Bottom first; tab activities sit on the stack too, with host set, while their tab is
        // shown.
        final List<Screen> stack = new ArrayList<Screen>();
        // One instance per service class name, as on Android; start and bind both reuse an entry.
        final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
        // Keyed by object identity: follow() records the intent of each startActivityForResult,
        // and the same object later comes out of getNextStartedActivity, where launch looks it up.
        final Map<Intent, Integer> requestCodes = new IdentityHashMap<Intent, Integer>();
        // Counter that numbers the saved PNG files.
        int shots;
        // Grows across all services, so every onStartCommand gets a new start id.
        int startIds;
        // How many of ShownToast.texts have been printed already.
        int toastsShown;

        @Test
        public void run() throws Exception {
            // Set first, so bindService calls made while the first screen is created already reach
            // this session.
            BindingContext.session = this;
            startBackend();
            // Registered under the media authority, the one answerPicture checks gallery intents
            // against, so the Uri it hands back resolves to MediaProvider.
            Robolectric.buildContentProvider(MediaProvider.class).create("media");
            String xml = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
            // With app.extras empty the spec ends in a comma; String.split drops the trailing
            // empty part, so "X," gives just the class.
            launch(intent(target(xml) + "," + System.getProperty("app.extras", "")).setAction(Intent.ACTION_MAIN),
                    null, null);
            // app.wait counts seconds, 6 by default, giving 12 rounds of 500 ms looper time.
            settle(Integer.getInteger("app.wait", 6));
            show("start");
            // Splits on semicolons not preceded by a backslash, then unescapes: "type:a=x\;y;back"
            // gives the steps "type:a=x;y" and "back".
            for (String step : System.getProperty("app.steps", "").split("(?<!\\\\);")) {
                step = step.trim().replace("\\;", ";");
                if (!step.isEmpty()) {
                    step(step);
                    show(step);
                }
            }
        }

        /**
         * "Class,key=value,key=int:5,..." as an intent: values are Strings unless typed int:, long:, short:,
         * byte:, boolean:, double: or String[]:a|b|c; a comma inside a value is written \, .
         */
        static Intent intent(String spec) {
            // Splits on unescaped commas: "Foo,t=a\,b,n=int:5" gives "Foo", "t=a\,b" and
            // "n=int:5".
            String[] parts = spec.split("(?<!\\\\),");
            Intent intent = new Intent();
            intent.setClassName(RuntimeEnvironment.getApplication(), parts[0].trim());
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                // Parts without '=' or starting with '=' carry no key and are skipped.
                if (eq <= 0) {
                    continue;
                }
                String key = parts[i].substring(0, eq).trim();
                // Escaped commas are restored before the type prefix is read.
                String value = parts[i].substring(eq + 1).replace("\\,", ",");
                int colon = value.indexOf(':');
                // The prefix runs up to the first colon, which must not be at index 0; with no
                // colon, colon is -1 and plain is the whole value. "int:5" gives type int and
                // plain "5".
                String type = colon > 0 ? value.substring(0, colon) : "";
                String plain = value.substring(colon + 1);
                if (type.equals("int")) {
                    intent.putExtra(key, Integer.parseInt(plain));
                } else if (type.equals("long")) {
                    intent.putExtra(key, Long.parseLong(plain));
                } else if (type.equals("short")) {
                    intent.putExtra(key, Short.parseShort(plain));
                } else if (type.equals("byte")) {
                    intent.putExtra(key, Byte.parseByte(plain));
                } else if (type.equals("boolean")) {
                    intent.putExtra(key, Boolean.parseBoolean(plain));
                } else if (type.equals("double")) {
                    intent.putExtra(key, Double.parseDouble(plain));
                } else if (type.equals("String[]")) {
                    // Limit -1 keeps empty trailing elements: "a||" gives three strings, the last
                    // two empty.
                    intent.putExtra(key, plain.split("\\|", -1));
                } else {
                    // An unknown prefix keeps the whole value, so "a:b" is stored as the String
                    // "a:b".
                    intent.putExtra(key, value);
                }
            }
            return intent;
        }

        void startBackend() {
            try {
                // Looked up by reflection, so AppHost compiles and runs even when BackendServer
                // cannot be loaded.
                Class<?> backend = Class.forName("com.sylevo.backend.BackendServer");
                backend.getMethod("startDefault").invoke(null);
                // Every outcome is only printed; the session goes on without a backend.
                System.out.println("backend stand-in started");
            } catch (ClassNotFoundException e) {
                System.out.println("no backend stand-in in the build");
            } catch (Exception e) {
                System.out.println("backend stand-in failed: " + e);
            }
        }

        /** Starts an activity over the screen shown (pausing it, stopping it once the new one shows) or inside a tab host. */
        Screen launch(Intent intent, Screen caller, Screen host) throws Exception {
            ComponentName component = intent.getComponent();
            // asSubclass throws if the named class is no Activity.
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            // Only top-level screens are brought forward; an activity started inside a tab host is
            // always new.
            Screen running = host == null ? running(cls, intent.getFlags()) : null;
            if (running != null) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes what is over the running instance; with FLAG_ACTIVITY_SINGLE_TOP
                // that instance gets the intent, else it finishes too and a new one starts.
                for (int i = stack.size() - 1; stack.get(i) != running; i--) {
                    stack.get(i).activity.finish();
                }
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    // A stopped instance gets onNewIntent without pause and resume; finished()
                    // restarts it if it ends up on top.
                    if (!running.stopped) {
                        running.controller.pause();
                    }
                    running.controller.newIntent(intent);
                    if (!running.stopped) {
                        running.controller.resume();
                    }
                    // Removes the screens just marked finishing and resumes whatever is now on
                    // top.
                    finished();
                    System.out.println("-> new intent to " + cls.getName());
                    return running;
                }
                // Without SINGLE_TOP the old instance finishes as well, and a new one is built
                // below.
                running.activity.finish();
            }
            // The top screen and its hosts are paused before the new activity is set up and
            // stopped after it, the order Android uses; a tab launch covers nothing.
            List<Screen> covered = host == null ? group() : Collections.<Screen>emptyList();
            for (Screen screen : covered) {
                screen.controller.pause();
            }
            // Removing the code uses it once, so relaunching the same intent object later is not
            // taken as a result request.
            Integer requestCode = requestCodes.remove(intent);
            // setup() runs create, start, post-create, resume and makes the activity visible.
            Screen screen = new Screen(Robolectric.buildActivity(cls, intent).setup(), intent,
                    requestCode == null ? -1 : requestCode, caller, host);
            stack.add(screen);
            for (Screen under : covered) {
                under.controller.stop();
                under.stopped = true;
            }
            // Keeps getRunningTasks in step with the new top.
            task();
            System.out.println("-> started " + cls.getName() + (host == null ? "" : " (tab of " + host.activity.getClass().getSimpleName() + ")"));
            if (screen.activity instanceof TabActivity) {
                // A TabActivity shows its current tab's activity at once.
                showTab(screen);
            }
            return screen;
        }

        /** The running instance of the class a CLEAR_TOP intent (or a SINGLE_TOP one, on top) brings forward. */
        Screen running(Class<? extends Activity> cls, int flags) {
            // With CLEAR_TOP the whole stack is searched from the top; with only SINGLE_TOP just
            // the top entry; with neither the loop never runs and the result is null.
            boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            for (int i = stack.size() - 1; i >= 0 && (clearTop || singleTop && i == stack.size() - 1); i--) {
                Screen screen = stack.get(i);
                // Tab activities and screens already gone never count as the running instance.
                if (screen.host == null && screen.activity.getClass() == cls && !screen.gone()) {
                    return screen;
                }
            }
            return null;
        }

        /** The top activity with the tab hosts it is shown inside, top first. */
        List<Screen> group() {
            List<Screen> group = new ArrayList<Screen>();
            // Walks host links from the top, giving for example a tab's activity followed by its
            // TabActivity.
            for (Screen s = top(); s != null; s = s.host) {
                group.add(s);
            }
            return group;
        }

        Screen top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        /** Android lists the app's task with the top activity, or the launcher's once none is left (the app asks). */
        void task() {
            // Updates the volatile top read by RunningTasks.
            RunningTasks.top = top() == null ? RunningTasks.LAUNCHER : top().activity.getComponentName();
        }

        /** Shows the tab host's current tab activity inside it, stopping the one of the tab left. */
        void showTab(Screen host) throws Exception {
            TabHost tabs = ((TabActivity) host.activity).getTabHost();
            int current = tabs.getCurrentTab();
            // Nothing to do when the shown tab has not changed or the host has no tab yet.
            if (current == host.tab || current < 0) {
                return;
            }
            Screen old = host.tabs.get(host.tab);
            // The old tab's activity is paused, stopped and taken off the stack only while it is
            // on top; it stays in host.tabs for a later return.
            if (old != null && top() == old) {
                old.controller.pause().stop();
                old.stopped = true;
                stack.remove(old);
            }
            host.tab = current;
            // A tab shown before comes back as the same instance, put on top and resumed with its
            // queued results.
            Screen kept = host.tabs.get(current);
            if (kept != null) {
                stack.add(kept);
                resume(kept);
                task();
                System.out.println("-> tab " + kept.activity.getClass().getName());
                return;
            }
            // Tabs whose content is a view rather than an intent get no activity.
            Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
            if (content != null && content.getComponent() != null) {
                // Launched with this host, so nothing is paused beneath it and the instance is
                // kept for the tab index.
                host.tabs.put(current, launch(content, null, host));
            }
        }

        void resume(Screen screen) {
            if (screen.stopped) {
                // restart() runs onRestart and onStart, since the screen was stopped.
                screen.controller.restart();
                screen.stopped = false;
            }
            for (Object[] result : screen.results) {
                // receiveResult finds the request code from the request intent this activity
                // started, so the stored intent must be that same object; results arrive before
                // onResume, as on Android.
                shadowOf(screen.activity).receiveResult((Intent) result[0], (Integer) result[1], (Intent) result[2]);
            }
            screen.results.clear();
            screen.controller.resume();
        }

        /** Runs the main looper for the given seconds, following what the app starts and finishes meanwhile. */
        void settle(int seconds) throws Exception {
            // Each round idles 500 ms of looper time and sleeps 200 ms of real time: 6 seconds
            // gives 12 rounds.
            for (int i = 0; i < seconds * 2; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(200); // lets the app's worker threads (requests to the stand-in) answer
                follow();
            }
        }

        void follow() throws Exception {
            ShadowApplication shadowApp = shadowOf((Application) RuntimeEnvironment.getApplication());
            // SMS sent intents fire first, so receivers they reach may start services or screens
            // picked up below.
            smsSent(shadowApp);
            Intent intent;
            // Each call removes one recorded start, so every start is handled once.
            while ((intent = shadowApp.getNextStartedService()) != null) {
                startService(intent);
            }
            while ((intent = shadowApp.getNextStoppedService()) != null) {
                // A stop without a component becomes "", which matches no running service.
                stopService(intent.getComponent() == null ? "" : intent.getComponent().getClassName());
            }
            // Iterates over a copy of the keys because stopService removes from the map.
            for (String name : new ArrayList<String>(services.keySet())) {
                if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                    stopService(name);
                }
            }
            // Only the top activity's requests are recorded, and before the started activities are
            // drained below, so launch can find each code.
            if (top() != null) {
                ShadowActivity.IntentForResult forResult;
                while ((forResult = shadowOf(top().activity).getNextStartedActivityForResult()) != null) {
                    requestCodes.put(forResult.intent, forResult.requestCode);
                }
            }
            while ((intent = shadowApp.getNextStartedActivity()) != null) {
                // Intents without a component are answered only when they are camera or gallery
                // picks; anything else is printed and dropped.
                if (intent.getComponent() == null) {
                    if (!answerPicture(intent)) {
                        System.out.println("-> intent with no component: " + intent);
                    }
                    continue;
                }
                try {
                    // The top screen becomes the caller that later receives the result.
                    launch(intent, top(), null);
                } catch (ClassNotFoundException e) {
                    // A class that cannot be loaded is reported and skipped, and the remaining
                    // intents are still handled.
                    System.out.println("-> " + intent.getComponent().getClassName() + " is missing from the build");
                }
            }
            // A copy is iterated because showTab changes the stack; only live, unstopped tab hosts
            // are checked for a changed tab.
            for (Screen screen : new ArrayList<Screen>(stack)) {
                if (screen.activity instanceof TabActivity && !screen.stopped && !screen.gone()) {
                    showTab(screen);
                }
            }
            // Finally removes everything now finishing and resumes the new top.
            finished();
        }

        /**
         * The device's camera or gallery answers a picture asked for a result, as the caller comes back: the camera
         * writes its picture to the EXTRA_OUTPUT file (else hands a small bitmap in "data"), the gallery hands the
         * content Uri of its picture (MediaProvider).
         */
        boolean answerPicture(Intent intent) throws IOException {
            // A gallery pick counts only for a Uri under the media authority.
            boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
            boolean gallery = Intent.ACTION_PICK.equals(intent.getAction()) && intent.getData() != null
                    && MediaStore.AUTHORITY.equals(intent.getData().getAuthority());
            Screen caller = top();
            // The request code must still be recorded, which proves startActivityForResult;
            // removing it means each request gets one answer.
            if (!(camera || gallery) || caller == null || requestCodes.remove(intent) == null) {
                return false;
            }
            Intent data = null;
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (gallery) {
                // Appending id 1 yields a content Uri that MediaProvider answers with its one
                // picture.
                data = new Intent().setData(ContentUris.withAppendedId(intent.getData(), 1));
                System.out.println("-> gallery answers " + data.getData());
            } else if (output != null) {
                // A camera given EXTRA_OUTPUT writes the file and returns no data intent.
                picture(new File(output.getPath()));
                System.out.println("-> camera writes its picture to " + output);
            } else {
                // Without an output file, the bitmap itself travels in the "data" extra.
                data = new Intent().putExtra("data", picture(null));
                System.out.println("-> camera answers its picture in the extra data");
            }
            // The caller is stopped and then resumed with the result queued, as when returning
            // from the camera or gallery app, so onActivityResult runs before onResume.
            caller.controller.pause().stop();
            caller.stopped = true;
            caller.results.add(new Object[] {intent, Activity.RESULT_OK, data});
            resume(caller);
            return true;
        }

        /** A small picture, as a camera takes one; written as a JPEG to the file if one is given. */
        static Bitmap picture(File file) throws IOException {
            // 160 by 120 pixels, filled with a single colour.
            Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(70, 130, 180));
            if (file != null) {
                // The parent folders may not exist yet, for instance under the external storage
                // directory.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Written as JPEG at quality 90.
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            return picture;
        }

        /** Once a text message is sent, Android fires its sent intents (the last SmsManager send Robolectric keeps). */
        static void smsSent(ShadowApplication shadowApp) throws PendingIntent.CanceledException {
            // Holds only the last plain send and the last multipart send.
            ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
            List<PendingIntent> sent = new ArrayList<PendingIntent>();
            if (sms.getLastSentTextMessageParams() != null) {
                sent.add(sms.getLastSentTextMessageParams().getSentIntent());
                // Cleared so each send fires its intents once, however often follow runs.
                sms.clearLastSentTextMessageParams();
            }
            if (sms.getLastSentMultipartTextMessageParams() != null) {
                sent.addAll(sms.getLastSentMultipartTextMessageParams().getSentIntents());
                sms.clearLastSentMultipartTextMessageParams();
            }
            for (PendingIntent intent : sent) {
                if (intent != null) {
                    Intent broadcast = shadowOf(intent).getSavedIntent();
                    // Receivers are only printed; intent.send below does the delivery.
                    for (BroadcastReceiver receiver : shadowApp.getReceiversForIntent(broadcast)) {
                        System.out.println("-> SMS sent: broadcast " + broadcast.getAction() + " to " + receiver.getClass().getName());
                    }
                    // Sent with RESULT_OK, so the receiver sees a successful send.
                    intent.send(Activity.RESULT_OK);
                }
            }
        }

        /** Takes finished activities off, hands their results to their callers and resumes the one now on top. */
        void finished() {
            // First pass: a finishing tab activity tells its host, whose default finishFromChild
            // finishes the host too.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.activity.isFinishing() && screen.host != null && !screen.host.activity.isFinishing()) {
                    screen.host.activity.finishFromChild(screen.activity);
                }
            }
            // Second pass collects every gone screen, plus the tab activities of a gone host that
            // sit only in its tabs map.
            List<Screen> gone = new ArrayList<Screen>();
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.gone()) {
                    gone.add(screen);
                    for (Screen tab : screen.tabs.values()) {
                        if (!stack.contains(tab)) {
                            gone.add(tab);
                        }
                    }
                }
            }
            if (gone.isEmpty()) {
                return;
            }
            for (Screen screen : gone) {
                stack.remove(screen);
                // A result goes back only for a start with a request code and to a caller still
                // alive; it waits in the caller's queue until resume.
                if (screen.requestCode >= 0 && screen.caller != null && !screen.caller.gone()) {
                    ShadowActivity finished = shadowOf(screen.activity);
                    screen.caller.results.add(new Object[] {screen.request, finished.getResultCode(), finished.getResultIntent()});
                }
                // Paused now if it was still running; stop and destroy come only after the screen
                // below has resumed.
                if (!screen.stopped) {
                    screen.controller.pause();
                }
                System.out.println("-> finished " + screen.activity.getClass().getName());
            }
            List<Screen> shown = group();
            // The new top group resumes bottom first, the host before its tab.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).stopped) {
                    resume(shown.get(i));
                }
            }
            // Stopping and destroying the finished screens after the resume matches Android's
            // order.
            for (Screen screen : gone) {
                if (!screen.stopped) {
                    screen.controller.stop();
                }
                screen.controller.destroy();
            }
            // The launcher becomes the running task once the stack is empty.
            task();
        }

        /** startService: a new service is created; a running one gets onStartCommand on the same instance. */
        void startService(Intent intent) {
            // With no component the name is null; create then throws, and the catch reports the
            // start as failed.
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            try {
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    service = create(intent);
                    System.out.println("-> service " + name + " started");
                } else {
                    // withIntent sets the intent handed to the next onStartCommand on the same
                    // instance.
                    service.withIntent(intent);
                    System.out.println("-> service " + name + " started again (onStartCommand)");
                }
                // Every start, new or repeated, gets the next session-wide start id.
                service.startCommand(0, ++startIds);
            } catch (Exception e) {
                System.out.println("-> service " + name + " not started: " + e);
            }
        }

        // Only onCreate runs here; the caller decides whether onStartCommand or onBind follows.
        ServiceController<? extends Service> create(Intent intent) throws ClassNotFoundException {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service =
                    Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            // Registering the instance lets a later start or bind reuse it.
            services.put(name, service);
            return service;
        }

        void stopService(String name) {
            // Removing first makes a second stop of the same class a no-op.
            ServiceController<? extends Service> service = services.remove(name);
            if (service != null) {
                // destroy() runs onDestroy.
                service.destroy();
                System.out.println("-> service " + name + " stopped");
            }
        }

        /** The binder the app's own service (created if not running) hands to bindService. */
        void bind(Intent intent) {
            // Only called for explicit intents, so getComponent is not null here.
            String name = intent.getComponent().getClassName();
            try {
                ServiceController<? extends Service> service = services.get(name);
                // A service created just for binding gets no onStartCommand, yet stays in the map
                // for a later start to reuse.
                if (service == null) {
                    service = create(intent);
                }
                IBinder binder = service.get().onBind(intent);
                shadowOf((Application) RuntimeEnvironment.getApplication())
                        .setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
                System.out.println("-> service " + name + " bound");
            } catch (ClassNotFoundException e) {
                System.out.println("-> service " + name + " is missing from the build");
            }
        }

        void step(String step) throws Exception {
            Screen screen = top();
            // With no activity shown, only open: and wait: steps can run.
            if (screen == null && !step.startsWith("open:") && !step.startsWith("wait:")) {
                System.out.println("no activity for step " + step);
                return;
            }
            if (step.equals("back")) {
                back();
            } else if (step.startsWith("wait:")) {
                // A wait step is the waiting itself, so it skips the settle below.
                settle(Integer.parseInt(step.substring(5)));
                return;
            } else if (step.startsWith("open:")) {
                launch(intent(step.substring(5)), null, null);
            } else if (step.startsWith("type:")) {
                // Splits at the first '=' only, so the typed text may itself contain '='.
                String[] parts = step.substring(5).split("=", 2);
                View view = byId(parts[0]);
                if (view instanceof EditText) {
                    ((EditText) view).setText(parts[1]);
                } else {
                    System.out.println("no text field " + parts[0]);
                }
            } else if (step.startsWith("click:text:")) {
                // click:text: is tested before click:, since click:text: also starts with click:.
                click(byText(step.substring(11)), step);
            } else if (step.startsWith("click:")) {
                click(byId(step.substring(6)), step);
            } else if (step.startsWith("item:")) {
                item(step.substring(5));
            } else if (step.startsWith("scroll:")) {
                String[] parts = step.substring(7).split("=", 2);
                AdapterView<?> list = list(byId(parts[0]));
                if (list == null) {
                    System.out.println("no list " + parts[0]);
                } else {
                    scroll(list, Integer.parseInt(parts[1]));
                }
            } else if (step.startsWith("drag:")) {
                drag(step.substring(5));
            } else if (step.startsWith("menu:")) {
                menu(step.substring(5));
            } else {
                System.out.println("unknown step " + step);
            }
            // app.stepwait, 3 seconds by default, lets the app react before the screen is printed.
            settle(Integer.getInteger("app.stepwait", 3));
        }

        /** The back key as Android delivers it: to an open popup or dialog, else to the top activity, then its tab host. */
        void back() {
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
            PopupWindow popup = popup();
            List<Dialog> dialogs = dialogs();
            // A popup takes the key first; the up event follows only if it handled the down.
            if (popup != null) {
                View root = popup.getContentView().getRootView();
                if (root.dispatchKeyEvent(down)) {
                    root.dispatchKeyEvent(up);
                }
            } else if (!dialogs.isEmpty()) {
                dialogs.get(0).dispatchKeyEvent(down);
                dialogs.get(0).dispatchKeyEvent(up);
            } else {
                // The top activity is asked first, then its tab host; the first to handle the down
                // event gets the up and ends the search.
                for (Screen screen : group()) {
                    if (screen.activity.dispatchKeyEvent(down)) {
                        screen.activity.dispatchKeyEvent(up);
                        return;
                    }
                }
            }
        }

        /** "list_id=row" (adapter position, from 0) or "text:Label" (the row holding that text): a tap on the row. */
        void item(String spec) {
            AdapterView<?> list;
            int position;
            if (spec.startsWith("text:")) {
                View view = byText(spec.substring(5));
                // Climbs from the matched text to the view whose parent is the AdapterView, which
                // is the row.
                while (view != null && !(view.getParent() instanceof AdapterView)) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view == null) {
                    System.out.println("no list row with " + spec.substring(5));
                    return;
                }
                list = (AdapterView<?>) view.getParent();
                // Converts the row view to its adapter position.
                position = list.getPositionForView(view);
            } else {
                String[] parts = spec.split("=", 2);
                list = list(byId(parts[0]));
                if (list == null) {
                    System.out.println("no list " + parts[0]);
                    return;
                }
                position = Integer.parseInt(parts[1]);
                // A row outside the shown range is scrolled into view first, so getChildAt below
                // finds it.
                if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
                    scroll(list, position);
                }
            }
            // Child index is the position minus the first visible one: position 12 with 10 first
            // visible gives child 2.
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            System.out.println("-> row " + position + " of " + name(list.getId()));
            // performItemClick calls the list's item listener with this row, position and id.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }

        /** The list itself or the first list inside the view (e.g. a pull-to-refresh wrapper). */
        static AdapterView<?> list(View view) {
            // Searches depth-first and returns the first AdapterView, or null for a plain view.
            if (!(view instanceof ViewGroup)) {
                return null;
            }
            if (view instanceof AdapterView) {
                return (AdapterView<?>) view;
            }
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdapterView<?> found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        static void scroll(AdapterView<?> list, int position) {
            // Idling 100 ms of looper time lets the list lay out the rows around the selection.
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        /**
         * "view_id=1,2,3,6" drags a finger through cells of the view taken as a 3x3 grid (numbered from 1,
         * row by row; "view_id@4=..." for 4x4), "view_id=x:y,x:y" through points in the view's pixels.
         */
        void drag(String spec) {
            // An optional "@n" after the id sets the grid size, 3 by default.
            String[] parts = spec.split("=", 2);
            String[] idAndGrid = parts[0].split("@");
            View view = byId(idAndGrid[0]);
            if (view == null) {
                System.out.println("nothing to drag on " + parts[0]);
                return;
            }
            int grid = idAndGrid.length > 1 ? Integer.parseInt(idAndGrid[1]) : 3;
            List<float[]> points = new ArrayList<float[]>();
            for (String point : parts[1].split(",")) {
                if (point.contains(":")) {
                    String[] xy = point.split(":");
                    points.add(new float[] {Float.parseFloat(xy[0]), Float.parseFloat(xy[1])});
                } else {
                    // Cells count from 1, row by row. In a 3x3 grid on a 300 by 300 view, cell 6
                    // is index 5, column 2 and row 1, so its centre is (250, 150).
                    int cell = Integer.parseInt(point.trim()) - 1;
                    points.add(new float[] {(cell % grid + 0.5f) * view.getWidth() / grid,
                            (cell / grid + 0.5f) * view.getHeight() / grid});
                }
            }
            // Every event of the gesture shares this down time, as one finger's stroke.
            long start = SystemClock.uptimeMillis();
            long time = start;
            touch(view, start, time, MotionEvent.ACTION_DOWN, points.get(0));
            for (int i = 1; i < points.size(); i++) {
                float[] from = points.get(i - 1);
                float[] to = points.get(i);
                // Each segment gets five MOVE events 20 ms apart, evenly spaced, the fifth exactly
                // on the target point.
                for (int s = 1; s <= 5; s++) {
                    touch(view, start, time += 20, MotionEvent.ACTION_MOVE,
                            new float[] {from[0] + (to[0] - from[0]) * s / 5, from[1] + (to[1] - from[1]) * s / 5});
                }
            }
            // The finger lifts 20 ms after the last move, at the last point.
            touch(view, start, time + 20, MotionEvent.ACTION_UP, points.get(points.size() - 1));
        }

        static boolean touch(View view, long down, long time, int action, float[] point) {
            // Meta state 0; the event is recycled once dispatched, so it is never reused.
            MotionEvent event = MotionEvent.obtain(down, time, action, point[0], point[1], 0);
            boolean taken = view.dispatchTouchEvent(event);
            event.recycle();
            return taken;
        }

        /**
         * Chooses a menu item by its title: of the context menu open (openContextMenu), as a tap on its row does,
         * else of the options menu, as the window's menu panel does.
         */
        void menu(String title) {
            for (Screen screen : group()) {
                Window window = screen.activity.getWindow();
                // A non-null context menu helper in the window means a context menu is open; both
                // fields are read by reflection.
                if (ReflectionHelpers.getField(window, "mContextMenuHelper") != null) {
                    Menu menu = ReflectionHelpers.getField(window, "mContextMenu");
                    MenuItem item = titled(menu, title);
                    if (item != null) {
                        // Runs the item as a tap on its row of the open context menu would.
                        ReflectionHelpers.callInstanceMethod(menu, "performItemAction",
                                ReflectionHelpers.ClassParameter.from(MenuItem.class, item),
                                ReflectionHelpers.ClassParameter.from(int.class, 0));
                    }
                    // Returns even when no title matched, so the options menu is not tried while a
                    // context menu is open.
                    return;
                }
            }
            Activity activity = top().activity;
            // The PopupMenu only provides an empty Menu, which the activity then fills as for its
            // options panel.
            Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
            activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
            activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
            MenuItem item = titled(menu, title);
            if (item != null) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        }

        static MenuItem titled(Menu menu, String title) {
            for (int i = 0; i < menu.size(); i++) {
                // contentEquals compares characters, so a styled CharSequence title still matches.
                if (title.contentEquals(menu.getItem(i).getTitle())) {
                    return menu.getItem(i);
                }
            }
            System.out.println("no menu item " + title + " among " + menu.size() + " items");
            return null;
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
            // Otherwise the nearest clickable ancestor, such as the row around a label, takes the
            // click.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            // A disabled view is left alone, as a finger's tap would do nothing.
            if (!view.isEnabled()) {
                System.out.println("not enabled, not tapped: " + step);
                return;
            }
            view.performClick();
        }

        /** Touch down then up on the view; false if the view does not take the touch. */
        static boolean tap(View view) {
            long now = SystemClock.uptimeMillis();
            // The up event is sent only when the down was taken, 50 ms later.
            if (touch(view, now, now, MotionEvent.ACTION_DOWN, new float[] {1, 1})) {
                touch(view, now, now + 50, MotionEvent.ACTION_UP, new float[] {1, 1});
                return true;
            }
            return false;
        }

        PopupWindow popup() {
            // Only the latest popup counts, and only while it shows and belongs to the shown
            // screens or to no activity.
            PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && shownHere(popup.getContentView().getContext()) ? popup : null;
        }

        /** Dialogs showing over the screen shown, latest first. */
        List<Dialog> dialogs() {
            List<Dialog> showing = new ArrayList<Dialog>();
            // Inserting each at index 0 reverses the shown order, giving latest first.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && shownHere(dialog.getContext())) {
                    showing.add(0, dialog);
                }
            }
            return showing;
        }

        /** A window of the activity shown (or of no activity), not one left by an activity beneath or gone. */
        boolean shownHere(Context context) {
            // Unwraps wrappers such as a theme wrapper down to the Activity or to the base
            // context.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            for (Screen screen : group()) {
                if (screen.activity == context) {
                    return true;
                }
            }
            // An activity outside the shown group does not count; a non-activity context does.
            return !(context instanceof Activity);
        }

        /**
         * Front first: an open popup, open dialogs, the top activity, its tab host. A finger reaches them down to the
         * first modal one (a dialog, a focusable popup); beneath: the windows that one hides.
         */
        List<View> windows(boolean beneath) {
            List<View> roots = new ArrayList<View>();
            PopupWindow popup = popup();
            if (popup != null) {
                roots.add(popup.getContentView());
            }
            for (Dialog dialog : dialogs()) {
                roots.add(dialog.getWindow().getDecorView());
            }
            // Finds the first modal window among the popup and the dialogs.
            int front = 0;
            while (front < roots.size() && !modal(roots.get(front))) {
                front++;
            }
            boolean covered = front < roots.size();
            for (Screen screen : group()) {
                roots.add(screen.activity.getWindow().getDecorView());
            }
            // With a modal window, the reached part ends just after it; otherwise it includes the
            // activity windows too. A non-focusable popup over a plain dialog gives front 2: popup
            // and dialog reached, activities beneath.
            front = covered ? front + 1 : roots.size();
            return beneath ? roots.subList(front, roots.size()) : roots.subList(0, front);
        }

        /** A window that takes every touch, on it or outside it, as its flags tell Android (FLAG_NOT_FOCUSABLE implies not modal). */
        static boolean modal(View view) {
            // The root's layout params carry the window flags.
            ViewGroup.LayoutParams params = view.getRootView().getLayoutParams();
            int passing = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            // Any of the three flags lets touches pass; params that are not window params count as
            // modal.
            return !(params instanceof WindowManager.LayoutParams) || (((WindowManager.LayoutParams) params).flags & passing) == 0;
        }

        /** A view found only beneath a modal popup or dialog: a finger does not reach it; says so. */
        View under(String what) {
            PopupWindow popup = popup();
            // Names the kind of window in front.
            String front = popup != null && modal(popup.getContentView()) ? "popup" : "dialog";
            System.out.println("-> " + what + " is under the " + front + " shown: a tap reaches only that window");
            // Returning null makes the step report that nothing was found.
            return null;
        }

        /**
         * "name" or "name#n": the (n-th, from 1) view with that id, front window first; "class:Name#n" the n-th of
         * that class (simple or full name). Only views shown and enabled count, as only they take a finger.
         */
        View byId(String spec) {
            String[] parts = spec.split("#");
            // With a class: prefix the class name is matched and no id is looked up.
            String cls = parts[0].startsWith("class:") ? parts[0].substring(6) : null;
            Resources res = RuntimeEnvironment.getApplication().getResources();
            int id = cls != null ? 0 : res.getIdentifier(parts[0], "id", PACKAGE);
            if (id == 0 && cls == null) {
                // Ids unknown to the app are tried in the android package, so "list" can find
                // android:id/list.
                id = res.getIdentifier(parts[0], "id", "android");
            }
            List<View> found = new ArrayList<View>();
            for (View root : windows(false)) {
                withId(root, id, cls, found);
            }
            // Views found in the reachable windows come first; reached marks where they end.
            int reached = found.size();
            for (View root : windows(true)) {
                withId(root, id, cls, found);
            }
            int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            // An unknown id, or fewer matches than n, gives null.
            if ((id == 0 && cls == null) || found.size() < n) {
                return null;
            }
            // For "title#2" with one reachable match and one beneath, the second lies under a
            // modal window and is reported as such.
            return n > reached ? under(spec) : found.get(n - 1);
        }

        static void withId(View view, int id, String cls, List<View> found) {
            // A view that is not VISIBLE is skipped along with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // A disabled view is not matched, yet its children are still searched.
            if (view.isEnabled() && (cls == null ? view.getId() == id
                    : cls.equals(view.getClass().getSimpleName()) || cls.equals(view.getClass().getName()))) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    withId(((ViewGroup) view).getChildAt(i), id, cls, found);
                }
            }
        }

        View byText(String text) {
            // Reachable windows are searched first; a match found only beneath a modal window is
            // reported, not returned.
            for (View root : windows(false)) {
                View found = byText(root, text);
                if (found != null) {
                    return found;
                }
            }
            for (View root : windows(true)) {
                if (byText(root, text) != null) {
                    return under("text:" + text);
                }
            }
            return null;
        }

        static View byText(View view, String text) {
            // The whole text must match exactly; the first hit in depth-first order wins, enabled
            // or not.
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                    && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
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
            // Prints only the toasts shown since the last call.
            for (; toastsShown < ShownToast.texts.size(); toastsShown++) {
                System.out.print("TOAST:\n" + ShownToast.texts.get(toastsShown));
            }
            Screen screen = top();
            if (screen == null) {
                System.out.println("SCREEN after " + label + ": no activity");
                return;
            }
            StringBuilder texts = new StringBuilder();
            List<Screen> shown = group();
            // Texts are read host first, then the tab activity inside it.
            for (int i = shown.size() - 1; i >= 0; i--) {
                collect(shown.get(i).activity.getWindow().getDecorView(), texts);
            }
            System.out.println("SCREEN after " + label + ": " + screen.activity.getClass().getName());
            System.out.print(texts);
            for (Dialog dialog : dialogs()) {
                StringBuilder dialogTexts = new StringBuilder();
                collect(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.print("DIALOG " + dialog.getClass().getName() + ":\n" + dialogTexts);
            }
            PopupWindow popup = popup();
            if (popup != null) {
                StringBuilder popupTexts = new StringBuilder();
                collect(popup.getContentView(), popupTexts);
                System.out.print("POPUP:\n" + popupTexts);
            }
            // A root never laid out, with width 0, is measured and laid out at 480 by 800 so it
            // can be drawn.
            View root = screen.activity.getWindow().getDecorView().getRootView();
            int w = root.getWidth() > 0 ? root.getWidth() : 480;
            int h = root.getHeight() > 0 ? root.getHeight() : 800;
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            // Only the top activity's window is drawn; dialogs and popups appear only in the
            // printed texts.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // The two-digit counter keeps files in show order, for instance
            // "00-LoginActivity.png".
            File png = new File(dir, String.format("%02d-%s.png", shots++, screen.activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (saved " + png.getPath() + ")");
        }

        /** Visible texts; a toast's or popup's own view counts though it sits in no window here. */
        static void collect(View view, StringBuilder out) {
            // A view that is not VISIBLE hides its whole subtree from the listing.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                // Views with a positive id get their resource entry name; empty texts are skipped
                // and line breaks become spaces.
                String id = view.getId() > 0 ? name(view.getId()) : "";
                if (text != null && text.length() > 0) {
                    out.append("  [").append(view.getClass().getSimpleName()).append(id.isEmpty() ? "" : " " + id)
                            .append("] ").append(text.toString().replace('\n', ' ')).append('\n');
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), out);
                }
            }
        }

        static String name(int id) {
            try {
                // Ids with no resource entry, such as generated ones, throw here and come back as
                // "".
                return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return "";
            }
        }
    }
}
