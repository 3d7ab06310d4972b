package game.ui;

import com.obtezo.fnffunkinmod.l.level2.bf.GameLevelActivity;

// Pushes the level's progress value to its progress bar
public final class ProgressBarUpdater implements Runnable {
    public final GameLevelActivity level;

    @Override
    public final void run() {
        // Touches a view, so it must be posted to the UI thread.
        this.level.progressBar.setProgress(this.level.progress);
    }

    public ProgressBarUpdater(GameLevelActivity level) {
        super();
        this.level = level;
    }
}
