/*
 * Builds and shows the attachment bottom sheet. It inflates the picker menu into a new dialog and
 * creates a media store entry for a camera photo. It then wires the gallery, document and camera
 * buttons to listeners that share this owner and the dialog.
 */
package screen;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import messaging.ui.MediaPickerDialog;
import messaging.ui.PhotoTakenClickListener;
import messaging.ui.PickerClickListener;
import zendesk.classic.messaging.MessagingActivity;
import zendesk.classic.messaging.R;

/**
 * Opens the attachment picker of the activity: a bottom sheet with gallery, document and camera buttons.
 */
public final class MenuOwner {
    public final MessagingActivity activity;

    public MenuOwner(MessagingActivity activity) {
        this.activity = activity;
    }

    public void show() {
        MediaPickerDialog dialog = new MediaPickerDialog(activity, MediaPickerDialog.DEFAULT_THEME);
        View content = View.inflate(activity, R.layout.picker_menu, null);
        dialog.setContentView(content);
        // The camera writes its photo to a new media store entry.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns the new entry's Uri, which the camera listener gets as the photo's
        // destination.
        Uri photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The gallery and document buttons share one listener class, told apart by kind 0 and 1.
        content.findViewById(R.id.gallery_button).setOnClickListener(new PickerClickListener(this, dialog, 0));
        content.findViewById(R.id.document_button).setOnClickListener(new PickerClickListener(this, dialog, 1));
        content.findViewById(R.id.camera_button).setOnClickListener(new PhotoTakenClickListener(this, photoUri, dialog));
        // The dialog is shown only after every button listener is attached.
        dialog.show();
    }
}
