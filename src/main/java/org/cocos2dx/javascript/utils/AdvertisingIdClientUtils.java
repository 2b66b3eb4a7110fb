/*
 * Fetches the Google advertising ID once and caches it in a static field. init runs the lookup on
 * an RxJava io thread and emits nothing, so its consumer never runs. getAdsId returns the cache
 * when it is non-empty and otherwise performs the lookup on the calling thread.
 */
package org.cocos2dx.javascript.utils;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.impl.sdk.m_2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AdvertisingIdClientUtils {
    private static String adId = "";

    public static String getAdsId() {
        if (!TextUtils.isEmpty(adId)) {
            return adId;
        }
        initAdsId();
        return adId;
    }

    public static void init() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                initAdsId();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }

    //放到子线程中获取 ，获取不到返回""
    private static void initAdsId() {
        AdvertisingIdClient.Info info = null;
        try {
            // This is a blocking Play services call; any exception is logged and leaves the cached
            // value unchanged.
            info = AdvertisingIdClient.getAdvertisingIdInfo(m_2.getApplicationContext());
        } catch (Exception e) {
            Log.e("AdGame", "initAdsId Fail: " + e.toString());
        }
        if (info == null) {
            return;
        }

        adId = info.getId();

        // getId can return null; this stores "" instead, so callers never see null.
        if (TextUtils.isEmpty(adId)) {
            adId = "";
        }

    }

}
