/*
 * Covers the design list and detail screens against the stub server, where the Modern category has
 * three designs. It checks that the list reloads on pull and that the detail pager opens at the
 * tapped design with the curl transformer. It also checks that the favourite button saves a design
 * once, and what the transformer does at set positions.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import static host.Phone.pull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seldevex.kitchencabins.kitchendesigns.activities.DesignDetailActivity;
import com.seldevex.kitchencabins.kitchendesigns.activities.DesignListActivity;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDatabase;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDesign;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.IntStream;

public class DesignScreensTest extends AppTest {

    private DesignListActivity openList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignListActivity.class)
                .putExtra("categoryId", "Modern").putExtra("categoryName", "Modern");
        DesignListActivity list = Robolectric.buildActivity(DesignListActivity.class, intent).setup().get();
        RecyclerView grid = list.findViewById(R.id.rcy_design);
        // Waiting for three children, not only an adapter, makes sure the cells are laid out
        // before a test taps them.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        return list;
    }

    private DesignDetailActivity openSecondDesign() throws InterruptedException {
        DesignListActivity list = openList();
        tap(list.findViewById(R.id.rcy_design), 1);
        // The detail screen is built from the intent the list started, so it receives the tapped
        // position 1 as its extra.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DesignDetailActivity.class, intent).setup().get();
    }

    @Test
    public void designListShowsTheCategoryAndItsDesignsAndReloadsOnPull() throws Exception {
        DesignListActivity list = openList();
        assertEquals("Modern", ((TextView) list.findViewById(R.id.tv_tattoo_category_name)).getText().toString());
        RecyclerView grid = list.findViewById(R.id.rcy_design);
        RecyclerView.Adapter<?> first = grid.getAdapter();
        pull(list.findViewById(R.id.swipe_refresh_design));
        // Each load sets a new adapter, so a different instance means the pulled reload has
        // finished.
        waitFor(() -> grid.getAdapter() != first);
        assertEquals(3, grid.getAdapter().getItemCount());
        tapPastAnAdThatFails(list, () -> tap(grid, 1));
    }

    @Test
    public void detailOpensAtTheTappedDesignWithTheCurlTransformer() throws Exception {
        DesignDetailActivity detail = openSecondDesign();
        ViewPager pager = detail.findViewById(R.id.viewpager_design);
        // Position 1 comes from the tap in openSecondDesign, and the three pages from
        // Constents.finalDesignList.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // The curl transformer has faded out the page to the right of the shown one.
        shadowOf(Looper.getMainLooper()).idle();
        // With item 1 current, ViewPager's default offscreen limit of one keeps pages 0, 1 and 2
        // as children, and exactly one of them has alpha 0.
        assertEquals(1, IntStream.range(0, 3).filter(i -> pager.getChildAt(i).getAlpha() == 0f).count());
        // finalDesignList holds full picture addresses on the server, so entry 1 is the second
        // Modern picture.
        assertEquals(server.url() + "pictures/Modern/2.png", Constents.finalDesignList.get(1).getDesignImage());
    }

    @Test
    public void favouriteButtonSavesTheShownDesignOnce() throws Exception {
        DesignDetailActivity detail = openSecondDesign();
        detail.findViewById(R.id.layout_favourite).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // The second click hits the unique designImage index, insert returns -1, and the toast
        // text changes.
        detail.findViewById(R.id.layout_favourite).performClick();
        assertEquals("Already in favourites", ShadowToast.getTextOfLatestToast());

        List<FavouriteDesign> saved = FavouriteDatabase.getDao(detail).getAll();
        // Two clicks leave a single row, holding the picture shown at position 1.
        assertEquals(1, saved.size());
        assertEquals(server.url() + "pictures/Modern/2.png", saved.get(0).getDesignImage());
    }

    @Test
    public void curlTransformerPinsFadesAndShrinksIncomingPages() {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 100, 100);
        CurlPageTransformer transformer = new CurlPageTransformer();

        // An incoming page half way in, 100 pixels wide, gets alpha 0.5 and translationX -50,
        // which is -100 × 0.5 and keeps the page pinned in place, with scale 0.875.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 1e-6);
        assertEquals(-50f, page.getTranslationX(), 1e-6);
        assertEquals(0.875f, page.getScaleX(), 1e-6);

        // A page leaving to the left is left unchanged: full alpha, no shift, normal size.
        transformer.transformPage(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 1e-6);
        assertEquals(0f, page.getTranslationX(), 1e-6);
        assertEquals(1f, page.getScaleY(), 1e-6);

        // More than one page away on either side, a page is hidden.
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 1e-6);
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 1e-6);
    }
}
