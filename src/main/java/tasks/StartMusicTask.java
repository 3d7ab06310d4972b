/*
 * Runnable that puts the song_bf3 track into HomeActivity's static backgroundMusic field, set to
 * loop, and starts it.
 */
package tasks;

import android.media.MediaPlayer;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.levels.level3.finish.HomeActivity;

/**
 * Creates the level's looping track and starts it.
 */
public final class StartMusicTask implements Runnable {
    public final HomeActivity activity;

    public StartMusicTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each run assigns a new player to the static field and replaces any player stored there
        // before.
        HomeActivity.backgroundMusic = MediaPlayer.create(activity, R.raw.song_bf3);
        HomeActivity.backgroundMusic.setLooping(true);
        HomeActivity.backgroundMusic.start();
    }
}
