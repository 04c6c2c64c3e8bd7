/*
 * Checks the ad gate on the category grid. With ads allowed, the first tap shows AdProgressDialog
 * and holds back the design list until the gate finishes. After a fresh ad loads, two taps open
 * screens directly, and the next tap is gated again.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.kitchencabins.kitchendesigns.Ads.AdProgressDialog;
import com.seldevex.kitchencabins.kitchendesigns.activities.DesignListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class AdGateTest extends AppTest {

    @Test
    public void anAdShowsOnEveryThirdGatedTapAndTheScreenOpensAfterIt() throws Exception {
        // The base class lowers this flag. Raising it lets the resume inside setup request an
        // interstitial.
        Constents.adsRequestPermission = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView grid = categories(main);

        tap(grid, 0);
        Dialog adDialog = ShadowDialog.getLatestDialog();
        assertTrue(adDialog instanceof AdProgressDialog && adDialog.isShowing());
        // While the dialog shows, no screen has started yet.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Two seconds of main-looper time let the gate finish. Only then has DesignListActivity
        // started, and the dialog is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DesignListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(adDialog.isShowing());

        // Back on the main screen a new ad loads; two taps pass it.
        controller.pause().resume();
        for (int position = 1; position <= 2; position++) {
            assertNotNull(Constents.orignalInterstitialAd);
            tap(grid, position);
            assertNotNull(shadowOf(main).getNextStartedActivity());
        }
        // The third tap after the ad meets the gate again: the dialog returns and no screen
        // starts.
        tap(grid, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdProgressDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
