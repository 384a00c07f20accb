package messaging.ui;

import checks.NullChecks;
import contracts.DefaultMediaType;
import launch.Launcher;
import launch.PickRequest;
import screen.MenuOwner;

import android.view.View;

import zendesk.classic.messaging.MessagingActivity;

/**
 * Kind 0 opens the gallery picker; every other kind opens the document picker.
 */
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
		MenuOwner menuOwner;
		Launcher launcher;
		switch(kind)
		{
			case 0:
				menuOwner = owner;
				MediaPickerDialog takePhotoDialog = dialog;
				NullChecks.requireParameter("this$0", takePhotoDialog);
				MessagingPickerObserver takePhotoObserver = menuOwner.activity.pickerObserver;
				launcher = takePhotoObserver.galleryPicker;
				// Launchers are set only when the observer registers them, so a click before then
				// throws here.
				if(launcher == null)
				{
					NullChecks.reportUninitialized("galleryPicker");
					throw null;
				}

				PickRequest i = new PickRequest();
				// The gallery request uses the default media type.
				i.mediaType = DefaultMediaType.INSTANCE;
				launcher.launch(i);
				takePhotoDialog.dismiss();
			break;

			default:
				MessagingPickerObserver pickFileObserver;
				String[] arrayOfString;
				menuOwner = owner;
				MediaPickerDialog pickFileDialog = dialog;
				NullChecks.requireParameter("this$0", pickFileDialog);
				pickFileObserver = menuOwner.activity.pickerObserver;
				// The document picker is launched with the activity's shared string array.
				arrayOfString = MessagingActivity.documentMimeTypes;
				pickFileObserver.getClass();
				launcher = pickFileObserver.documentPicker;
				if(launcher == null)
				{
					NullChecks.reportUninitialized("documentPicker");
					throw null;
				}

				launcher.launch(arrayOfString);
				pickFileDialog.dismiss();
			break;
		}
	}
}
