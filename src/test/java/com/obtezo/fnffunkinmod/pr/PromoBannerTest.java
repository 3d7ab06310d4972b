/*
 * Hands the promo listener, made on the splash screen, a raw response, then opens the more-apps
 * screen mr to see what its banner shows. The parsed list lives in the static
 * ResponseListener.apps, which setUp resets to empty so no test sees another's feed.
 */
package com.obtezo.fnffunkinmod.pr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.obtezo.fnffunkinmod.R;
import com.obtezo.fnffunkinmod.b.mr;
import com.obtezo.fnffunkinmod.level1.splash.SplashActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import common.ResponseListener;

/** The promo feed that the splash screen asks for, and the banners that show it. */
@RunWith(RobolectricTestRunner.class)
public class PromoBannerTest {
    private ResponseListener feed;

    @Before
    public void setUp() {
        ResponseListener.apps = new JSONArray();
        feed = new ResponseListener(Robolectric.setupActivity(SplashActivity.class));
    }

    private static boolean logged(String message) {
        // Matches whole log messages exactly.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void keptFeedIsShownAndTapOpensTheApp() {
        // The answer as Volley hands it over.
        feed.onResponse("[{\"name\":\"Beat Game\",\"link\":\"https://apps.example/beat\"}]");
        Activity moreApps = Robolectric.setupActivity(mr.class);
        TextView banner = moreApps.findViewById(R.id.banner_view);
        // The banner text is the first entry's name, and a tap opens its link as the intent data.
        assertEquals("Beat Game", banner.getText().toString());
        assertTrue(logged("banner loaded."));

        banner.performClick();
        assertEquals("https://apps.example/beat", shadowOf(moreApps).getNextStartedActivity().getDataString());
        assertTrue(logged("banner clicked."));
    }

    @Test
    public void emptyOrUnreadableFeedFailsTheBanner() {
        feed.onResponse("<html>not a feed</html>");
        // A response that is not a JSON array leaves the list empty and logs an error.
        assertEquals(0, ResponseListener.apps.length());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.type == Log.ERROR && item.msg.startsWith("promo feed not read")));

        Robolectric.setupActivity(mr.class);
        // With an empty list, the banner reports failure when mr is set up.
        assertTrue(logged("banner failed to load : The Ad list is empty ! please check your json file."));
    }
}
