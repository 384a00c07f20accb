package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.insets.WindowInsetsWrapper;

/**
 * Stand-in for Material's AppBarLayout: a vertical LinearLayout that keeps the last insets applied
 * to it (r) and the status bar foreground it draws under them (B).
 */
public class AppBarLayout extends LinearLayout {
    public WindowInsetsWrapper r;
    public Drawable B;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** The top inset of the last applied insets, or 0 without any. */
    public int getTopInset() {
        return r != null ? r.getTopInset() : 0;
    }
}
