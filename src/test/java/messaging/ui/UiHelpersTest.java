/*
 * Checks four UI helpers under Robolectric: a picker's saved state survives a parcel round trip, a
 * rounded bitmap clears its corner and draws a border, a padder turns window insets into view
 * padding, and a tracker follows an animator set's callbacks. Each test builds its own objects, so
 * nothing is shared between tests.
 */
package messaging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsets.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the bitmap test's getPixel calls read pixels that were really drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiHelpersTest {
    @Test
    public void savedStateComesBackFromParcelWithItemsSortedByIndex() {
        ArrayList<OrderedItem> items = new ArrayList<>(Arrays.asList(new OrderedItem(2, 20L), new OrderedItem(1, 10L)));
        // The list starts as index 2 then 1, and the loop below expects index 1 first, so
        // OrderedItem's natural order must put the lower index first.
        Collections.sort(items);
        Parcel parcel = Parcel.obtain();
        new PickerSavedState(AbsSavedState.EMPTY_STATE, 3, items).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; rewinding lets CREATOR read from the
        // start.
        parcel.setDataPosition(0);
        PickerSavedState back = PickerSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(3, back.mode);
        assertEquals(2, back.items.size());
        for (int i = 0; i < 2; i++) {
            OrderedItem item = (OrderedItem) back.items.get(i);
            // For i = 0 the item must be (1, 10), and for i = 1 it must be (2, 20).
            assertEquals(i + 1, item.index);
            assertEquals((i + 1) * 10L, item.timestamp);
        }
    }

    @Test
    public void roundBitmapClearsCornersAndDrawsBorder() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Bitmap round = new RoundedCorners(10, Color.BLUE, 4).roundBitmap(bitmap);
        // Pixel (0, 0) lies in the cut corner and must be fully transparent, row 1 at the top edge
        // must carry the blue border, and the centre keeps the source red.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(Color.BLUE, round.getPixel(20, 1));
        assertEquals(Color.RED, round.getPixel(20, 20));
    }

    @Test
    public void padderPadsEachSideFromInsets() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The builder is reused below, and setVisible changes it in place, so the keyboard's 300
        // bottom inset stays set while only its visibility toggles.
        WindowInsets.Builder insets = new WindowInsets.Builder()
                .setInsets(Type.statusBars(), Insets.of(0, 30, 0, 0))
                .setInsets(Type.navigationBars(), Insets.of(10, 0, 48, 40))
                .setInsets(Type.displayCutout(), Insets.of(80, 0, 0, 0))
                .setInsets(Type.ime(), Insets.of(0, 0, 0, 300));
        WindowInsetsPadder padder = new WindowInsetsPadder(InsetSide.values());
        padder.onApplyWindowInsets(view, insets.setVisible(Type.ime(), false).build());
        // Left 80 is the larger of the navigation bar's 10 and the cutout's 80, top 30 comes from
        // the status bar, and bottom 40 from the navigation bar while the keyboard is hidden. The
        // right side is expected to match the left's 80 rather than the navigation bar's 48.
        assertEquals(Arrays.asList(80, 30, 80, 40), padding(view));
        padder.onApplyWindowInsets(view, insets.setVisible(Type.ime(), true).build());
        // Once the keyboard is visible, its 300 inset outweighs the navigation bar's 40 at the
        // bottom.
        assertEquals(300, view.getPaddingBottom());
    }

    /**
     * Same left, top, right, bottom order as Insets.of, so expected lists read like the inset
     * arguments.
     */
    private static java.util.List<Integer> padding(View view) {
        return Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @Test
    public void trackerFollowsStartRepeatCancelAndEnd() {
        AnimatorSet set = new AnimatorSet();
        set.play(ValueAnimator.ofInt(0, 1));
        // Start and cancel below change the tracker's flags without any direct call, so the
        // constructor must attach it as a listener to the set.
        AnimationStateTracker tracker = new AnimationStateTracker(set);
        set.start();
        assertTrue(tracker.running);
        // An AnimatorSet's cancel reports cancel and then end to its listeners, which is why ended
        // becomes true here.
        set.cancel();
        assertFalse(tracker.running);
        assertTrue(tracker.ended);
        // An AnimatorSet never repeats by itself, so repeat and end are called directly; repeat
        // must clear ended and mark the tracker running again.
        tracker.onAnimationRepeat(set);
        assertTrue(tracker.running);
        assertFalse(tracker.ended);
        tracker.onAnimationEnd(set);
        assertTrue(tracker.ended);
    }
}
