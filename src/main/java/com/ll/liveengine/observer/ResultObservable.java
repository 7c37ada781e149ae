/*
 * Broadcasts an activity result Intent to registered observers through java.util.Observable.
 */
package com.ll.liveengine.observer;

import android.content.Intent;

import java.util.Observable;

/**
 * <pre>
 *     desc   : activity返回结果-被观察者
 * </pre>
 */
public class ResultObservable extends Observable {

    public void onActivityResult(Intent data) {
        // Without setChanged, notifyObservers skips delivery.
        setChanged();
        notifyObservers(data);
    }

}
