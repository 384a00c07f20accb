package contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

/**
 * Picks several images and videos from the gallery (a PickRequest); the result is a List of Uri.
 */
public final class MultiplePickContract extends Contract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // ACTION_PICK_IMAGES exists from API 33. Older versions use the document picker instead.
        if (Build.VERSION.SDK_INT >= 33) {
            // The photo picker offers images and videos when no type is set.
            return new Intent(MediaStore.ACTION_PICK_IMAGES)
                    .putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
        }
        // The wildcard type combined with EXTRA_MIME_TYPES limits the choices to images and
        // videos.
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"})
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        // Both intents return their Uris as clip items or as the data Uri, so one parser serves
        // them.
        return uris(resultCode, data);
    }
}
