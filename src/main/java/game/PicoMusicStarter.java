/*
 * Runnable that puts the pico track into GamePlayActivity's static music field, set to loop, and
 * starts it.
 */
package game;

import android.media.MediaPlayer;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.levels.level3.pico.GamePlayActivity;

/**
 * Creates the pico level's looping track and starts it.
 */
public final class PicoMusicStarter implements Runnable {
    public final GamePlayActivity activity;

    public PicoMusicStarter(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each run assigns a new player to the static field and replaces any player stored there
        // before.
        GamePlayActivity.music = MediaPlayer.create(activity, R.raw.song_pico);
        GamePlayActivity.music.setLooping(true);
        GamePlayActivity.music.start();
    }
}
