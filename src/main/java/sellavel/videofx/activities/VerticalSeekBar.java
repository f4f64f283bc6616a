/*
 * Seek bar shown upright. Measuring, size changes and drawing swap width and height so the stock
 * horizontal SeekBar runs along the view's height, and touches are mapped from the vertical
 * position to progress.
 */
package sellavel.videofx.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotate the canvas so the horizontal bar is drawn vertically
        c.rotate(-90);
        // After the -90 degree turn, shifting by the height puts the bar's start at the bottom and
        // its end at the top.
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The bar is measured with the specs swapped and the result is then swapped back, so the
        // bar's length becomes the view's height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top of the view maps to max and the bottom to 0. With max 100 and height
                // 400, a touch at y 100 gives 100 - 25 = 75.
                int i = getMax() - (int)(getMax() * event.getY() / getHeight());
                setProgress(i);
                Log.i("Progress", getProgress() + "");

                // After each progress change, this repeats the size-change step with the current
                // size, which passes through the swap above so the superclass lays the bar out
                // again.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }
}
