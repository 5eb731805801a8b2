package com.dalroro.sjxz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalroro.sjxz.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The host's part in tests and the start: the backend replacement, the main looper, started activities. */
public final class AppRun {

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private AppRun() {
    }

    /**
     * Starts the backend replacement and points the app at it. The app's page singletons (static
     * fields holding a fragment of their own class, or a reference to one) outlive a test in Robolectric's sandbox, so a
     * test starts without them, as a new process would.
     */
    public static BackendServer startServer() throws Exception {
        endEarlierActivities();
        forgetPageSingletons();
        BackendServer server = BackendServer.start(0);
        System.setProperty("sjxz.baseUrl", server.baseUrl());
        return server;
    }

    /** The page singletons and EventBus subscribers as a new process has them: none. */
    public static void forgetPageSingletons() throws Exception {
        Path pages = Paths.get(AppRun.class.getClassLoader().getResource("com/dalroro/sjxz/fragment").toURI());
        Path root = pages.getParent().getParent().getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(pages)) {
            files = walk.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String name = root.relativize(f).toString().replace('/', '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, AppRun.class.getClassLoader());
            for (Field field : type.getDeclaredFields()) {
                int m = field.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m)
                        && (field.getType() == type || Reference.class.isAssignableFrom(field.getType()))) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // and the subscribers that earlier tests' activities left on the default EventBus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper while background work (network, timers) delivers, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Lets background work and the main looper run for a while. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** The controller of an activity launched here, to take it through its lifecycle as the host would. */
    public static ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : launched) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not launched here: " + a);
    }

    /** The activities launched for earlier tests: ended, so their requests and timers stop, as in a new process. */
    private static void endEarlierActivities() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            end(launched.get(i));
        }
        launched.clear();
    }

    private static void end(ActivityController<?> c) {
        try {
            c.pause();
        } catch (Throwable ignored) {
            // already paused
        }
        try {
            c.stop();
        } catch (Throwable ignored) {
            // already stopped
        }
        try {
            c.destroy();
        } catch (Throwable ignored) {
            // its receivers went with the earlier test's host
        }
    }

    /** The next activity the app asked the host to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and starts it as the host would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(long millis) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = nextStarted()) != null, millis)) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next[0], 0).activityInfo.launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // as Android does: the running instance comes forward over the activities above it and gets the intent
            for (int i = launched.size() - 1; i >= 0; i--) {
                ActivityController<?> c = launched.get(i);
                if (type.isInstance(c.get()) && !c.get().isFinishing() && !c.get().isDestroyed()) {
                    while (launched.size() > i + 1) {
                        end(launched.remove(launched.size() - 1));
                    }
                    return c.newIntent(next[0]).get();
                }
            }
        }
        return launch(type, next[0]);
    }

    /** The dialog fragment the activity shows now, or null. */
    public static DialogFragment shownDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Every non-empty text the user sees under the view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Whether an exception went uncaught: the app's crash handler hands it on to the platform's, which logs it. */
    public static boolean crashed() {
        return !ShadowLog.getLogsForTag("AndroidRuntime").isEmpty();
    }

    /** A tap as the user makes it: only on a view that is shown. */
    public static void click(View v) {
        if (!v.isShown()) {
            throw new AssertionError("tapped a view the user can't see: " + v);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
