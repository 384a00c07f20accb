/*
 * Handles taps on the picker dialog's entries. Kind 0 launches the gallery picker with a
 * PickRequest of the default media type, and any other kind launches the document picker with the
 * activity's document MIME types. Both dismiss the dialog after launching.
 */
package messaging.ui;

import checks.NullChecks;
import contracts.DefaultMediaType;
import launch.Launcher;
import launch.PickRequest;
import screen.MenuOwner;

import android.view.View;

import zendesk.classic.messaging.MessagingActivity;

public final class PickerClickListener implements View.OnClickListener
{
	public final int kind;
	public final MenuOwner owner;
	public final MediaPickerDialog dialog;

	public PickerClickListener(MenuOwner owner, MediaPickerDialog dialog, int kind)
	{
		this.kind = kind;
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		Launcher launcher;
		switch(kind)
		{
			case 0:
				NullChecks.requireParameter("this$0", dialog);
				launcher = owner.activity.pickerObserver.galleryPicker;
				// The launchers stay null until the picker observer's onCreate registers them;
				// here the missing field is reported and throw null raises a NullPointerException
				// before the dialog is dismissed.
				if(launcher == null)
				{
					NullChecks.reportUninitialized("galleryPicker");
					throw null;
				}

				PickRequest request = new PickRequest();
				request.mediaType = DefaultMediaType.INSTANCE;
				launcher.launch(request);
				dialog.dismiss();
			break;

			default:
				NullChecks.requireParameter("this$0", dialog);
				launcher = owner.activity.pickerObserver.documentPicker;
				if(launcher == null)
				{
					NullChecks.reportUninitialized("documentPicker");
					throw null;
				}

				// The document picker gets the activity's shared list of MIME types instead of a
				// request object.
				launcher.launch(MessagingActivity.documentMimeTypes);
				dialog.dismiss();
			break;
		}
	}
}
