/*
 * Drives Level1AudioActivity's player screen on Robolectric's media player, covering a known track
 * length, play and pause with their icons, and seeking. It also covers the polling thread that
 * follows playback, time formatting, and the three outcomes of the back dialog.
 */
package com.obtezo.fnffunkinmod.l.level1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.mm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class Level1AudioActivityTest {
    private ActivityController<Level1AudioActivity> controller;
    private Level1AudioActivity activity;

    @Before
    public void setUp() {
        // What the phone's decoder would tell of the track: 125000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.obtezo.fnffunkinmod/" + R.raw.aftertheweek)),
                new ShadowMediaPlayer.MediaInfo(125000, 0));
        // Built after the media info is registered, because the activity creates its player during
        // setup.
        controller = Robolectric.buildActivity(Level1AudioActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void playsPausesSeeksAndFollowsTheTrack() throws Exception {
        // 125000 ms is 125 seconds, shown as 2 minutes and 5 seconds.
        assertEquals("2:05", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());
        activity.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // While the track plays, the play button's background is the pause icon; after a pause it
        // goes back to the play icon.
        assertEquals(R.drawable.ic_pause, shadowOf(activity.playButton.getBackground()).getCreatedFromResId());

        // A change made by the user (fromUser true) to 60000 must seek the player to that
        // position.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 60000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, activity.mediaPlayer.getCurrentPosition());

        // The polling thread wakes each second and posts the time and bar while the track plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Idling 5000 ms moves the simulated player from 60000 to 65000, but the polling thread
        // runs in real time, so the loop waits up to 30 rounds of 100 ms for its post to show.
        for (int i = 0; i < 30 && activity.timeText.getText().toString().equals("0:00"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 65000 ms is 65 seconds, shown as one minute and 5 seconds; the bar holds the position in
        // milliseconds.
        assertEquals("1:05", activity.timeText.getText().toString());
        assertEquals(65000, activity.seekBar.getProgress());

        activity.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(activity.playButton.getBackground()).getCreatedFromResId());

        // Playback is resumed first, so that pausing the activity can be seen to stop it.
        activity.playButton.performClick();
        controller.pause();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void playerReleasedUnderThePollingThreadDoesNotCrashIt() throws Exception {
        // Failures on the polling thread are not caught there, so they are collected through a
        // default handler, which the finally block restores for later tests.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // As onDestroy leaves it between the thread's read of the field and its use; a phone's
            // player throws when a released one is called.
            shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            activity.mediaPlayer.release();
            // 1.5 seconds gives the polling thread, which wakes each second, at least one turn
            // with the released player.
            Thread.sleep(1500);
            activity.mediaPlayer = null;
            assertEquals(List.of(), uncaught);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void formatTimePadsSecondsAndLeavesMinutesUncapped() {
        // Seconds are truncated, so 65400 ms gives 65 seconds and "1:05"; 3600000 ms is 3600
        // seconds, or 60 minutes, with no hour field.
        assertEquals("1:05", activity.formatTime(65400));
        assertEquals("0:10", activity.formatTime(10000));
        assertEquals("60:00", activity.formatTime(3600000));
    }

    @Test
    public void menuAndBackDialog() {
        activity.menuButton.performClick();
        assertEquals(mm.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back shows the rate dialog instead of leaving. Its positive button returns to the menu
        // with CLEAR_TOP and SINGLE_TOP, so an existing menu is reused and the screens above it
        // are closed.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us:", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(mm.class.getName(), exit.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, exit.getFlags());

        activity.onBackPressed();
        // The negative button opens the store app link for this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.obtezo.fnffunkinmod", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no store app, the web store page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.obtezo.fnffunkinmod")), new android.content.pm.ResolveInfo());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://play.google.com/store/apps/details?id=com.obtezo.fnffunkinmod", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
