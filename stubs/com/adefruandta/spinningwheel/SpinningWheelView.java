// Stand-in for the spinning-wheel view library, which no registry here serves: it draws its items
// as the sectors of a wheel under a pointer at the top, turns on the main looper, slowing down,
// and stops where a random starting speed takes it.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SpinningWheelView extends View {

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private static final int[] COLORS = {0xFFE53935, 0xFFFFC107, 0xFF1E88E5};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items = new String[0];
    private OnRotationListener<String> listener;
    /** Clockwise turn, in degrees, of the first item's edge away from the pointer. */
    private float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int arrayResId) {
        items = getResources().getStringArray(arrayResId);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel every interval ms for duration ms; the first step is a random share of
     * maxAngle degrees, and each later one is smaller, down to none.
     */
    public void rotate(float maxAngle, final long duration, final long interval) {
        final float speed = maxAngle * (0.5f + random.nextFloat() / 2);
        handler.postDelayed(new Runnable() {
            long elapsed;

            @Override
            public void run() {
                elapsed += interval;
                angle = (angle + speed * Math.max(0, duration - elapsed) / duration) % 360;
                invalidate();
                if (listener != null) {
                    listener.onRotation();
                }
                if (elapsed < duration) {
                    handler.postDelayed(this, interval);
                } else if (listener != null) {
                    listener.onStopRotation(items[selectedIndex()]);
                }
            }
        }, interval);
    }

    /** The item whose sector is under the pointer. */
    private int selectedIndex() {
        float sweep = 360f / items.length;
        return (int) (((360 - angle) % 360) / sweep) % items.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.length == 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        RectF oval = new RectF(0, 0, size, size);
        float sweep = 360f / items.length;
        paint.setTextSize(radius / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.length; i++) {
            float start = -90 + angle + i * sweep;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(0xFF212121);
            canvas.drawText(items[i], radius + (float) Math.cos(middle) * radius * 0.65f,
                    radius + (float) Math.sin(middle) * radius * 0.65f, paint);
        }
        Path pointer = new Path();
        pointer.moveTo(radius - radius / 10, 0);
        pointer.lineTo(radius + radius / 10, 0);
        pointer.lineTo(radius, radius / 6);
        pointer.close();
        canvas.drawPath(pointer, paint);
    }
}
