package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Stand-in for Crystal's range seek bar (not served), with the members its caller uses:
 * setMaxValue(max) sets the maximum (and selects up to it), setMaxStartValue(value) the selected end.
 * A drag moves the nearer thumb and tells the listener; values are whole numbers (Long).
 */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float max = 100, selMin = 0, selMax = 100;
    private boolean dragMin;
    private OnRangeSeekbarChangeListener listener;

    /**
     * Attributes go to View only, so XML colours, sizes and values are ignored here, unlike the
     * library, which reads them.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * Applies at once here and also moves the selected end to the new maximum; the library's
     * setters take effect only after apply().
     */
    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        max = maxValue;
        selMax = maxValue;
        selMin = Math.min(selMin, maxValue);
        changed();
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        selMax = Math.max(selMin, Math.min(max, maxStartValue));
        changed();
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        changed();
    }

    public Number getSelectedMinValue() {
        return (long) selMin;
    }

    public Number getSelectedMaxValue() {
        return (long) selMax;
    }

    private float toX(float value) {
        return radius + (getWidth() - 2 * radius) * (max > 0 ? value / max : 0);
    }

    private void changed() {
        if (listener != null) listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        // Fixed colour in this stub; the library draws the bar and thumbs with colours set in
        // attributes.
        paint.setColor(Color.parseColor("#05685E"));
        canvas.drawLine(toX(selMin), y, toX(selMax), y, paint);
        canvas.drawCircle(toX(selMin), y, radius, paint);
        canvas.drawCircle(toX(selMax), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 2 * radius) return false;
        float value = Math.max(0, Math.min(max, (event.getX() - radius) / (getWidth() - 2 * radius) * max));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragMin = Math.abs(value - selMin) < Math.abs(value - selMax) || (selMin == selMax && value < selMin);
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (dragMin) selMin = Math.min(value, selMax);
        else selMax = Math.max(value, selMin);
        changed();
        return true;
    }
}
