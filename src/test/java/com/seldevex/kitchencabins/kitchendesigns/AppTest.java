/*
 * Shared base for the Robolectric tests. It starts the stub content server once, points
 * RetrofitClient at it, and clears the ad state in Constents before each test. Its helpers wait on
 * the main looper for network results, tap grid cells, and drive a tap through a loaded
 * interstitial that fails to show.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.ContentServer;

/** Runs the app against the stub content server, with no interstitial loaded unless a test asks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static ContentServer server;

    @Before
    public void startServer() throws IOException {
        // The server is static, so one server serves every test. The property must be set before
        // RetrofitClient's first getInstance, which reads it only once.
        if (server == null) {
            server = new ContentServer(Paths.get("stubs/host/pictures"), 0);
            System.setProperty("kitchendesigns.server", server.url());
        }
        // adsCount, the held ad and the request flag are static and would carry over between
        // tests. A false flag keeps requestInterstitial from loading anything unless a test raises
        // it.
        Constents.adsCount = 0;
        Constents.orignalInterstitialAd = null;
        Constents.adsRequestPermission = false;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper so that
        // Retrofit's callbacks, posted there, get to run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView categories(MainActivity main) throws InterruptedException {
        RecyclerView grid = main.findViewById(R.id.rcy_category);
        waitFor(() -> grid.getAdapter() != null);
        // One more idle lays out the new adapter's cells, because findViewHolderForAdapterPosition
        // returns null for cells that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps with an interstitial loaded that fails to show: the next screen still opens. */
    static void tapPastAnAdThatFails(Activity activity, Runnable tap) {
        // show reports failure at once through the callback the gate registered, so only the
        // gate's failure path can open the next screen.
        Constents.orignalInterstitialAd = new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity shownOn) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        };
        tap.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The gate's dialog must be closed and a screen started even though the ad never showed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
