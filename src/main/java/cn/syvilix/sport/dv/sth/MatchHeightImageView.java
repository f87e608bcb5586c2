/*
 * Image view whose measured height is a fixed fraction of the width it is given, ignoring the
 * height spec.
 */
package cn.syvilix.sport.dv.sth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class MatchHeightImageView extends ImageView {

	public MatchHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MatchHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MatchHeightImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer math truncates, so a width of 1080 gives 682560 / 825, which is 827.
		int height = width * 632 / 825;
		setMeasuredDimension(width, height);
	}

}
