package screen;

import android.widget.TextView;

/**
 * The input bar: holds the attachment count and shows it on the attach button.
 */
public final class InputController {
    public final Count countData;

    public InputController(TextView attachButton) {
        countData = new Count(attachButton);
    }

    /**
     * The number of attachments picked last; update stores it and shows it on the button.
     */
    public static final class Count {
        public Integer value;
        private final TextView button;

        Count(TextView button) {
            this.button = button;
        }

        /**
         * Stored before display; the button text is the attach_count string formatted with this
         * value.
         */
        public void update(Integer value) {
            this.value = value;
            button.setText(button.getResources().getString(zendesk.classic.messaging.R.string.attach_count, value));
        }
    }
}
