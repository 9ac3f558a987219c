package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the mini equalizer library's EqualizerView, which no registry serves: three bars
 * that stand high while animateBars() is in force and low after stopBars().
 */
public class EqualizerView extends View {
    private static final int BARS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1565C0);
    }

    public void animateBars() {
        animating = true;
        invalidate();
    }

    public void stopBars() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            double level = animating ? 0.5 + 0.25 * i : 0.25;
            float left = i * 2 * barWidth;
            canvas.drawRect(left, (float) (getHeight() * (1 - level)), left + barWidth, getHeight(), paint);
        }
    }
}
