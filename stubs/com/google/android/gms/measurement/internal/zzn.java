package com.google.android.gms.measurement.internal;

/** Stand-in for the measurement SDK's app metadata. */
public class zzn {
}
