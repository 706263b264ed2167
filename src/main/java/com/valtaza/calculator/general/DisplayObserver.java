package com.valtaza.calculator.general;

import androidx.lifecycle.Observer;

/**
 * Sends type 0 to onExpressionChanged and every other type to onResultChanged.
 */
public final class DisplayObserver implements Observer {
    public final int type;
    public final AbsCalFragment fragment;

    public DisplayObserver(AbsCalFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
        switch (this.type) {
            case 0:
                // The cast assumes only DisplayState values are posted to the observed LiveData.
                AbsCalFragment.onExpressionChanged(this.fragment, (DisplayState) state);
                return;
            default:
                AbsCalFragment.onResultChanged(this.fragment, (DisplayState) state);
                return;
        }
    }
}
