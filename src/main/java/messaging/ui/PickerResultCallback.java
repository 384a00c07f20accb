/*
 * Receives the results of the picker launchers, chosen by kind: 0 handles the camera's boolean, 1
 * a list of picked documents, and any other kind a list of gallery images. Accepted uris are
 * appended to the activity's attachment list, and the list branches also report how many arrived.
 */
package messaging.ui;

import checks.NullChecks;
import launch.ResultCallback;

import android.net.Uri;

import java.util.List;

import zendesk.classic.messaging.MessagingActivity;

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

		switch(kind)
		{
			case 0:
				Boolean takePhoto = (Boolean) object;
				NullChecks.requireParameter("this$0", host);
				NullChecks.requireNotNull(takePhoto);
				// The uri saved on the observer before the launch is added only for a true result;
				// false adds nothing.
				if(takePhoto)
				{
					Uri photoUri = host.photoUri;
					if(photoUri == null)
					{
						NullChecks.reportUninitialized("inputUriPhotoTaken");
						throw null;
					}

					host.activity.attachments.uris.add(photoUri);
				}
			break;

			case 1:
				List<Uri> documents = (List<Uri>)object;
				NullChecks.requireParameter("this$0", host);
				NullChecks.requireNotNull(documents);
				activity = host.activity;

				for(Uri uri: documents)
					activity.attachments.uris.add(uri);

				// Passes the size of this batch only, so picking three documents gives update(3)
				// even when attachments were already there.
				activity.inputController.countData.update(documents.size());
			break;

			default:
				List<Uri> images = (List<Uri>)object;
				NullChecks.requireParameter("this$0", host);
				NullChecks.requireNotNull(images);
				activity = host.activity;

				for(Uri uri: images)
					activity.attachments.uris.add(uri);

				activity.inputController.countData.update(images.size());
		}
	}
}
