package messaging.ui;

import checks.NullChecks;
import launch.ResultCallback;
import screen.InputController;

import android.net.Uri;

import java.util.List;

import zendesk.classic.messaging.MessagingActivity;

/**
 * Kind 0 handles the camera result; kind 1 the document result; every other kind the gallery
 * result.
 */
public final class PickerResultCallback implements ResultCallback
{
	public final int kind;
	public final MessagingPickerObserver host;

	public PickerResultCallback(MessagingPickerObserver host, int kind)
	{
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onResult(Object object)
	{
		MessagingActivity activity;
		InputController controller;
		MessagingPickerObserver pickFileHost;

		switch(kind)
		{
			case 0:
				Boolean takePhoto = (Boolean) object;
				pickFileHost = this.host;
				NullChecks.requireParameter("this$0", pickFileHost);
				NullChecks.requireNotNull(takePhoto);
				// A false or failed capture adds nothing.
				if(takePhoto)
				{
					Uri photoUri = pickFileHost.photoUri;
					// The uri must have been set by the click listener before the launch.
					if(photoUri == null)
					{
						NullChecks.reportUninitialized("inputUriPhotoTaken");
						throw null;
					}

					Uri takenPhotoUri = photoUri;
					pickFileHost.activity.attachments.uris.add(takenPhotoUri);
				}
			break;

			case 1:
				List pickFileObject = (List)object;
				pickFileHost = this.host;
				NullChecks.requireParameter("this$0", pickFileHost);
				NullChecks.requireNotNull(pickFileObject);
				activity = pickFileHost.activity;

				// Every uri in the list is added, and the count is then updated with the list
				// size, zero included.
				for(Uri uri: (List<Uri>)pickFileObject)
					activity.attachments.uris.add(uri);

				controller = activity.inputController;
				Integer size = pickFileObject.size();
				controller.countData.update(size);
			break;

			default:
				List takePhotoObject = (List)object;
				pickFileHost = this.host;
				NullChecks.requireParameter("this$0", pickFileHost);
				NullChecks.requireNotNull(takePhotoObject);
				activity = pickFileHost.activity;

				for(Uri uri: (List<Uri>)takePhotoObject)
					activity.attachments.uris.add(uri);

				controller = activity.inputController;
				Integer count = takePhotoObject.size();
				controller.countData.update(count);
		}
	}
}
