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
    public static String[] S = {"*/*"};
    // The field R hides the class R here, so resources are named in full.
    public MessagingPickerObserver R;
    public final Attachments O = new Attachments();
    public InputController I;
    public ResultRegistry registry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(zendesk.classic.messaging.R.layout.messaging_activity);
        Button attach = findViewById(zendesk.classic.messaging.R.id.attach_button);
        I = new InputController(attach);
        attach.setOnClickListener(view -> new MenuOwner(this).show());
        registry = new ResultRegistry(this);
        R = new MessagingPickerObserver(registry, this);
        // On create: the observer registers its launchers.
        R.onCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        registry.dispatchResult(requestCode, resultCode, data);
    }

    /**
     * The attachments picked for the next message.
     */
    public static final class Attachments {
        public final ArrayList<Uri> a = new ArrayList<>();
    }
}
