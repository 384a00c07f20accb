/*
 * Runs as a JUnit test with no assertions: it sets up MessagingActivity under Robolectric and
 * hands its decor view to a recursive printer that walks depth first.
 */
package zendesk.classic.messaging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and prints each visible view's id and text (run by the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        print(Robolectric.buildActivity(MessagingActivity.class).setup().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceName(view.getId());
        if (view instanceof TextView) {
            System.out.println(id + " \"" + ((TextView) view).getText() + "\"");
        } else if (view.getId() != View.NO_ID) {
            System.out.println(id);
        }
        // The instanceof test in the condition makes the loop run zero times for views that are
        // not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
