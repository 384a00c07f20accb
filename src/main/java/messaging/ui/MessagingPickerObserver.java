package messaging.ui;

import checks.NullChecks;
import contracts.IndexedContract;
import contracts.MultiplePickContract;
import launch.Launcher;
import registry.ResultRegistry;

import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import zendesk.classic.messaging.MessagingActivity;

/**
 * Owns the activity-result launchers; they stay null until onCreate runs.
 */
public final class MessagingPickerObserver implements DefaultLifecycleObserver
{
	public Launcher takePicture;
	public final ResultRegistry registry;
	public Launcher galleryPicker;
	public Launcher documentPicker;
	public Uri photoUri;
	public final MessagingActivity activity;

	public MessagingPickerObserver(ResultRegistry registry, MessagingActivity messagingActivity)
	{
		NullChecks.requireParameter("registry", registry);
		this.registry = registry;
		activity = messagingActivity;
	}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    // Registers the gallery, document and camera launchers with the result registry.
    @Override
    public final void onCreate(LifecycleOwner owner)
    {
        // The gallery gets the multiple-pick contract with a callback of kind 2; the document and
        // camera launchers use indexed contracts.
        // Register keys must be unique within the registry; changing them can disconnect pending
        // results.
        galleryPicker = registry.register("GALLERY_PICKER", owner, new MultiplePickContract(), new PickerResultCallback(this, 2));
        documentPicker = registry.register("DOCUMENT_PICKER", owner, new IndexedContract(0), new PickerResultCallback(this, 1));
        // The camera callback is kind 0, so it reads photoUri once the capture returns.
        takePicture = registry.register("TAKE_PICTURE", owner, new IndexedContract(3), new PickerResultCallback(this, 0));
    }

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}
}
