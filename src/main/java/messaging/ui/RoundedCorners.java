/*
 * Rounds a bitmap's corners to a set radius, first painting a border of a set color and stroke
 * width when the width is positive. cacheKey joins the three settings, so instances with different
 * settings give different keys.
 */
package messaging.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

public final class RoundedCorners {
    public final int color;
    public final int radius;
    public final int strokeWidth;

    public String cacheKey() {
        // For example, radius 8, color -1 and stroke 2 give "rounded-8--1-2".
        return "rounded-" + this.radius + "-" + this.color + "-" + this.strokeWidth;
    }

    public RoundedCorners(int radius, int color, int strokeWidth) {
        this.radius = radius;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    // Paints the border area outside the inner rounded rect, then clips the bitmap to rounded corners.
    public Bitmap roundBitmap(Bitmap bitmap) {
        Canvas canvas;
        int radius = this.radius;
        int stroke = this.strokeWidth;
        // The border is painted in place on the input bitmap, which therefore has to be mutable
        // for the Canvas constructor to accept it.
        if (stroke > 0) {
            canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);
            Path path = new Path();
            // The inverse fill paints everything outside the inset rounded rectangle: on a 100 by
            // 100 bitmap with stroke 4, that is a band 4 pixels wide around the rectangle from
            // (4,4) to (96,96), with the corner areas filled in.
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            path.addRoundRect(new RectF(stroke, stroke, bitmap.getWidth() - stroke, bitmap.getHeight() - stroke), radius, radius, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(rounded);
        Paint shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        shaderPaint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
        // The shader draws the source only inside a full-size rounded rectangle, and the corners
        // outside it stay transparent in the new ARGB_8888 bitmap.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight()), radius, radius, shaderPaint);
        if (bitmap != rounded) {
            // The input is recycled, so callers must use only the returned bitmap afterwards.
            bitmap.recycle();
        }
        return rounded;
    }
}
