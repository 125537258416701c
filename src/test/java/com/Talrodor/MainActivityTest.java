/*
 * Checks MainActivity by driving it through Play's helpers: each test fakes the device, starts the
 * activity, taps views by id, then compares the sound resource names of newly created media
 * players and the note buttons left hidden. Play.players is static and outlives each test, so
 * device must run before every activity build to clear it and reinstall the create listener. play
 * relies on each tap creating at most one player, which is appended in creation order.
 */
package com.Talrodor;

import static com.Talrodor.Play.players;
import static com.Talrodor.Play.released;
import static com.Talrodor.Play.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.tallezo.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i holds button g(i+1), so hidden reports 1-based positions in this order: a hidden g15
     * shows up as 15.
     */
    private static final int[] NOTES = {R.id.g1, R.id.g2, R.id.g3, R.id.g4, R.id.g5, R.id.g6,
            R.id.g7, R.id.g8, R.id.g9, R.id.g10, R.id.g11, R.id.g12, R.id.g13, R.id.g14, R.id.g15,
            R.id.g16, R.id.g17, R.id.g18, R.id.g19, R.id.g20, R.id.g21};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Tests that build the activity some other way call device and set controller themselves.
     * Otherwise players would still hold the previous test's entries and every index would be off.
     */
    private void start() {
        Play.device(true);
        controller = Play.start();
        activity = controller.get();
    }

    private void tap(int id) {
        Play.tap(activity, activity.findViewById(id));
    }

    /** The sounds that each tap starts, in order; an empty string for a tap that plays none. */
    private List<String> play(int... ids) {
        List<String> sounds = new ArrayList<>();
        for (int id : ids) {
            // A tap that starts a sound appends one player, and comparing the count tells which
            // entry is new. For example, with two players already, a piano tap on g1 adds index 2,
            // and its name apiano is recorded.
            int before = players.size();
            tap(id);
            sounds.add(players.size() == before ? "" : sound(players.get(before)));
            // Checked after recording, so a tap that started two players fails the test rather
            // than quietly reporting only the first.
            assertTrue(players.size() <= before + 1);
        }
        return sounds;
    }

    /** The note buttons that are not shown, by their number. */
    private List<Integer> hidden() {
        List<Integer> hidden = new ArrayList<>();
        for (int i = 0; i < NOTES.length; i++) {
            // Any visibility other than VISIBLE counts, so INVISIBLE and GONE buttons are both
            // reported.
            if (activity.findViewById(NOTES[i]).getVisibility() != View.VISIBLE) {
                hidden.add(i + 1);
            }
        }
        return hidden;
    }

    @Test
    public void buttonsReactOnlyOnceTheInterstitialHasLoaded() {
        Play.device(true);
        // Only create() is run, not Play.start, so the looper has not yet run the interstitial's
        // posted load and no listener has fired.
        controller = Robolectric.buildActivity(MainActivity.class).create();
        View bubble = controller.get().findViewById(R.id.b1);
        // performClick returns true only when a click listener was called, so this expects b1 to
        // be unwired before the load ends.
        assertFalse(bubble.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bubble.performClick());
        assertEquals("bub1", sound(players.get(0)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineDialogFinishesTheActivityOnOk() {
        Play.device(false);
        activity = Play.start().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertEquals("You don't have internet connection.", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        // Offline the interstitial fails to load; the buttons are wired all the same.
        assertEquals(List.of("", "apiano"), play(R.id.btnPiano, R.id.g1));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper must run
        // before the finish can show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acousticPlaysItsOwnAndTheSharedSamplesOnAll21Buttons() {
        start();
        // Every instrument tap in these tests is expected to start no sound, so each list opens
        // with an empty entry.
        assertEquals(List.of("", "adur", "gmol", "ais", "edim", "bdim"),
                play(R.id.btnAcoustic, R.id.g1, R.id.g13, R.id.g15, R.id.g18, R.id.g21));
        assertEquals(List.of(), hidden());
    }

    @Test
    public void nylonHidesFiveButtonsAndPlaysItsSamples() {
        start();
        // The last tap, g15, lands on a button nylon hides. Since touches go through the window,
        // it is expected to play nothing.
        assertEquals(List.of("", "ddurnylon", "bmolnylon", "fisnylon", "gisnylon", ""),
                play(R.id.btnNylon, R.id.g3, R.id.g14, R.id.g19, R.id.g20, R.id.g15));
        assertEquals(List.of(15, 16, 17, 18, 21), hidden());
    }

    @Test
    public void cleanHidesFourButtonsAndPlaysItsSamples() {
        start();
        assertEquals(List.of("", "adurclean", "cisdurclean", "fisdurclean", ""),
                play(R.id.btnClean, R.id.g1, R.id.g16, R.id.g19, R.id.g21));
        assertEquals(List.of(15, 17, 18, 21), hidden());
    }

    @Test
    public void pianoShowsAgainWhatNylonHidAndPlaysPianoSamples() {
        start();
        // The result is ignored; this tap only sets up nylon's hidden buttons for piano to undo.
        play(R.id.btnNylon);
        assertEquals(List.of("", "apiano", "aispiano", "ebpiano", "bbpiano"),
                play(R.id.btnPiano, R.id.g1, R.id.g15, R.id.g18, R.id.g21));
        assertEquals(List.of(), hidden());
    }

    @Test
    public void acousticShowsAgainWhatCleanHidAndTheInstrumentChosenLastWins() {
        start();
        // Clean, piano, then clean again leaves clean's buttons hidden. Acoustic must show them
        // again, and its g16 gives cis instead of clean's cisdurclean.
        play(R.id.btnClean, R.id.btnPiano, R.id.btnClean);
        assertEquals(List.of("", "adur", "cis"), play(R.id.btnAcoustic, R.id.g1, R.id.g16));
        assertEquals(List.of(), hidden());
    }

    @Test
    public void notesPlayNothingBeforeAnInstrumentIsChosen() {
        start();
        assertEquals(List.of("", ""), play(R.id.g1, R.id.g21));
    }

    @Test
    public void onlyTheTouchDownPlaysAndQuickChordsOverlap() {
        start();
        play(R.id.btnPiano);
        View g2 = activity.findViewById(R.id.g2);
        Play.touch(activity, g2, MotionEvent.ACTION_DOWN);
        Play.touch(activity, g2, MotionEvent.ACTION_MOVE);
        Play.touch(activity, g2, MotionEvent.ACTION_UP);
        // DOWN, MOVE and UP together created a single player, so only the press plays.
        assertEquals(1, players.size());
        play(R.id.g3);
        // No looper time has passed since the first one-second note started, so both players still
        // run together.
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void bubbleStartsItsLoopAndReleasesTheOneBefore() {
        start();
        assertEquals(List.of("bub2", "bub7"), play(R.id.b2, R.id.b7));
        MediaPlayer first = players.get(0);
        MediaPlayer loop = players.get(1);
        // Tapping b7 is expected to release b2's player, leaving one loop.
        assertTrue(released(first));
        assertTrue(loop.isPlaying() && loop.isLooping());
        assertTrue(MainActivity.animation.hasStarted());
    }

    @Test
    public void pauseStopsAndReleasesTheLoop() {
        start();
        play(R.id.b4);
        controller.pause();
        assertTrue(released(players.get(0)));
        assertNull(activity.mp2);
    }

    @Test
    public void finishedNotePlayerIsReleased() {
        start();
        // The instrument tap creates no player, so indexes 0 and 1 are g5's and g13's.
        play(R.id.btnAcoustic, R.id.g5, R.id.g13);
        assertFalse(released(players.get(0)));
        // Each fake source lasts 1000 ms, so two seconds of looper time let both notes complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(released(players.get(0)));
        assertTrue(released(players.get(1)));
    }
}
