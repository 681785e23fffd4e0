package com.zenteria.tv3lpc.droid2021;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;

import java.util.ArrayList;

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

    @Test
    public void showsEachCategoryTitleInTheGrid() {
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(category(1, "News"));
        categories.add(category(2, "Sports"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("categories", categories);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        assertEquals("News", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Sports", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }
}
