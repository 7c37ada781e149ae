/*
 * Adapts java.util.Observer callbacks into a single onResult hook, discarding the Observable
 * source and passing on only the argument.
 */
package com.ll.liveengine.observer;

import java.util.Observable;
import java.util.Observer;

/**
 * <pre>
 *     desc   : activity返回结果-观察者
 * </pre>
 */
public abstract class ResultObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        onResult(arg);
    }

    public abstract void onResult(Object result);

}
