/* Stand-in for the NetEase NIM SDK (see NIMClient): the observers of one kind of event, told on the main thread. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverList<T> {
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public void register(Observer<T> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Tells the observers registered now, those still registered when the main thread gets to it. */
    public void fire(T event) {
        List<Observer<T>> targets = new ArrayList<>(observers);
        NimSession.post(() -> {
            for (Observer<T> observer : targets) {
                if (observers.contains(observer)) {
                    observer.onEvent(event);
                }
            }
        });
    }

    public void clear() {
        observers.clear();
    }
}
