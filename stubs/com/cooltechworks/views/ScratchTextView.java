// Stand-in for the scratch-card view library, which no registry here serves: a TextView under a
// grey scratch layer of 10 x 10 cells; each touch uncovers the cells around it, and half of them
// uncovered counts as revealed.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    /**
     * onRevealed once the card counts as revealed; onRevealPercentChangedListener each time more
     * of it is uncovered.
     */
    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView tv, float percent);
    }

    private static final int CELLS = 10;
    private static final float REVEAL_PERCENT = 50f;

    private final boolean[] uncovered = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    private int uncoveredCount;
    private boolean revealed;
    private IRevealListener listener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(0xFF9E9E9E);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) CELLS;
        float cellHeight = getHeight() / (float) CELLS;
        for (int i = 0; i < uncovered.length; i++) {
            if (!uncovered[i]) {
                int row = i / CELLS;
                int col = i % CELLS;
                canvas.drawRect(col * cellWidth, row * cellHeight, (col + 1) * cellWidth,
                        (row + 1) * cellHeight, cover);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            scratch(event.getX(), event.getY());
        }
        return true;
    }

    private void scratch(float x, float y) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int col = (int) (x * CELLS / getWidth());
        int row = (int) (y * CELLS / getHeight());
        boolean changed = false;
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = col - 1; c <= col + 1; c++) {
                if (r >= 0 && r < CELLS && c >= 0 && c < CELLS && !uncovered[r * CELLS + c]) {
                    uncovered[r * CELLS + c] = true;
                    uncoveredCount++;
                    changed = true;
                }
            }
        }
        if (!changed) {
            return;
        }
        float percent = uncoveredCount * 100f / uncovered.length;
        revealed = percent >= REVEAL_PERCENT;
        invalidate();
        if (listener != null) {
            listener.onRevealPercentChangedListener(this, percent);
            if (revealed) {
                listener.onRevealed(this);
            }
        }
    }
}
