/*
 * Forwards mediation adapter events to a remote IMediationAdapterListener over Binder. Each event
 * method fills a Parcel from obtainData with its arguments, if any, and calls transact with a
 * fixed code. The twenty methods use codes 1 to 20, each exactly once, but not in the order they
 * appear here, so the mapping must match the remote side code for code. No method reads a reply or
 * returns a value.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqd;

public final class MediationAdapterListenerProxy extends BaseBinderProxy implements AdEventListener {
    public MediationAdapterListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdOpened() {
        // Code 8, not 1; onAdClosed uses 1, and swapping them would report the wrong event.
        transact(8, obtainData());
    }

    @Override
    public final void onAdClosed() {
        transact(1, obtainData());
    }

    @Override
    public final void onAdLoaded() {
        transact(2, obtainData());
    }

    @Override
    public final void onAdFailed() {
        transact(5, obtainData());
    }

    @Override
    public final void onAdClicked() {
        transact(4, obtainData());
    }

    @Override
    public final void onAdImpression() {
        transact(13, obtainData());
    }

    @Override
    public final void onRewardEarned() {
        transact(15, obtainData());
    }

    @Override
    public final void onRewardVideoEnded() {
        transact(20, obtainData());
    }

    @Override
    public final void onVideoStarted() {
        transact(11, obtainData());
    }

    @Override
    public final void onVideoPaused() {
        transact(18, obtainData());
    }

    @Override
    public final void onRequestParams(AdRequestParams adRequestParams) {
        Parcel parcel = obtainData();
        // AdRequestParams is written with writeBinder, not as parcelable data.
        ParcelWriter.writeBinder(parcel, adRequestParams);
        transact(7, parcel);
    }

    @Override
    public final void onErrorCode(int i) {
        Parcel parcel = obtainData();
        // The int is the whole payload for code 3.
        parcel.writeInt(i);
        transact(3, parcel);
    }

    @Override
    public final void onStateCode(int i) {
        Parcel parcel = obtainData();
        parcel.writeInt(i);
        transact(17, parcel);
    }

    @Override
    public final void onMessage(String str) {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        transact(12, parcel);
    }

    @Override
    public final void onDestroyed() {
        transact(6, obtainData());
    }

    @Override
    public final void onPairReceived(String str, String str2) {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        // The two strings are written in order, so swapping them changes which value the receiver
        // reads first.
        parcel.writeString(str2);
        transact(9, parcel);
    }

    @Override
    public final void onWebViewReady(WebViewHost webViewHost, String str) {
        Parcel parcel = obtainData();
        // The binder is written first, then the string.
        ParcelWriter.writeBinder(parcel, webViewHost);
        parcel.writeString(str);
        transact(10, parcel);
    }

    @Override
    public final void onRewardItem(zzaqd rewardItem) {
        Parcel parcel = obtainData();
        // zzaqd is written with writeParcelable, whereas webViewHost and adSizeInfo go through
        // writeBinder.
        ParcelWriter.writeParcelable(parcel, rewardItem);
        transact(14, parcel);
    }

    @Override
    public final void onSizeChanged(AdSizeInfo adSizeInfo) {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, adSizeInfo);
        transact(16, parcel);
    }

    @Override
    public final void onExtrasReceived(Bundle bundle) {
        Parcel parcel = obtainData();
        // The Bundle is written as a parcelable under code 19.
        ParcelWriter.writeParcelable(parcel, bundle);
        transact(19, parcel);
    }
}
