/*
 * Sends a click to one of two TaxCalFragment handlers, chosen by the index fixed at construction,
 * so one listener class can serve several views.
 */
package flc.ast.fragment.tax;

import android.view.View;

public final class TaxCalClickListener implements View.OnClickListener {
    public final int index;
    public final TaxCalFragment fragment;

    public TaxCalClickListener(TaxCalFragment taxCalFragment, int i) {
        this.index = i;
        this.fragment = taxCalFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only index 0 reaches the threshold handler; any other value, such as 1 or -1, falls
        // through to the list toggle.
        switch (this.index) {
            case 0:
                this.fragment.handleThreshold(view);
                return;
            default:
                this.fragment.handleToggleList(view);
                return;
        }
    }
}
