/*
 * Covers the favourites screens with rows put straight into the Room database. It checks the empty
 * message, the list refreshing on resume, and removal of the shown favourite from the detail
 * screen.
 */
package com.seldevex.kitchencabins.kitchendesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.kitchencabins.kitchendesigns.activities.FavouriteActivity;
import com.seldevex.kitchencabins.kitchendesigns.activities.FavouriteDetailActivity;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDatabase;
import com.seldevex.kitchencabins.kitchendesigns.room.FavouriteDesign;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppTest {

    @Test
    public void favouritesScreenListsSavedDesignsOrSaysThereAreNone() {
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        FavouriteActivity favourites = controller.get();
        // With an empty table, setup's onResume shows the not-found message.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tv_not_found).getVisibility());

        // Inserted while the screen is shown. Only the pause and resume below make it appear,
        // because the list is read in onResume.
        FavouriteDatabase.getDao(favourites).insert(new FavouriteDesign(server.url() + "pictures/Classic/1.png"));
        controller.pause().resume();
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.rcy_favourite_design)).getAdapter().getItemCount());
        assertEquals(View.GONE, favourites.findViewById(R.id.tv_not_found).getVisibility());
    }

    @Test
    public void favouriteDetailRemovesTheShownFavourite() {
        // The activity is only created here, so both rows inserted next exist when the first
        // onResume reads the table.
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).create();
        FavouriteActivity favourites = controller.get();
        FavouriteDatabase.getDao(favourites).insert(new FavouriteDesign(server.url() + "pictures/Classic/1.png"));
        FavouriteDatabase.getDao(favourites).insert(new FavouriteDesign(server.url() + "pictures/Rustic/2.png"));
        controller.start().resume().visible();
        // Cell 1 holds the Rustic picture, as the Classic one is what remains after the removal
        // below.
        tap(favourites.findViewById(R.id.rcy_favourite_design), 1);

        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("position", -1));
        // Tapping again with a failing ad still opens a screen. The detail below is built from the
        // first intent.
        tapPastAnAdThatFails(favourites, () -> tap(favourites.findViewById(R.id.rcy_favourite_design), 1));
        FavouriteDetailActivity detail = Robolectric.buildActivity(FavouriteDetailActivity.class, intent).setup().get();
        // Removes the favourite at position 1 and finishes, returning to the list.
        detail.findViewById(R.id.layout_favourite).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // Resuming reads the table again: one row is left, the Classic picture.
        controller.pause().resume();
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.rcy_favourite_design)).getAdapter().getItemCount());
        assertEquals(server.url() + "pictures/Classic/1.png", FavouriteDatabase.getDao(favourites).getAll().get(0).getDesignImage());
    }
}
