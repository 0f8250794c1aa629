/*
 * Rebuilds a zzaok from a Parcel. CommonUtils.validateHeader first yields the position where this
 * object's data ends. Each field is then read as a header int followed by its value and sent by id
 * to a typed reader. The nine values go to the zzaok constructor in field-id order 1 to 9. Unknown
 * ids are skipped, so a parcel carrying extra fields still parses, and fields that never appear
 * keep their null or false defaults.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzaok;
import com.google.android.gms.internal.ads.zzawv;

import java.util.ArrayList;

public final class AdInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is a parcel position; the loop reads fields only while dataPosition is below it.
        int end = CommonUtils.validateHeader(parcel);
        Bundle bundle = null;
        zzawv info = null;
        ApplicationInfo applicationInfo = null;
        String str = null;
        ArrayList<String> arrayList = null;
        PackageInfo packageInfo = null;
        String str2 = null;
        String str3 = null;
        // Each default stands for a field absent from the parcel, so a missing id 8 yields false.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 1:
                    bundle = CommonUtils.readBundle(parcel, header);
                    continue;
                case 2:
                    info = CommonUtils.readParcelable(parcel, header, zzawv.CREATOR);
                    continue;
                case 3:
                    applicationInfo = CommonUtils.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                    continue;
                case 4:
                    str = CommonUtils.readString(parcel, header);
                    continue;
                case 5:
                    arrayList = CommonUtils.readStringList(parcel, header);
                    continue;
                case 6:
                    packageInfo = CommonUtils.readParcelable(parcel, header, PackageInfo.CREATOR);
                    continue;
                case 7:
                    str2 = CommonUtils.readString(parcel, header);
                    continue;
                case 8:
                    flag = CommonUtils.readBoolean(parcel, header);
                    continue;
                case 9:
                    str3 = CommonUtils.readString(parcel, header);
                    continue;
                // Unknown ids go to skipField so the loop moves past their data instead of reading
                // it as the next header.
                default:
                    CommonUtils.skipField(parcel, header);
                    continue;
            }
        }
        // Called once the loop has reached or passed end, before the object is built.
        CommonUtils.ensureAtEnd(parcel, end);
        return new zzaok(bundle, info, applicationInfo, str, arrayList, packageInfo, str2, flag, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized array for Parcelable array unmarshalling; every element starts as null.
        return new zzaok[i];
    }
}
