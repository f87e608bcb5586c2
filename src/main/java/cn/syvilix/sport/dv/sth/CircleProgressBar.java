/*
 * Square view that draws a stroked circle and a filled wedge growing clockwise from the top, as a
 * countdown indicator. setDelayTime starts a background thread that adds 3.6 degrees to sweepAngle
 * on each of its 100 steps and requests a redraw, so the wedge covers the circle after about
 * delayTime seconds; onDraw only reads the current angle. Both paints use the circleFillColor
 * attribute, white by default. onMeasure makes the view square, with a side limited to 10 to 1000
 * dp.
 */
package cn.syvilix.sport.dv.sth;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.syvilix.sport.dv.R;

public class CircleProgressBar extends View{
    private int mColor;
    private Context mContext;
    /**
     * Limits, in dp, for the measured side length.
     */
    private static final float MAX_SIZE = 1000;
    private static final float MIN_SIZE = 10;

    private static final int DEFAULT_FILL_COLOR = Color.parseColor("#FFFFFF");
    private static final String TAG = "CircleProgressView";

    private Paint mProgressPaint;
    private Paint mCirclePaint;

    private int paintWidth;

    // Written by the countdown thread and read when drawing.
    private volatile float sweepAngle = 0f;

    private int mDelayTime;
    /**
     * Milliseconds left in the countdown; the thread takes one step off per loop and stops once it
     * is no longer positive.
     */
    int timeCount = 0;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // This is the only constructor, so the view must be inflated from XML, where
        // circleFillColor is read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircleProgressBar,
                0, 0);
        /* 根据传入的参数，更新界面 */
        mColor = typedArray.getColor(R.styleable.CircleProgressBar_circleFillColor, DEFAULT_FILL_COLOR);
        typedArray.recycle();
        initializePainters();
    }
    private void initializePainters() {
        // Stroke width of 2 dp in pixels, also used in onDraw to inset the arc bounds.
        paintWidth = DensityUtils.dip2px(mContext,2);

        mCirclePaint = new Paint();
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(paintWidth);
        mCirclePaint.setColor(mColor);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(mColor);
        mProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(paintWidth);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // Takes the smaller offered size so the view is square, ignoring the spec modes.
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // With density 2 the limits are 20.5 and 2000.5 px; a 300 px minimum passes unchanged, and
        // 2500 becomes (int) 2000.5 = 2000.
        if(min >= dpToPX(MAX_SIZE)){
            min = (int) dpToPX(MAX_SIZE);
        }else if(min <= dpToPX(MIN_SIZE)){
            min = (int) dpToPX(MIN_SIZE);
        }

        setMeasuredDimension(min,min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /* 先绘制外圈，再根据 sweepAngle 绘制进度扇形 */
        RectF rectF = new RectF(paintWidth / 2, paintWidth / 2, getMeasuredWidth() - paintWidth / 2, getMeasuredHeight() - paintWidth / 2);
        canvas.drawArc(rectF, 0, 360, true, this.mCirclePaint);
        // 270 degrees points to 12 o'clock and a positive sweep runs clockwise, reaching a full
        // 360 after 100 steps.
        canvas.drawArc(rectF, 270, this.sweepAngle, true, this.mProgressPaint);
    }

    public void setDelayTime(int DelayTime){
        mDelayTime = DelayTime;
        // E.g. 3 s gives timeCount 3000 and sleepTime 30, so the loop runs 3000 / 30 = 100 times
        // and adds 100 × 3.6 = 360 degrees. With 0, timeCount is 0, the loop never runs and the
        // wedge stays empty.
        timeCount = DelayTime*1000;
        /* 分 100 步走完一圈，每步 3.6 度 */
        final int sleepTime = DelayTime*10;
        new Thread(){
            @Override
            public void run() {
                while (timeCount >0){
                    try {
                        timeCount = timeCount - sleepTime;
                        sleep(sleepTime);
                        sweepAngle = sweepAngle + 3.6f;
                        // Off the main thread a view may only ask for a redraw by posting.
                        postInvalidate();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    private float dpToPX(float dp) {
        // Adding 0.5 makes the later int cast round to the nearest pixel.
        return getResources().getDisplayMetrics().density * dp + 0.5F;
    }

    private float spToPX(float sp) {
        return getResources().getDisplayMetrics().scaledDensity * sp;
    }
}
