/*
 * Runnable that swaps the level's background music for the resting track, creating the player from
 * the level's context.
 */
package game.ui;

import android.media.MediaPlayer;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.l.level2.bf.GameLevelActivity;

// Replaces the current music with the looping resting track
public final class RestingMusicStarter implements Runnable {
    public final GameLevelActivity level;

    @Override
    public final void run() {
        this.level.stopMusic();
        // The new player goes into the static music field, not onto this level instance, so any
        // code reading GameLevelActivity.music sees it.
        GameLevelActivity.music = MediaPlayer.create(this.level.context, R.raw.resting);
        GameLevelActivity.music.setLooping(true);
        GameLevelActivity.music.start();
    }


    public RestingMusicStarter(GameLevelActivity level) {
        super();
        this.level = level;
    }
}
