/*
 * Harness shared by MainActivityTest and runnable on its own. Its static helpers fake the device
 * (a fixed-length sound for every source, network on or off), record each MediaPlayer the app
 * creates in one static list, start the activity with the main looper drained, and send touches
 * through the window. The play test reads its steps from a system property and runs each against
 * the real activity. After each step it prints the shown notes, the sounds that step started and
 * the current loop. Because players lives across tests, device must run before the activity is
 * built.
 */
package com.Talrodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The app's start on these machines: runs the real MainActivity in Robolectric, its host, and
 * performs the steps given in -Dsteps (a view's id name is a tap on it, "pause" leaves the screen,
 * "wait" lets three seconds pass), printing after each what a user would see and hear.
 * -Doffline=true starts it on a device with no network. Its name keeps it out of the default
 * test run: mvn test -Dtest=Play -Dsteps="btnPiano g21 b7 pause"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /** Every media player that the app created, oldest first. */
    static final List<MediaPlayer> players = new ArrayList<>();

    /** The device's parts: a one-second sound for every source, and a network or none. */
    static void device(boolean online) {
        players.clear();
        // MediaInfo takes a duration of 1000 ms and a preparation delay of 0. Notes therefore
        // complete after one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Appended at creation, so the list is oldest first and an index is stable for the rest of
        // the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online leaves Robolectric's default networks untouched. Offline replaces each existing
        // network with a disconnected one of the same type.
        for (NetworkInfo network : online ? new NetworkInfo[0] : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(network.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, network.getType(), 0, true,
                    NetworkInfo.State.DISCONNECTED));
            // With no active network, the InterstitialAd stub's posted load sees null and reports
            // failure.
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
    }

    /** Starts the activity and lets the main looper run, so the ad's load comes back. */
    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the load that the stub's loadAd posted, so onAdLoaded or onAdFailedToLoad has fired
        // before any test step.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A finger at the view's centre, dispatched to the window as the screen does. */
    static void touch(Activity activity, View view, int action) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Window coordinates of the centre: a 100×50 view at (0, 200) is touched at (50, 225).
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        // Sent through the activity's window so hit-testing applies; a hidden button never
        // receives it, unlike with performClick.
        activity.dispatchTouchEvent(event);
        event.recycle();
        // View posts its click on ACTION_UP instead of calling it at once, so the looper must run
        // for the tap to take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, View view) {
        touch(activity, view, MotionEvent.ACTION_DOWN);
        touch(activity, view, MotionEvent.ACTION_UP);
    }

    /** The raw resource name that a player plays. */
    static String sound(MediaPlayer player) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getResourceEntryName(shadowOf(player).getSourceResId());
    }

    static boolean released(MediaPlayer player) {
        // ShadowMediaPlayer enters END only through release, so END means the app released the
        // player.
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    @Test
    public void play() {
        // Boolean.getBoolean is true only when the offline property is set to true, so runs are
        // online by default.
        device(!Boolean.getBoolean("offline"));
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The offline dialog is pressed and the run ends there; no steps are performed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / "
                    + shadowOf(dialog).getMessage());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("OK pressed; activity finished: " + activity.isFinishing());
            return;
        }
        // Splitting an empty string yields one empty element, which the isEmpty check below skips.
        // For example, "btnPiano g21" becomes two steps.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            // Players created from here on belong to this step; pause and wait create none.
            int before = players.size();
            if (step.equals("pause")) {
                controller.pause();
            } else if (step.equals("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } else {
                // Any other word is looked up as a view id name in the com.tallezo package, e.g.
                // g21 or b7.
                int id = activity.getResources().getIdentifier(step, "id", "com.tallezo");
                tap(activity, activity.findViewById(id));
            }
            StringBuilder shown = new StringBuilder();
            // Walks g1 through g21, the same 21 buttons as MainActivityTest's NOTES.
            for (int i = 1; i <= 21; i++) {
                View note = activity.findViewById(
                        activity.getResources().getIdentifier("g" + i, "id", "com.tallezo"));
                if (note.getVisibility() == View.VISIBLE) {
                    shown.append(" g").append(i);
                }
            }
            System.out.println("> " + step);
            System.out.println("  notes shown:" + shown);
            for (MediaPlayer player : players.subList(before, players.size())) {
                System.out.println("  sound started: " + sound(player));
            }
            // A loop is reported only when mp2 exists and is both playing and looping.
            System.out.println("  loop: " + (activity.mp2 != null && activity.mp2.isPlaying()
                    && activity.mp2.isLooping() ? sound(activity.mp2) : "none"));
            // Three seconds exceed the 1000 ms sound length, so by now the last note's player has
            // finished playing.
            if (step.equals("wait") && activity.mp != null) {
                System.out.println("  last note's player released: " + released(activity.mp));
            }
        }
    }
}
