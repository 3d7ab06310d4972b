package game.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.obtezo.fnffunkinmod.l.level2.bf.GameLevelActivity.GameRatingDialog;
import com.safedk.android.utils.Logger;

// Handles the rating dialog's submit button
public final class GameRatingClickListener implements View.OnClickListener {
    public final GameRatingDialog owner;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // ratings below 4 only get a thank-you toast, higher ones open the store page
        if (this.ratingBar.getRating() < 4) {
            // A half-star rating such as 3.5 also stays here; only 4 and above open the store.
            Toast.makeText(this.owner.activity, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The link targets this app by its own package name; a missing market handler
                // throws ActivityNotFoundException.
                startActivityLogged(owner.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.activity.getPackageName())));
            }
            // no Play Store app, open the store page in the browser
            catch (ActivityNotFoundException anfe) {
                startActivityLogged(owner.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName())));
            }

        }
        // Runs for both branches; if the browser fallback also fails, its exception skips this
        // dismiss.
        this.dialog.dismiss();
    }

    public GameRatingClickListener(GameRatingDialog owner, RatingBar ratingBar, Dialog dialog) {
        super();
        this.owner = owner;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        // Logged before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
