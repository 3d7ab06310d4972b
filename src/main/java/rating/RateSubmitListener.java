/*
 * Handles the rate dialog's submit button; it holds the activity that starts screens, the bar that
 * gives the rating and the dialog it closes.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import game.ui.GameRatingClickListener;

/**
 * Submit button of the rate dialog: below 4 stars a thank-you toast, from 4 the store page; the
 * dialog closes either way.
 */
public final class RateSubmitListener implements View.OnClickListener {
    public final Activity activity;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RateSubmitListener(Activity activity, RatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Ratings are floats, so 3.5 shows the toast and 4.0 opens the store.
        if (this.ratingBar.getRating() < 4) {
            Toast.makeText(this.activity, "Thanks for your valuable rating!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The store app link is tried first; if starting it throws
                // ActivityNotFoundException, the same page is opened on the web store instead.
                GameRatingClickListener.startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                GameRatingClickListener.startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        }
        // Runs after both branches, so the dialog closes whatever the rating.
        this.dialog.dismiss();
    }
}
