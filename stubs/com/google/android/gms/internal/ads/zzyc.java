package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's video options. */
public class zzyc {
}
