/*
 * Tests the category grid screen, which is given its categories directly in the intent extra the
 * same way splash passes them. It checks the shown titles, that a tap on a row or on its thumbnail
 * opens ChannelActivity with the matching id while the interstitial is shown, dismissed and
 * reloaded, the spacing that GridSpacingDecoration gives items, and that the column count follows
 * the grid's width.
 */
package com.zenteria.tv3lpc.droid2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.GridSpacingDecoration;
import app.model.Category;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static Category category(int id, String name) {
        Category category = new Category();
        category.categoryId = id;
        category.categoryName = name;
        category.categoryIcon = "";
        return category;
    }

    /**
     * Ids run from 1 in argument order, so a row's position plus one is the categoryId its tap
     * should send.
     */
    private static MainActivity open(String... names) {
        ArrayList<Category> categories = new ArrayList<>();
        for (int i = 0; i < names.length; i++) categories.add(category(i + 1, names[i]));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("categories", categories);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void showsEachCategoryTitleInTheGrid() {
        assertEquals(List.of("News", "Sports"), Screens.gridTitles(open("News", "Sports")));
    }

    @Test
    public void tapOnRowOrThumbnailOpensTheCategoryThenTheInterstitial() {
        MainActivity activity = open("News", "Sports");
        // The first interstitial must be loaded before a tap so that there is one to show and
        // dismiss.
        Screens.waitFor(() -> activity.interstitialAd != null);
        // Lays the grid out so that its children exist for getChildAt below.
        Screens.gridTitles(activity);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        for (int row = 0; row < 2; row++) {
            Object loaded = activity.interstitialAd;
            assertNotNull(loaded);
            // Row 0 is clicked on the row view and row 1 on its thumbnail, which covers both click
            // targets.
            View tapped = row == 0 ? grid.getChildAt(0) : grid.getChildAt(1).findViewById(R.id.thumbnail);
            tapped.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChannelActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(row + 1, next.getIntExtra("categoryId", 0));
            // shown, then dismissed: the listener has let go of it and asked for the next one
            assertNull(activity.interstitialAd);
            Screens.waitFor(() -> activity.interstitialAd != null);
            assertNotSame(loaded, activity.interstitialAd);
        }
    }

    @Test
    public void gridSpacesTwoColumnsAndFitsColumnsToItsWidth() {
        MainActivity activity = open("News", "Sports", "Movies");
        Screens.gridTitles(activity);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        GridSpacingDecoration spacing = new GridSpacingDecoration(2, 10, true);
        // With 2 columns, 10 px spacing and edges included, the left column gets 10 left and 5
        // right, and the right column gets 5 left and 10 right. The first row gets 10 on top and
        // every item gets 10 at the bottom, so item 3, which starts row two, gets 0 on top.
        int[][] expected = {{10, 10, 5, 10}, {5, 10, 10, 10}, {10, 0, 5, 10}};
        for (int i = 0; i < 3; i++) {
            Rect insets = new Rect();
            spacing.getItemOffsets(insets, grid.getChildAt(i), grid, new RecyclerView.State());
            assertEquals(new Rect(expected[i][0], expected[i][1], expected[i][2], expected[i][3]), insets);
        }

        // columns of 180 dp, at least one
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        int column = Math.round(180 * activity.getResources().getDisplayMetrics().density);
        // Six and a half columns floor to 6, exactly two columns give 2, and half a column floors
        // to 0, which is raised to the minimum of 1.
        int[][] widths = {{column * 6 + column / 2, 6}, {column * 2, 2}, {column / 2, 1}};
        for (int[] width : widths) {
            // Measuring and laying out at an exact width runs onLayoutChildren, which recomputes
            // the span count.
            grid.measure(View.MeasureSpec.makeMeasureSpec(width[0], View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, width[0], 2000);
            assertEquals(width[1], layout.getSpanCount());
        }
    }
}
