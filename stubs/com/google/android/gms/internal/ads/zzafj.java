package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's instream ad configuration: a parcelable with no fields. */
public class zzafj extends EmptyParcelable {
    public static final Creator<zzafj> CREATOR = creator(zzafj::new, zzafj[]::new);
}
