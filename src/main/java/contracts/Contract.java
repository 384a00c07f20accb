package contracts;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity-result contract: the intent for an input, and the parsed result.
 */
public abstract class Contract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent data);

    /** The picked Uris: the clip's items, else the data Uri; none unless RESULT_OK. */
    static List<Uri> uris(int resultCode, Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Any result other than RESULT_OK, or missing data, gives an empty list, never null.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        // The data Uri counts only when there is no clip. When a clip is present, only its items
        // are used.
        if (clip == null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            // An item without a Uri adds null to the list.
            uris.add(clip.getItemAt(i).getUri());
        }
        return uris;
    }
}
