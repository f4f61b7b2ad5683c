/*
 * Turns connectivity broadcasts into a stream of the three int codes. onReceive maps each
 * broadcast through current and pushes the code into one shared subject, while networkSignal
 * prepends a fresh reading taken at each subscription. The subject replays nothing, so a
 * subscriber sees only its first reading and the changes after it.
 */
package ai.selnetix.kid.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Hears connectivity changes. networkSignal gives the network type at subscription, then each
 * change: NO_NET, WIFI or MOBILE.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final int NO_NET = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    /**
     * Static, so every receiver instance feeds the same subject.
     */
    private static final PublishSubject<Integer> changes = PublishSubject.create();

    public static final Observable<Integer> networkSignal =
            Observable.defer(() -> Observable.just(current(AppDeviceInfo.getAppContext()))).concatWith(changes);

    /**
     * Collapses NetworkUtils' strings into codes; "none" or any other unmatched string gives
     * NO_NET.
     */
    static int current(Context context) {
        String type = NetworkUtils.networkType(context);
        return NetworkUtils.WIFI.equals(type) ? WIFI : NetworkUtils.MOBILE.equals(type) ? MOBILE : NO_NET;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        changes.onNext(current(context));
    }
}
