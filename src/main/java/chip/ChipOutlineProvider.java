/*
 * Supplies a Chip's view outline from its background drawable, falling back to a fully transparent
 * outline when the chip has none.
 */
package chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipBackgroundDrawable background = this.chip.f;
        if (background != null) {
            background.getOutline(outline);
        } else {
            // Alpha 0 makes any shadow cast from this outline fully transparent.
            outline.setAlpha(0.0f);
        }
    }
}
