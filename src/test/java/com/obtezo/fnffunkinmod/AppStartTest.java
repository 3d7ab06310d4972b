/*
 * Follows the app's launch: the launcher intent must name the splash screen, and the splash screen
 * must open the main menu after its timed delay and finish. Meanwhile the promo feed request fails
 * because there is no network.
 */
package com.obtezo.fnffunkinmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.level1.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app from its launcher, as the phone's home screen would. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenMainMenu() throws InterruptedException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(6, splash.getWindow().getDecorView().getSystemUiVisibility() & 6); // fullscreen, hidden navigation
        // 2900 ms is just short of the splash delay, so nothing has started yet; the next 100 ms
        // reach 3000 ms and the menu opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(mm.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // No network here: the promo feed request ends in its error listener.
        for (int i = 0; i < 100 && !feedFailed(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(feedFailed());
    }

    private static boolean feedFailed() {
        // The connection error's name appears in the message that the error listener logs.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("NoConnectionError"));
    }
}
