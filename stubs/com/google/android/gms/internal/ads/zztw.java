package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad size: a parcelable with no fields. */
public class zztw extends EmptyParcelable {
    public static final Creator<zztw> CREATOR = creator(zztw::new, zztw[]::new);
}
