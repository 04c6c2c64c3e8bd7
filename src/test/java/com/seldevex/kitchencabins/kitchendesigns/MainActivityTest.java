/*
 * Covers the main screen: the category grid from the stub server with a share cell at the end, and
 * the reload on pull. It also checks the failure toast for a lost server or an error status, and
 * the share chooser. The remaining tests open a design list and favourites, show the native ad
 * template, and bring up the exit popup on back.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import static host.Phone.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.kitchencabins.kitchendesigns.activities.DesignListActivity;
import com.seldevex.kitchencabins.kitchendesigns.activities.FavouriteActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Paths;

import host.ContentServer;

public class MainActivityTest extends AppTest {

    @Test
    public void showsServerCategoriesInTwoColumnsAndShareLast() throws Exception {
        RecyclerView grid = categories(Robolectric.setupActivity(MainActivity.class));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The stub's three categories plus the share cell at position 3.
        assertEquals(4, grid.getAdapter().getItemCount());
        View share = grid.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Share With Friends", ((TextView) share.findViewById(R.id.tv_name_category_rcy)).getText().toString());
        assertEquals(R.drawable.share, shadowOf(((ImageView) share.findViewById(R.id.img_category_rcy)).getDrawable()).getCreatedFromResId());
        // The share cell shows a local drawable, so its picture progress bar stays hidden.
        assertEquals(View.GONE, share.findViewById(R.id.progressbar_category_rcy).getVisibility());
    }

    @Test
    public void pullFetchesTheListAgainWithOneShareCell() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = categories(main);
        RecyclerView.Adapter<?> first = grid.getAdapter();
        pull(main.findViewById(R.id.refresh_main));
        waitFor(() -> grid.getAdapter() != first);
        // Still four after the reload, so the share cell is not added a second time.
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    /**
     * Resetting toasts keeps an earlier toast from passing the check. The wait ends when the
     * progress dialog closes, which both failure paths do.
     */
    private static void showsTheServerFailure() throws InterruptedException {
        ShadowToast.reset();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> !main.progressDialog.isShowing());
        assertEquals("Communication server error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverFailureOrErrorStatusClosesTheDialogAndSaysSo() throws Exception {
        // The stub's port is reused so that the address RetrofitClient already holds reaches the
        // replacement servers.
        int port = URI.create(server.url()).getPort();
        server.stop();
        // An HttpServer with no handlers answers every request with 404. That gives a null body
        // and takes the first failure path.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        empty.start();
        try {
            showsTheServerFailure();
            // With nothing listening, the call itself fails, which is the second failure path.
            empty.stop(0);
            showsTheServerFailure();
        } finally {
            empty.stop(0);
            // The stub returns on the same port, because later tests still use the address read
            // when the client was first created.
            server = new ContentServer(Paths.get("stubs/host/pictures"), port);
        }
    }

    @Test
    public void shareOpensTheChooserWithTheStoreLinkPastTheAdGate() throws Exception {
        // Allowing requests lets the main screen load an interstitial, so the share tap happens
        // with an ad at hand.
        Constents.adsRequestPermission = true;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(categories(main), 3);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("https://play.google.com/store/apps/details?id=com.seldevex.kitchencabins.kitchendesigns",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(Constents.orignalInterstitialAd);
        // The share cell passes the gate untouched: the ad is still held and the count stays at 0.
        assertEquals(0, Constents.adsCount);
    }

    @Test
    public void tappingACategoryOpensItsDesignList() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(categories(main), 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DesignListActivity.class.getName(), intent.getComponent().getClassName());
        // Cell 1 is the Modern category, sent as both id and name.
        assertEquals("Modern", intent.getStringExtra("categoryId"));
        assertEquals("Modern", intent.getStringExtra("categoryName"));
        // The second tap meets a loaded ad that fails to show and still opens the list.
        tapPastAnAdThatFails(main, () -> tap(main.rcyCategory, 1));
    }

    @Test
    public void favouritesButtonOpensFavourites() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.btnFavourite.performClick();
        assertEquals(FavouriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The favourites button goes through the same gate as the category cells.
        tapPastAnAdThatFails(main, main.btnFavourite::performClick);
    }

    @Test
    public void nativeAdTemplateShowsOnceTheAdHasLoaded() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_nativeAd).getVisibility());
    }

    private static Dialog backToPopup(MainActivity main) {
        // Back shows PopupExitApp under the tag popup_exit. Idling commits the fragment
        // transaction so the fragment can be found.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("popup_exit")).getDialog();
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Dialog popup = backToPopup(main);
        // No dismisses the popup and leaves the main screen running.
        popup.findViewById(R.id.tv_no_exit_app_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());

        // A second back shows the popup again, and yes finishes the activity.
        backToPopup(main).findViewById(R.id.tv_yes_exit_app_popup).performClick();
        assertTrue(main.isFinishing());
    }
}
