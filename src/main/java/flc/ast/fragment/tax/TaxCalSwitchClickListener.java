/*
 * Sends a click to one of three TaxCalFragment handlers: city selection, deduction or calculation,
 * chosen by the index fixed at construction.
 */
package flc.ast.fragment.tax;

import android.view.View;

public final class TaxCalSwitchClickListener implements View.OnClickListener {
    public final int index;
    public final TaxCalFragment fragment;

    public TaxCalSwitchClickListener(TaxCalFragment taxCalFragment, int i) {
        this.index = i;
        this.fragment = taxCalFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 and 1 are matched explicitly, so any other value, such as 2 or -1, runs the
        // calculation handler.
        switch (this.index) {
            case 0:
                this.fragment.handleSelCity(view);
                return;
            case 1:
                this.fragment.handleDeduction(view);
                return;
            default:
                this.fragment.handleCalculate(view);
                return;
        }
    }
}
