package zendesk.classic.messaging.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import conversation.ResponseOption;
import java.util.Collections;
import java.util.List;

/** A strip of response options, one row each; a picked row is shown selected. */
public class ResponseOptionsView extends LinearLayout {
    public final Adapter adapter = new Adapter();

    public ResponseOptionsView(Context context) {
        super(context);
    }

    /** Holds the options the view shows and the picked one. */
    public final class Adapter {
        public final Differ differ = new Differ();
        public final Observable observable = new Observable();
        /**
         * Setting this alone redraws nothing; rows pick it up on the next submitOptions.
         */
        public ResponseOption selectedOption;

        public void submitOptions(List<ResponseOption> options) {
            // The list is kept, not copied, so later changes to the caller's list show up in
            // itemCount.
            differ.currentList = options;
            // Rows are rebuilt from scratch, so row i always shows option i and the update below
            // covers every row.
            removeAllViews();
            for (ResponseOption option : options) {
                addView(new TextView(getContext()));
            }
            // An empty list removes every row, and the update loop runs zero times.
            observable.notifyRangeChanged(0, options.size());
        }

        public int itemCount() {
            return differ.currentList.size();
        }
    }

    /** The list of options currently shown. */
    public static final class Differ {
        public List<ResponseOption> currentList = Collections.emptyList();
    }

    /** Redraws rows whose option changed. */
    public final class Observable {
        public void notifyRangeChanged(int start, int count) {
            for (int i = start; i < start + count; i++) {
                ResponseOption option = adapter.differ.currentList.get(i);
                TextView row = (TextView) getChildAt(i);
                row.setText(option.text);
                // Selection uses equals, so an equal but distinct option shows as selected, and a
                // null selection selects nothing.
                row.setSelected(option.equals(adapter.selectedOption));
            }
        }
    }
}
