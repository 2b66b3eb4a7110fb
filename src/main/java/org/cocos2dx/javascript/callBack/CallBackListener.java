/*
 * This is a single-method interface, so an anonymous class or a lambda can implement it.
 */
package org.cocos2dx.javascript.callBack;

/**
 * What the ads and AdsDialog notify: when an ad closes, or when the ad area is tapped.
 */
public interface CallBackListener {
    void onCallBack(Object obj);
}
