/*
 * Drives level 3 with Robolectric from the level picker to its select screen. From there it goes
 * either to phase 2, the pico game, or to phase 1, which passes through a splash screen to the
 * home game, and then on to each finish screen. Helpers build every screen from the intent the
 * previous one started, so extras such as the score carry through. The tests read the game
 * activities' public fields to check the progress worker, the saved end delay and the media
 * players. State shared between screens is the timer and allscore preference files and the static
 * players, which media() clears before every test.
 */
package com.obtezo.fnffunkinmod.levels.level3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.LevelSelectActivity;
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.b.mr;
import com.obtezo.fnffunkinmod.l.level3.Level3SelectActivity;
import com.obtezo.fnffunkinmod.levels.level3.finish.AdSplashActivity;
import com.obtezo.fnffunkinmod.levels.level3.finish.HomeActivity;
import com.obtezo.fnffunkinmod.levels.level3.pico.GamePlayActivity;
import com.obtezo.fnffunkinmod.levels.level3.pico.LevelFinishActivity;

import databinding.GamePlayBinding;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Level 3, from the level picker. */
@RunWith(RobolectricTestRunner.class)
public class Level3Test {
    @Before
    public void media() {
        HomeActivity.backgroundMusic = null;
        GamePlayActivity.music = null;
        for (int raw : new int[] {R.raw.song_bf3, R.raw.song_pico, R.raw.b3_left, R.raw.b3_down, R.raw.b3_up,
                R.raw.b3_right, R.raw.p_left, R.raw.p_down, R.raw.p_up, R.raw.p_right, R.raw.level_finish_completed}) {
            // ShadowMediaPlayer will not prepare a source without registered media info, so every
            // song and arrow sound gets a 300000 ms length.
            ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(300000, 0));
        }
    }

    @Test
    public void selectOpensPhasesAndMenuResettingTime() {
        Activity select = level3();
        int[] buttons = {R.id.phase1, R.id.phase2, R.id.menu};
        Class<?>[] targets = {AdSplashActivity.class, GamePlayActivity.class, mm.class};
        for (int k = 0; k < 3; k++) {
            // The time is set to 9 before every button, so the 0 read afterwards comes from that
            // click.
            prefs("timer").edit().putInt("time", 9).commit();
            opens(select, buttons[k], targets[k]);
            assertEquals(0, prefs("timer").getInt("time", -1));
        }
    }

    @Test
    public void picoPlaysArrowsTrackBackMenuAndRate() {
        GamePlayActivity game = pico().get();
        // Advances 1 ms so the posted work that starts the music runs.
        idle(1);
        assertTrue(GamePlayActivity.music.isPlaying() && GamePlayActivity.music.isLooping());
        GamePlayBinding b = game.binding;
        // Holding the right arrow must play pico's right animation and the p_right sound and show
        // right_clicked, while the other three arrows keep their fall drawables.
        touch(b.buttonRight, MotionEvent.ACTION_DOWN);
        assertEquals(R.raw.pico_right, b.imageCharacter.animation);
        assertTrue(b.imageCharacter.playing && game.arrowSound.isPlaying());
        assertEquals(sound(R.raw.p_right), shadowOf(game.arrowSound).getDataSource());
        arrows(b, R.drawable.right_clicked);
        // Releasing it returns pico to idle and the arrow to fall_right.
        touch(b.buttonRight, MotionEvent.ACTION_UP);
        assertEquals(R.raw.pico_idle, b.imageCharacter.animation);
        arrows(b, R.drawable.fall_right);
        b.buttonDown.performClick();
        // The right arrow's touch and the down arrow's click together give 2.
        assertEquals("2", text(game, R.id.tvScore1));
        backIsSwallowed(game);
        opens(game, R.id.menu, mm.class);
        rateDialogOpens(game);
    }

    @Test
    public void homePauseKeepsProgressAndTrackForResume() throws Exception {
        ActivityController<HomeActivity> c = home();
        HomeActivity game = c.get();
        idle(1);
        MediaPlayer track = HomeActivity.backgroundMusic;
        // idle(5000) then moves the music's position to at least 5000 ms.
        Thread.sleep(2500); // the worker steps in real time
        idle(5000);
        c.pause();
        idle(200000); // no end while paused
        assertNull(shadowOf(game).getNextStartedActivity());
        int kept = game.progress;
        assertTrue(kept >= 1);
        // Each bar step takes 1940 ms off the 194000 ms end, so a full bar of 100 leaves 0; with
        // kept = 3 the saved delay is 188180 ms.
        assertEquals(194000 - 1940 * kept, game.savedDelay); // the end keeps to the bar
        assertEquals(kept, game.progressBar.getProgress());
        assertEquals(kept, prefs("timer").getInt("time", -1));
        int position = track.getCurrentPosition();
        assertTrue(position >= 5000 && !track.isPlaying() && track.isLooping());
        // With the field zeroed, getting kept back after resume shows the count comes from what
        // pause saved.
        game.progress = 0;
        c.resume();
        idle(0);
        assertTrue(game.progress == kept || game.progress == kept + 1); // its interrupt may add a step
        assertTrue(track.isPlaying());
        // The clock did not move, so the resumed track is at the paused position.
        assertEquals(position, track.getCurrentPosition());
        // The loop thread is taken before destroy so the test can join it and see that destroy
        // ends it.
        Thread loop = game.gameLoop.thread;
        c.pause().stop().destroy();
        loop.join(1000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void homeEndAddsToTotalAndOpensLevel1Finish() {
        // A total of 5 plus the two taps gives 7, and the finish screen shows the level's 2.
        prefs("allscore").edit().putInt("allscore", 5).commit();
        HomeActivity game = home().get();
        game.binding.buttonUp.performClick();
        game.binding.buttonLeft.performClick();
        idle(190000); // the worker's first steps fill the bar and shorten the end's delay
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(4000);
        // The home game ends on level 1's finish screen, built with the started intent that
        // carries the score.
        Activity finish = open(game, 0, com.obtezo.fnffunkinmod.level1.finish.LevelFinishActivity.class).get();
        assertTrue(game.isFinishing());
        assertEquals(7, prefs("allscore").getInt("allscore", 0));
        assertEquals("2", text(finish, R.id.tvScore));
        opens(finish, R.id.reply, HomeActivity.class);
    }

    @Test
    public void picoEndOpensItsFinishScreen() {
        GamePlayActivity game = pico().get();
        game.binding.buttonUp.performClick();
        // One tap scores 1; by 194000 ms the end has finished the game and started its finish
        // screen.
        idle(194000);
        assertTrue(game.isFinishing());
        LevelFinishActivity finish = open(game, 0, LevelFinishActivity.class).get();
        assertEquals("1", text(finish, R.id.tvScore));
        // The finish sound plays once, not looped.
        assertTrue(finish.sound.isPlaying() && !finish.sound.isLooping());
        assertEquals(sound(R.raw.level_finish_completed), shadowOf(finish.sound).getDataSource());
        backIsSwallowed(finish);
        prefs("timer").edit().putInt("time", 9).commit();
        opens(finish, R.id.reply, GamePlayActivity.class);
        assertEquals(0, prefs("timer").getInt("time", -1));
        opens(finish, R.id.menu, mm.class);
        opens(finish, R.id.moreapps, mr.class);
        rateDialogOpens(finish);
    }

    @Test
    public void picoEndKeepsToTheBarAndDestroyEndsTheWorker() throws Exception {
        prefs("timer").edit().putInt("time", 50).commit(); // left by an earlier screen
        ActivityController<GamePlayActivity> c = Robolectric.buildActivity(GamePlayActivity.class).setup();
        GamePlayActivity game = c.get();
        Thread.sleep(2500); // the worker steps in real time
        // The end's delay follows the bar: with mProgressStatus 50 it is 194000 - 97000 = 97000
        // ms.
        assertEquals(194000 - 1940 * game.mProgressStatus, game.gotoLevel);
        c.pause();
        int left = game.saved_time;
        assertEquals(194000 - 1940 * game.mProgressStatus, left);
        c.resume();
        // Stops 1941 ms short of the end. If resuming adds a step, the end moves 1940 ms earlier,
        // which is still 1 ms after this point, so nothing has started either way; the next 1941
        // ms reach it.
        idle(left - 1941); // its interrupt may add a step
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(1941);
        assertTrue(game.isFinishing());
        // The worker is taken before destroy so the test can join it and see that destroy ends it.
        Thread worker = game.progressTask.worker;
        c.pause().stop().destroy();
        worker.join(1000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void finishShowsZeroWithoutScore() {
        // Built with no intent, so no score is passed and 0 shows.
        assertEquals("0", text(Robolectric.buildActivity(LevelFinishActivity.class).setup().get(), R.id.tvScore));
    }

    static Activity level3() {
        return open(Robolectric.buildActivity(LevelSelectActivity.class).setup().get(), R.id.cubelevel3,
                Level3SelectActivity.class).get();
    }

    static ActivityController<GamePlayActivity> pico() {
        return open(level3(), R.id.phase2, GamePlayActivity.class);
    }

    static ActivityController<HomeActivity> home() {
        Activity splash = open(level3(), R.id.phase1, AdSplashActivity.class).get();
        // Nothing starts by 2900 ms; by 3000 ms the splash has started the home game.
        idle(2900); // drawing after onCreate takes a few ms
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        return open(splash, 0, HomeActivity.class);
    }

    static <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> target) {
        // Builds the target with the intent that was started, so its extras reach the new screen.
        return Robolectric.buildActivity(target, opens(from, button, target)).setup();
    }

    // Clicks the button (none when 0), checks what it started.
    static Intent opens(Activity from, int button, Class<?> target) {
        // A button of 0 skips the click, for screens that start the next one by themselves, such
        // as the splash or a game's end.
        if (button != 0) {
            from.findViewById(button).performClick();
        }
        // The intent is removed from the queue; when nothing was started, started is null and the
        // next line fails with a NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), started.getComponent().getClassName());
        return started;
    }

    static void touch(ImageButton arrow, int action) {
        // Sends a touch at (1, 1) with the given action; idle(0) runs whatever the handler posts.
        arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle(0);
    }

    static void arrows(GamePlayBinding b, int right) {
        int[] shown = {R.drawable.fall_left, R.drawable.fall_down, R.drawable.fall_up, right};
        ImageButton[] all = {b.buttonLeft, b.buttonDown, b.buttonUp, b.buttonRight};
        for (int k = 0; k < 4; k++) {
            // Compares the resource each arrow's drawable was created from.
            assertEquals(shown[k], shadowOf(all[k].getDrawable()).getCreatedFromResId());
        }
    }

    static void backIsSwallowed(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
    }

    static void rateDialogOpens(Activity screen) {
        screen.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.ratingbar) != null);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static DataSource sound(int raw) {
        // Builds the same resource URI the tests compare players against, since ShadowMediaPlayer
        // looks media info up by data source.
        return DataSource.toDataSource(app(), Uri.parse("android.resource://" + app().getPackageName() + "/" + raw));
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
