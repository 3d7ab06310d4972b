package androidx.core.widget;

import android.media.MediaPlayer;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.levels.level3.pico.GamePlayActivity;

/**
 * Creates the pico level's looping track and starts it.
 */
public final class a_2 implements Runnable {
    public final GamePlayActivity activity;
    public final int kind;

    public a_2(GamePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GamePlayActivity.music = MediaPlayer.create(activity, R.raw.song_pico);
        GamePlayActivity.music.setLooping(true);
        GamePlayActivity.music.start();
    }
}
