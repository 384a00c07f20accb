/*
 * Turns window insets into view padding for each configured side. Each side replaces only its own
 * padding and keeps the others, and the insets are returned unchanged, so child views still
 * receive them. A side listed twice just sets the same padding again.
 */
package messaging.ui;

import checks.NullChecks;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsPadder implements View.OnApplyWindowInsetsListener {
    public final InsetSide[] sides;

    public WindowInsetsPadder(InsetSide[] insetSideArr) {
        this.sides = insetSideArr;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        NullChecks.requireParameter("view", view);
        NullChecks.requireParameter("windowInsets", windowInsets);
        // Keyboard visibility is read once before the loop and used for every bottom entry.
        boolean isVisible = windowInsets.isVisible(WindowInsets.Type.ime());
        for (InsetSide insetSide : sides) {
            int max;
            // The branches depend on the enum order TOP, BOTTOM, HORIZONTAL; reordering InsetSide
            // would change which padding each side gets.
            int i = insetSide.ordinal();
            if (i == 1) {
                // Bottom padding follows the keyboard while it is shown, else the system bars.
                Insets bottomInsets;
                if (isVisible) {
                    bottomInsets = windowInsets.getInsets(WindowInsets.Type.ime());
                } else {
                    bottomInsets = windowInsets.getInsets(WindowInsets.Type.systemBars());
                }
                NullChecks.requireNotNull(bottomInsets);
                int paddingBottom = bottomInsets.bottom;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
            } else if (i == 2) {
                // Both sides get the largest of the bar and cutout insets.
                int[] sideInsets = new int[3];
                Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
                NullChecks.requireValue("getInsets(...)", insets);
                Insets insets2 = windowInsets.getInsets(WindowInsets.Type.displayCutout());
                NullChecks.requireValue("getInsets(...)", insets2);
                // For example, bar insets of left 0 and right 48 with cutout insets of left 80 and
                // right 0 give a maximum of 80, which becomes both the left and the right padding.
                max = insets.right;
                sideInsets[0] = insets2.right;
                sideInsets[1] = insets.left;
                sideInsets[2] = insets2.left;
                for (int i2 = 0; i2 < 3; i2++) {
                    max = Math.max(max, sideInsets[i2]);
                }
                view.setPadding(max, view.getPaddingTop(), max, view.getPaddingBottom());
            } else if (i == 0) {
                // The top side uses only the status bar inset and ignores any display cutout.
                int paddingTop = windowInsets.getInsets(WindowInsets.Type.statusBars()).top;
                view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
        return windowInsets;
    }
}
