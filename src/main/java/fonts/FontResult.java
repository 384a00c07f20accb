package fonts;

import android.graphics.Typeface;

/** The result of a font fetch: code 0 and the typeface, or a failure code. */
public class FontResult {
    /**
     * Read typeface only when resultCode is 0.
     */
    public final int resultCode;
    public final Typeface typeface;

    public FontResult(int resultCode, Typeface typeface) {
        this.resultCode = resultCode;
        this.typeface = typeface;
    }
}
