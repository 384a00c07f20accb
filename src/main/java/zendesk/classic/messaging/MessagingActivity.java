package zendesk.classic.messaging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;

import messaging.ui.MessagingPickerObserver;
import registry.ResultRegistry;
import screen.InputController;
import screen.MenuOwner;

import java.util.ArrayList;

/**
 * The app's start: the message list and an attach button that opens the attachment picker.
 */
public class MessagingActivity extends Activity implements LifecycleOwner {
    /** The MIME types the document picker offers. */
    public static String[] documentMimeTypes = {"*/*"};
    public MessagingPickerObserver pickerObserver;
    public final Attachments attachments = new Attachments();
    public InputController inputController;
    public ResultRegistry registry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messaging_activity);
        Button attach = findViewById(R.id.attach_button);
        inputController = new InputController(attach);
        // Each click builds a new MenuOwner and a fresh picker dialog.
        attach.setOnClickListener(view -> new MenuOwner(this).show());
        // Must exist before the observer, which receives it at construction.
        registry = new ResultRegistry(this);
        pickerObserver = new MessagingPickerObserver(registry, this);
        // On create: the observer registers its launchers.
        pickerObserver.onCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request codes the registry never issued are dropped.
        registry.dispatchResult(requestCode, resultCode, data);
    }

    /**
     * The attachments picked for the next message.
     */
    public static final class Attachments {
        /**
         * Keeps the order of picking; the same URI can appear twice.
         */
        public final ArrayList<Uri> uris = new ArrayList<>();
    }
}
