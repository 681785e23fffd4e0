/*
 * Pads each cell of a two-column RecyclerView grid, splitting the horizontal gap so that the outer
 * edges and the inner gutter all get the full spacing, and gives top space only to the first row.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
    public int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;

        // For example, a spacing of 10 gives column 0 left 10 and right 5, and column 1 left 5 and
        // right 10, so the middle gap adds up to 10.
        int column = position % 2;
        outRect.left = spacing - column * spacing / 2;
        outRect.right = (column + 1) * spacing / 2;

        if (position < 2)
        {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
