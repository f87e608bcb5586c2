/*
 * Image view that sets its measured height to width times 729/1170, so the parent's height spec
 * has no effect.
 */
package cn.syvilix.sport.dv.sth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class MatchHeightImageViewForUserCenter extends ImageView {

	public MatchHeightImageViewForUserCenter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MatchHeightImageViewForUserCenter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MatchHeightImageViewForUserCenter(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer division truncates, so a width of 1080 gives 787320 / 1170, which is 672; a
		// width of 1170 gives exactly 729.
		int height = width * 729 / 1170;
		setMeasuredDimension(width, height);
	}

}
