package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * Stand-in for Google Play services' base API client: p() gives the connected service's interface.
 */
public abstract class a_2 {
    public abstract IInterface p();
}
