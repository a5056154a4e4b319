// Stand-in for the ad SDK's process-lifecycle observer: hands the process's start and stop on to the
// app's ProcessLifecycleHandler as foreground and background.
package com.xiang.yun.major.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.ProcessLifecycleHandler;

public class ProcessLifecycleObserver implements LifecycleEventObserver {
    private final ProcessLifecycleHandler handler;

    public ProcessLifecycleObserver(ProcessLifecycleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) handler.onForeground();
        else if (event == Lifecycle.Event.ON_STOP) handler.onBackground();
    }
}
