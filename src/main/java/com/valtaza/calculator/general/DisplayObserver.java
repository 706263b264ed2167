/*
 * Routes each posted DisplayState to the owning fragment: type 0 goes to
 * AbsCalFragment.onExpressionChanged, and any other type goes to onResultChanged.
 */
package com.valtaza.calculator.general;

import androidx.lifecycle.Observer;

public final class DisplayObserver implements Observer<DisplayState> {
    public final int type;
    public final AbsCalFragment fragment;

    public DisplayObserver(AbsCalFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(DisplayState state) {
        // The type is fixed at construction, so one observer serves one display line.
        switch (this.type) {
            case 0:
                AbsCalFragment.onExpressionChanged(this.fragment, state);
                return;
            default:
                AbsCalFragment.onResultChanged(this.fragment, state);
                return;
        }
    }
}
