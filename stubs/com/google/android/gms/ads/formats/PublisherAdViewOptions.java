package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.EmptyParcelable;

/** Stand-in for the ads SDK's publisher ad view options: a parcelable with no fields. */
public class PublisherAdViewOptions extends EmptyParcelable {
    public static final Creator<PublisherAdViewOptions> CREATOR = creator(PublisherAdViewOptions::new, PublisherAdViewOptions[]::new);
}
