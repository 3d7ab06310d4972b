/*
 * Submit handler for a rating dialog: ratings of 4 or more open this app's store listing, first
 * through the store app and then through the web page, and the dialog is then dismissed.
 */
package game.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.obtezo.fnffunkinmod.l.level2.bf.LevelResultActivity.LevelResultRatingDialog;
import com.safedk.android.utils.Logger;

public final class LevelRatingClickListener implements View.OnClickListener {
    public final LevelResultRatingDialog owner;
    public final RatingBar ratingBar;
    public final Dialog dialog;


    @Override
    public final void onClick(View v) {
        // ratings below 4 only get a thank-you toast, higher ones open the store page
        if (this.ratingBar.getRating() < 4) {
            // getRating returns a float, so a rating of 3.5 still counts as below 4 and only gets
            // the toast.
            Toast.makeText(this.owner.activity, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The market: scheme targets an installed store app; appending the package name
                // selects this app's own listing.
                startActivityLogged(owner.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.activity.getPackageName())));
            }
            // no Play Store app, open the store page in the browser
            catch (ActivityNotFoundException anfe) {
                startActivityLogged(owner.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName())));
            }

        }
        // Runs after either branch completes normally, so the dialog closes whether or not a store
        // page opened.
        this.dialog.dismiss();
    }

    public LevelRatingClickListener(LevelResultRatingDialog owner, RatingBar ratingBar, Dialog dialog) {
        super();
        this.owner = owner;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        // The logged text is a fixed string, identical for every intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
