/*
 * Image view that measures its height as width times 1440/3042, ignoring whatever height the
 * parent offers.
 */
package cn.syvilix.sport.dv.sth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class MatchHeightImageViewForDevices extends ImageView {

	public MatchHeightImageViewForDevices(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MatchHeightImageViewForDevices(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MatchHeightImageViewForDevices(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer division truncates, so a width of 1080 gives 1555200 / 3042, which is 511; a
		// width of 3042 gives exactly 1440.
		int height = width * 1440 / 3042;
		setMeasuredDimension(width, height);
	}

}
