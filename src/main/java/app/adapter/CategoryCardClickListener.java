/*
 * Click listener that reports its fixed category to a CategoryClickHandler. CategoryAdapter sets
 * one on each card's icon, so icon taps select the same category as the card.
 */
package app.adapter;

import android.view.View;

import app.model.Category;

public final class CategoryCardClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryClickHandler handler;
    public final Category category;

    @Override
    public final void onClick(View view) {
        handler.onCategorySelected(category);
    }

    public CategoryCardClickListener(CategoryAdapter.CategoryClickHandler handler, Category category) {
        this.handler = handler;
        this.category = category;
    }
}
