package com.google.android.gms.common.internal;

import android.os.IInterface;

/**
 * Stand-in for Google Play services' base API client: getService() gives the connected service's interface.
 */
public abstract class BaseGmsClient {
    public abstract IInterface getService();
}
