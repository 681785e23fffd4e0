/*
 * Fits a RecyclerView grid to its width. The constructor converts the column width from dp to
 * pixels once. Each layout pass then sets the span count to the inner width divided by that column
 * width before the rows are laid out.
 */
package com.zenteria.tv3lpc.droid2021.decoration;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

/**
 * A grid whose column count follows the RecyclerView's width over the column width, at least one.
 */
public class GridAutoFitLayoutManager extends GridLayoutManager {
    public final int columnWidth;

    public GridAutoFitLayoutManager(Context context, int columnWidthDp) {
        super(context, 1);
        columnWidth = AppConfig.dpToPixels(context, columnWidthDp);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The width is 0 before the first measure, so the span count is left alone until then. For
        // example, 1000 px of inner width over 400 px columns gives 2 spans; 300 px gives 0, which
        // max raises to 1.
        if (width > 0) setSpanCount(Math.max(1, width / columnWidth));
        super.onLayoutChildren(recycler, state);
    }
}
