/*
 * Sends each action to one of three ActionHandlers entry points, chosen by an integer fixed at
 * construction.
 */
package com.criteo.publisher.util;

public final class StateActionDispatcher implements ActionRouter.Handler {

    public final int state;

    public StateActionDispatcher(int i) {
        state = i;
    }

    @Override
    public final void dispatch(BillingResult.Action action) {
        // Only 0 and 1 have their own handlers; every other value, including negatives, goes to
        // the fallback.
        switch (state) {
            case 0:
                ActionHandlers.onStateZero(action);
                return;

            case 1:
                ActionHandlers.onStateOne(action);
                return;

            default:
                ActionHandlers.Fallback.onOtherState(action);
                return;
        }
    }
}
