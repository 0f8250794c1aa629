package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad request info: a parcelable with no fields. */
public class zzawv extends EmptyParcelable {
    public static final Creator<zzawv> CREATOR = creator(zzawv::new, zzawv[]::new);
}
