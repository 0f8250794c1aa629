package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad targeting. */
public class zzwq {
}
