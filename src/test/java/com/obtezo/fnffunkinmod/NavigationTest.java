/*
 * Drives the app's pickers: each button click must start the expected screen, and the buttons
 * checked through assertOpens must also reset the stored "time".
 */
package com.obtezo.fnffunkinmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.obtezo.fnffunkinmod.b.LevelSelectActivity;
import com.obtezo.fnffunkinmod.b.mm;
import com.obtezo.fnffunkinmod.l.level1.Level1AudioActivity;
import com.obtezo.fnffunkinmod.l.level1.Level1SelectActivity;
import com.obtezo.fnffunkinmod.l.level2.Level2SelectActivity;
import com.obtezo.fnffunkinmod.l.level3.Level3SelectActivity;
import com.obtezo.fnffunkinmod.level1.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main menu, the level picker and level 1's picker open their screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Clicks the button and checks the screen it opens, and that "time" is back to 0. */
    static void assertOpens(Activity from, int buttonId, Class<?> target) {
        // 7 is written first, so reading 0 afterwards proves the click reset it; commit stores the
        // value before the click.
        from.getSharedPreferences("timer", Context.MODE_PRIVATE).edit().putInt("time", 7).commit();
        from.findViewById(buttonId).performClick();
        // Robolectric records the intents the activity starts, and this reads the one started by
        // the click.
        assertEquals(target.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // -1 as the default tells a missing key apart from a stored 0.
        assertEquals(0, from.getSharedPreferences("timer", Context.MODE_PRIVATE).getInt("time", -1));
    }

    @Test
    public void mainMenuOpensLevelPicker() {
        // setupActivity runs the activity through create, start and resume, so its layout and
        // click listeners are in place.
        Activity menu = Robolectric.setupActivity(mm.class);
        menu.findViewById(R.id.play).performClick();
        assertEquals(LevelSelectActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelPickerOpensEachLevelAndRateDialog() {
        Activity picker = Robolectric.setupActivity(LevelSelectActivity.class);
        assertOpens(picker, R.id.cubelevel1, Level1SelectActivity.class);
        assertOpens(picker, R.id.cubelevel2, Level2SelectActivity.class);
        assertOpens(picker, R.id.cubelevel3, Level3SelectActivity.class);
        assertOpens(picker, R.id.menu, mm.class);
        // The rate button shows a dialog instead of a screen, so the check is that the latest
        // dialog is showing and holds the rating bar.
        picker.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.ratingbar) != null);
    }

    @Test
    public void level1PickerOpensItsPhases() {
        Activity picker = Robolectric.setupActivity(Level1SelectActivity.class);
        // Level 1's second phase opens SplashActivity, the same class the launcher starts.
        assertOpens(picker, R.id.phase1, Level1AudioActivity.class);
        assertOpens(picker, R.id.phase2, SplashActivity.class);
        assertOpens(picker, R.id.menu, mm.class);
    }
}
