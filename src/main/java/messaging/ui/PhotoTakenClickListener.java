/*
 * On click, stores the photo uri on the activity's picker observer, launches the camera launcher
 * with it and dismisses the dialog. The uri is stored before the launch because the result
 * callback reads it back from the observer.
 */
package messaging.ui;

import checks.NullChecks;
import launch.Launcher;
import screen.MenuOwner;

import android.net.Uri;
import android.view.View;

public final class PhotoTakenClickListener implements View.OnClickListener
{
	public final MenuOwner owner;
	public final MediaPickerDialog dialog;
	public final Uri photoUri;

	public PhotoTakenClickListener(MenuOwner owner, Uri photoUri, MediaPickerDialog dialog)
	{
		this.owner = owner;
		this.photoUri = photoUri;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		NullChecks.requireParameter("$inputPhotoTaken", photoUri);
		NullChecks.requireParameter("this$0", dialog);
		MessagingPickerObserver observer = owner.activity.pickerObserver;
		observer.photoUri = photoUri;
		Launcher takePicture = observer.takePicture;
		// The launcher is null until the observer's onCreate registers it; in that case the
		// uninitialized field is reported and throw null raises a NullPointerException, which
		// leaves the dialog open.
		if(takePicture == null)
		{
			NullChecks.reportUninitialized("takePicture");
			throw null;
		}

		takePicture.launch(photoUri);
		dialog.dismiss();
	}
}
