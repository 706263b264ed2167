/*
 * Routes CenterSeekBar progress to a ColorTuneFragment, so one class serves two bars: kind 0 goes
 * to the brightness handler, and every other kind goes to the contrast handler.
 */
package flc.ast.fragment.photo;

import com.valtaza.imgedit.view.CenterSeekBar;

public final class ColorTuneSeekListener implements CenterSeekBar.Listener {

    public final int kind;
    public final ColorTuneFragment tuneFragment;

    public ColorTuneSeekListener(ColorTuneFragment tuneFragment, int kind) {
        this.kind = kind;
        this.tuneFragment = tuneFragment;
    }

    @Override
    public final void onProgress(int progress) {
        switch (this.kind) {
            case 0:
                this.tuneFragment.applyBrightnessProgress(progress);
                return;
            // Any kind other than 0, not only 1, lands here.
            default:
                this.tuneFragment.applyContrastProgress(progress);
        }
    }
}
