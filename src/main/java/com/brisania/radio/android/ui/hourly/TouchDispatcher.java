/*
 * Dispatches a view touch by the kind fixed at construction. Kinds 0 and 1 forward to the
 * drag-touch handlers of the two view holder types. Any other kind updates a tap timestamp and
 * flag on the target before calling its u method.
 */
package com.brisania.radio.android.ui.hourly;

import android.view.MotionEvent;
import android.view.View;

import com.brisania.radio.android.ui.queue.QueueViewHolder;

import q9.j_2;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return RadioLinearViewHolder.onMoveTouch((RadioLinearViewHolder) target, view, motionEvent);
            case 1:
                return QueueViewHolder.handleMoveTouch((QueueViewHolder) target, view, motionEvent);
            default:
                j_2 delegate = (j_2) target;
                // Only action 1, MotionEvent.ACTION_UP, is handled; all other actions go straight
                // to return false.
                int action = motionEvent.getAction();
                if (action == 1) {
                    // The flag is cleared unless the previous tap was at most 300 ms ago
                    long currentTimeMillis = System.currentTimeMillis() - delegate.o;
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        delegate.m = false;
                    }
                    delegate.u();
                    // The flag is set and the time stored only after u runs, so the next release
                    // measures from this one.
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                return false;
        }
    }
}
