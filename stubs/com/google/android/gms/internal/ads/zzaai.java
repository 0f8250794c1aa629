package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's native ad options: a parcelable with no fields. */
public class zzaai extends EmptyParcelable {
    public static final Creator<zzaai> CREATOR = creator(zzaai::new, zzaai[]::new);
}
