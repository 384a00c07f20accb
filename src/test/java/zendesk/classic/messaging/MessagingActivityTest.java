/*
 * Drives MessagingActivity's attach flow under Robolectric. The attach button opens a
 * MediaPickerDialog, and tapping a source closes it and starts an activity for a result. Feeding
 * that result back must add the URIs to activity.attachments and update inputController.countData.
 * The last test checks when the dialog's bottom sheet may hide.
 */
package zendesk.classic.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Arrays;
import java.util.Collections;

import messaging.ui.MediaPickerDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessagingActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set up activity.
     */
    private final MessagingActivity activity = Robolectric.buildActivity(MessagingActivity.class).setup().get();

    private MediaPickerDialog attach() {
        activity.findViewById(R.id.attach_button).performClick();
        return (MediaPickerDialog) ShadowDialog.getLatestDialog();
    }

    private Intent tap(int button) {
        MediaPickerDialog dialog = attach();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        // This takes the started intent off the shadow's queue, so it can be passed back to
        // receiveResult as the request being answered.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void galleryAndDocumentsAddThePickedUris() {
        Uri a = Uri.parse("content://media/1");
        Uri b = Uri.parse("content://media/2");
        Intent data = new Intent();
        data.setClipData(ClipData.newRawUri(null, a));
        data.getClipData().addItem(new ClipData.Item(b));
        for (int button : new int[] {R.id.gallery_button, R.id.document_button}) {
            // Both buttons use the same activity, so without clearing, the second pass would find
            // four URIs.
            activity.attachments.uris.clear();
            shadowOf(activity).receiveResult(tap(button), Activity.RESULT_OK, data);
            assertEquals(Arrays.asList(a, b), activity.attachments.uris);
            // The count must equal the number of picked URIs, here a and b.
            assertEquals(Integer.valueOf(2), activity.inputController.countData.value);
        }
    }

    @Test
    public void cameraAddsThePhotoOnlyWhenTaken() {
        Intent intent = tap(R.id.camera_button);
        Uri photo = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // A cancelled capture adds nothing. A successful one adds the EXTRA_OUTPUT URI even with
        // null data, because the photo is written to that URI rather than returned.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.attachments.uris.isEmpty());
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList(photo), activity.attachments.uris);
    }

    @Test
    public void sheetHidesOnlyWhenCancelableAndComesBackOnStart() {
        MediaPickerDialog dialog = attach();
        BottomSheetBehavior sheet = dialog.behavior;
        // 5 is the hidden state; hiding the sheet must dismiss the dialog.
        sheet.setState(5);
        assertFalse(dialog.isShowing());
        dialog.show();
        assertEquals(4, sheet.state);
        dialog.setCancelable(false);
        // The state stays 4 because the stub behavior refuses the hidden state unless it is
        // hideable, so setCancelable(false) has to turn hiding off.
        sheet.setState(5);
        assertEquals(4, sheet.state);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.touch_outside).performClick();
        assertFalse(dialog.isShowing());
    }
}
