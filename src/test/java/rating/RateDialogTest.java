/*
 * Opens the rate dialog from level 1's select screen and checks each control. Submit with under 4
 * stars only thanks the user by toast. With 4 stars or more it opens the store page by its market
 * link, or by the web link when no app takes the market link. Later and close only close the
 * dialog.
 */
package rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RatingBar;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.l.level1.Level1SelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rate dialog, as a screen's rate button shows it. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * The store path shared by the market and web links.
     */
    private static final String PAGE = "details?id=com.obtezo.fnffunkinmod";
    private Activity screen;

    @Before
    public void setUp() {
        screen = Robolectric.setupActivity(Level1SelectActivity.class);
    }

    private Dialog submit(float stars) {
        screen.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(stars);
        dialog.findViewById(R.id.submit).performClick();
        return dialog;
    }

    @Test
    public void belowFourStarsThanksAndAboveOpensStore() {
        // 3.5 stars gives a toast and starts nothing; 4 stars starts the market link.
        assertFalse(submit(3.5f).isShowing());
        assertEquals("Thanks for your valuable rating!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        assertFalse(submit(4f).isShowing());
        assertEquals("market://" + PAGE, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void webStorePageWhenNoAppTakesTheMarketLink() {
        // With checkActivities on, startActivity throws for intents no activity resolves; only the
        // https page is registered, so the market link fails and the web page starts instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/" + PAGE)), new ResolveInfo());
        assertFalse(submit(5f).isShowing());
        assertEquals("https://play.google.com/store/apps/" + PAGE, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void laterAndCloseOnlyClose() {
        for (int id : new int[]{R.id.tvLater, R.id.ivClose}) {
            screen.findViewById(R.id.rate).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
            // Null shows no toast was shown.
            assertNull(ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
