package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's mediation adapter holder: the context it shows ads in. */
public class zzalz {
    public Context a;
}
