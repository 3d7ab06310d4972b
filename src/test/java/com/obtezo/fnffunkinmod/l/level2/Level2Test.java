/*
 * Drives level 2 through Robolectric from the level picker to the select screen, the game screen
 * and the result screen. It clicks real views and checks which activity each click starts. The
 * helpers chain: select() opens the picker and taps the level 2 cube, play() taps phase 1 on that
 * screen, and result() taps one arrow and runs the main looper's clock past the level's end. State
 * shared between screens is the SharedPreferences files timer, allscore and score, plus the static
 * GameLevelActivity.music, which setUp clears before every test.
 */
package com.obtezo.fnffunkinmod.l.level2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.*;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.LevelSelectActivity;
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.b.mr;
import com.obtezo.fnffunkinmod.l.level2.bf.GameLevelActivity;
import com.obtezo.fnffunkinmod.l.level2.bf.LevelResultActivity;

import game.ui.GameRatingClickListener;
import game.ui.LevelRatingClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Level 2 from the level picker: select, game and result screens. */
@RunWith(RobolectricTestRunner.class)
public class Level2Test {
    private final Context app = RuntimeEnvironment.getApplication();
    private DataSource resting;

    @Before
    public void setUp() {
        resting = DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.resting));
        // ShadowMediaPlayer needs media info for a source before a player can prepare it, so the
        // resting track gets a simulated 60000 ms length.
        ShadowMediaPlayer.addMediaInfo(resting, new ShadowMediaPlayer.MediaInfo(60000, 0));
        GameLevelActivity.music = null;
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each start is seen once; null means
     * nothing was started since the last check.
     */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void opens(Activity from, int button, Class<?> target) {
        from.findViewById(button).performClick();
        assertEquals(target.getName(), started(from));
    }

    private void opensResettingTime(Activity from, int button, Class<?> target) {
        // The time is set to 9 first, so reading 0 afterwards shows the click reset it and is not
        // just the default.
        prefs("timer").edit().putInt("time", 9).commit();
        opens(from, button, target);
        assertEquals(0, prefs("timer").getInt("time", -1));
    }

    /** Sets up the screen that one started. */
    private static ActivityController<Activity> next(Activity from) throws Exception {
        // Fails with a NullPointerException from Class.forName when nothing was started. The
        // screen is built from its class alone, without the started intent's extras.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(started(from))).setup();
    }

    private Activity select() throws Exception {
        Activity picker = Robolectric.buildActivity(LevelSelectActivity.class).setup().get();
        picker.findViewById(R.id.cubelevel2).performClick();
        return next(picker).get();
    }

    private ActivityController<Activity> play() throws Exception {
        Activity select = select();
        select.findViewById(R.id.phase1).performClick();
        return next(select);
    }

    /** The result screen, after one tap and the time running out. */
    private Activity result() throws Exception {
        Activity game = play().get();
        game.findViewById(R.id.buttonRight).performClick();
        // One tap scores 1, and 194000 ms is past the level's end, which timeUpOpensResult places
        // between 190000 and 194000 ms.
        idle(194000);
        return next(game).get();
    }

    @Test
    public void selectOpensGameAndMenu() throws Exception {
        Activity select = select();
        opensResettingTime(select, R.id.phase1, GameLevelActivity.class);
        opensResettingTime(select, R.id.menu, mm.class);
    }

    @Test
    public void playScreen() throws Exception {
        ActivityController<Activity> controller = play();
        Activity game = controller.get();
        game.findViewById(R.id.buttonLeft).performClick();
        game.findViewById(R.id.buttonUp).performClick();
        // Each arrow tap adds one, so two taps read 2.
        assertEquals("2", ((TextView) game.findViewById(R.id.tvScore1)).getText().toString());
        // Runs the posted work that starts the looping music.
        idle(0);
        MediaPlayer music = GameLevelActivity.music;
        assertEquals(resting, shadowOf(music).getDataSource());
        assertTrue(music.isPlaying() && music.isLooping());
        ProgressBar bar = game.findViewById(R.id.seekbar);
        // The progress worker steps in real time and posts to the main looper, so this waits up to
        // 100 × 50 ms = 5 s and drains the looper after each sleep.
        for (int i = 0; i < 100 && bar.getProgress() == 0; i++) { // one worker step
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(bar.getProgress() > 0);
        // A back press, down then up, must not finish the game screen.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            game.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        assertFalse(game.isFinishing());
        // Pausing releases the player, which leaves it in the END state, and clears the static.
        controller.pause();
        assertNull(GameLevelActivity.music);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        opens(game, R.id.menu, mm.class);
    }

    @Test
    public void timeUpOpensResult() throws Exception {
        // The total starts at 120, so one point must show as 121, while the level's own score goes
        // to the score file.
        prefs("allscore").edit().putInt("allscore", 120).commit();
        Activity game = play().get();
        game.findViewById(R.id.buttonDown).performClick();
        // Nothing has started at 190000 ms; by 194000 ms the end has added to the total, started
        // the result screen and finished the game.
        idle(190000);
        assertNull(started(game));
        idle(4000);
        assertEquals(121, prefs("allscore").getInt("allscore", 0));
        assertEquals(1, prefs("score").getInt("score", 0));
        assertEquals(LevelResultActivity.class.getName(), started(game));
        assertTrue(game.isFinishing());
    }

    @Test
    public void lateLevelEndChangesNothing() throws Exception {
        // Pausing and stopping before the end must cancel it: after the full 194000 ms neither
        // score file is written and no screen is started.
        Activity game = play().pause().stop().get();
        idle(194000);
        assertFalse(prefs("allscore").contains("allscore") || prefs("score").contains("score"));
        assertNull(started(game));
    }

    @Test
    public void resultScreen() throws Exception {
        Activity result = result();
        // The single tap made in result() shows as 1.
        assertEquals("1", ((TextView) result.findViewById(R.id.tvScore)).getText().toString());
        opensResettingTime(result, R.id.reply, GameLevelActivity.class);
        opens(result, R.id.menu, mm.class);
        opens(result, R.id.moreapps, mr.class);
    }

    /** Rate shows the dialog; its submit, through the listener, closes it. */
    private static void rate(Activity screen, Class<?> listener) {
        screen.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(R.id.submit);
        // The submit listener is checked by type: GameRatingClickListener on the game screen,
        // LevelRatingClickListener on the result screen.
        assertTrue(dialog.isShowing() && listener.isInstance(shadowOf(submit).getOnClickListener()));
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(2);
        submit.performClick();
        // After a 2-star rating, submit must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOnGameAndResult() throws Exception {
        rate(play().get(), GameRatingClickListener.class);
        rate(result(), LevelRatingClickListener.class);
    }
}
