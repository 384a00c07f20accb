// Stand-in for com.google.android.datatransport.cct.CctBackendFactory (Google's transport library).
package com.google.android.datatransport.cct;

/** The factory of the default transport backend; it is made by reflection. */
public class CctBackendFactory {
}
