/*
 * Walks through the app's start as a user would, under Robolectric. It starts the BackendServer
 * and launches SplashActivity with a launcher intent. On each screen it lets background work
 * settle and prints what the screen shows. Then it taps the update dialog's immediate-update
 * button, or else the men's choice if that view exists, and follows the next activity the app
 * starts. The walk ends on MainActivity, or when no activity is started within 8 seconds.
 */
package com.dalroro.sjxz;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.dalroro.sjxz.activity.MainActivity;
import com.dalroro.sjxz.activity.SplashActivity;
import com.dalroro.sjxz.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README: mvn -B test -Dtest=StartApp): the backend replacement, then SplashActivity as
 * the launcher starts it, followed to MainActivity, printing what each screen shows. Left out of the
 * default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = AppRun.startServer();
        System.out.println("backend replacement at " + server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity screen = AppRun.launch(SplashActivity.class, launcher);
        // AppRun.follow returns null when nothing was started in time, and that also ends the
        // loop.
        while (screen != null) {
            AppRun.settle(1500);
            show(screen);
            if (screen instanceof MainActivity) {
                break;
            }
            // The dialog is checked first, so on a screen with both the update dialog and the
            // men's choice, only the dialog's button is tapped.
            DialogFragment dialog = AppRun.shownDialog((FragmentActivity) screen);
            if (dialog != null) {
                System.out.println("[user] taps " + ((android.widget.TextView) dialog.getView()
                        .findViewById(R.id.tv_compulsoryrenewal_immediateupdate)).getText());
                AppRun.click(dialog.getView().findViewById(R.id.tv_compulsoryrenewal_immediateupdate));
            } else if (screen.findViewById(R.id.rl_choosesex_man) != null) {
                System.out.println("[user] taps the men's choice");
                AppRun.click(screen.findViewById(R.id.rl_choosesex_man));
            }
            screen = AppRun.follow(8000);
        }
        server.stop();
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        System.out.println("   " + AppRun.texts(screen.getWindow().getDecorView()));
        // A dialog has its own window, so its texts are collected from that window's decor view
        // rather than the activity's.
        DialogFragment dialog = AppRun.shownDialog((FragmentActivity) screen);
        if (dialog != null) {
            System.out.println("   dialog " + dialog.getClass().getSimpleName() + ": "
                    + AppRun.texts(dialog.getDialog().getWindow().getDecorView()));
        }
    }
}
