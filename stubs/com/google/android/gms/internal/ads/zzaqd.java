package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's reward item: a parcelable with no fields. */
public class zzaqd extends EmptyParcelable {
    public static final Creator<zzaqd> CREATOR = creator(zzaqd::new, zzaqd[]::new);
}
