/*
 * Grid spacing for a RecyclerView: each item gets insets so that the outer edges and the gaps
 * between columns (or rows, in a horizontal grid) all equal a 10 dp divider. In addition, a band
 * in the trans_color colour is drawn under each visible child except the last.
 */
package cn.syvilix.sport.dv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.sth.DensityUtils;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint dividerPaint = new Paint();

    public SimpleDividerDecoration(Context context) {
        dividerPaint.setColor(context.getResources().getColor(R.color.trans_color));
        dividerHeight= DensityUtils.dip2px(context,10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both casts assume a GridLayoutManager with grid layout params; any other manager throws
        // ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.top = dividerHeight;
            }
            outRect.bottom = dividerHeight;
            if (params.getSpanSize() == spanCount) {
                outRect.left = dividerHeight;
                outRect.right = dividerHeight;
            } else {
                // Splits the spacing so every item gets (spanCount+1)/spanCount dividers in total,
                // which keeps column widths equal. For example, with 3 spans and a 30 px divider,
                // span indexes 0, 1 and 2 get left/right insets of 30/10, 20/20 and 10/30, so each
                // inner gap is 10+20=30.
                outRect.left = (int) ((float) (spanCount - params.getSpanIndex()) / spanCount * dividerHeight);
                outRect.right = (int) ((float) dividerHeight * (spanCount + 1) / spanCount - outRect.left);
            }
        } else {
            // Horizontal grids use the same scheme turned sideways: the first column gets a left
            // inset, and the split goes to top and bottom.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
                outRect.left = dividerHeight;
            }
            outRect.right = dividerHeight;
            if (params.getSpanSize() == spanCount) {
                outRect.top = dividerHeight;
                outRect.bottom = dividerHeight;
            } else {
                outRect.top = (int) ((float) (spanCount - params.getSpanIndex()) / spanCount * dividerHeight);
                outRect.bottom = (int) ((float) dividerHeight * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int childSize = parent.getChildCount();
        // Stops before the last child so no band is drawn after it; each band spans the padded
        // width at the child's bottom.
        for (int i = 0; i < childSize - 1; i++) {
            View child = parent.getChildAt(i);
            int dividerTop = child.getBottom();
            int dividerBottom = dividerTop + dividerHeight;
            c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
        }
    }

}
