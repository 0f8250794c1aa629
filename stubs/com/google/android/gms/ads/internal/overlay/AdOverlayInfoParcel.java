package com.google.android.gms.ads.internal.overlay;

/** Stand-in for the ads SDK's ad overlay info. */
public class AdOverlayInfoParcel {
}
