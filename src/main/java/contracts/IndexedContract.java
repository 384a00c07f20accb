package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Kind 0 opens documents of the given MIME types (a List of Uri); kind 3 takes a picture into the given
 * Uri (a Boolean, true when taken).
 */
public final class IndexedContract extends Contract {
    public final int kind;

    public IndexedContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Any kind other than 3 builds the open-document intent, so input must then be a String
        // array.
        if (kind == 3) {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input);
        }
        // The wildcard type is set for the document picker, and EXTRA_MIME_TYPES then narrows the
        // choices to the given types.
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        // For kind 3 the result is a Boolean decided by resultCode alone, and data is ignored.
        return kind == 3 ? resultCode == Activity.RESULT_OK : uris(resultCode, data);
    }
}
