/*
 * Spacing for a vertical list: every item gets left, right and bottom insets of space pixels, and
 * the first item also gets a top inset. A light grey band is drawn in each bottom gap.
 */
package cn.syvilix.sport.dv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacesItemDecoration extends RecyclerView.ItemDecoration {
    int space;
    Paint mPaint;

    public VerticalSpacesItemDecoration(int space) {
        this.space = space;
        mPaint = new Paint();
        mPaint.setColor(Color.rgb(239, 239, 239));
    }

    /**
     * Same as the (int) constructor: space is already in pixels (the callers convert with
     * DensityUtils.dip2px), so the context is not needed.
     */
    public VerticalSpacesItemDecoration(Context context, int space) {
        this(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontal(c, parent);
    }

    /**
     * Draws a band of height space below every visible child, the last included. Each band is
     * widened by the child's left and right margins so it matches the width the child takes with
     * margins.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {

        // The cast throws ClassCastException unless the list uses a LinearLayoutManager or a
        // subclass of it.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int left = view.getLeft() - params.leftMargin;
            final int right = view.getRight() + params.rightMargin;
            // The band starts below the bottom margin, so with zero margins it fills exactly the
            // bottom inset set in getItemOffsets.
            final int top = view.getBottom() + params.bottomMargin;
            final int bottom = top + space;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

}
