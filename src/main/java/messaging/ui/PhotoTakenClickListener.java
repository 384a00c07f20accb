package messaging.ui;

import checks.NullChecks;
import launch.Launcher;
import screen.MenuOwner;

import android.net.Uri;
import android.view.View;

/**
 * Starts the camera for a given output uri, then closes the picker dialog.
 */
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
		MenuOwner inputPhotoTaken = owner;
		Uri photTakenDo = photoUri;
		MediaPickerDialog pickerDialog = dialog;
		NullChecks.requireParameter("$inputPhotoTaken", photTakenDo);
		NullChecks.requireParameter("this$0", pickerDialog);
		MessagingPickerObserver observer = inputPhotoTaken.activity.pickerObserver;
		observer.getClass();
		// The uri is stored before launch so the result callback can find the captured photo.
		observer.photoUri = photTakenDo;
		Launcher takePicture = observer.takePicture;
		// A launcher that was never registered is reported by name and then throws.
		if(takePicture == null)
		{
			NullChecks.reportUninitialized("takePicture");
			throw null;
		}

		takePicture.launch(photTakenDo);
		pickerDialog.dismiss();
	}
}
