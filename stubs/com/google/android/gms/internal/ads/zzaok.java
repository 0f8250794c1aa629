package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;

/** Stand-in for the ads SDK's ad request info, holding fields 1 to 9 that AdInfoCreator reads. */
public class zzaok {
    public final Bundle extras;
    public final zzawv requestInfo;
    public final ApplicationInfo applicationInfo;
    public final String queryJson;
    public final ArrayList<String> adapters;
    public final PackageInfo packageInfo;
    public final String requestId;
    public final boolean flag;
    public final String extra;

    public zzaok(Bundle extras, zzawv requestInfo, ApplicationInfo applicationInfo, String queryJson,
                 ArrayList<String> adapters, PackageInfo packageInfo, String requestId, boolean flag, String extra) {
        this.extras = extras;
        this.requestInfo = requestInfo;
        this.applicationInfo = applicationInfo;
        this.queryJson = queryJson;
        this.adapters = adapters;
        this.packageInfo = packageInfo;
        this.requestId = requestId;
        this.flag = flag;
        this.extra = extra;
    }
}
