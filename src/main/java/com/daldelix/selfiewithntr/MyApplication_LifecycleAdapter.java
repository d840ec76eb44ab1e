/*
 * Dispatches lifecycle events to MyApplication. callMethods returns at once for the on-any pass
 * and calls onMoveToForeground on ON_START. With a logger present, a bit mask in its calledMethods
 * map records the call.
 */
package com.daldelix.selfiewithntr;

import lifecycle.LifecycleCallbackStore;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }

    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                HashMap calledMethods = ((LifecycleCallbackStore) logger).calledMethods;
                Integer previous = (Integer) calledMethods.get("onMoveToForeground");
                // A missing entry counts as 0. A first call finds 0, stores 1 and runs; a second
                // call through the same logger finds 1 and returns.
                int mask = previous != null ? previous : 0;
                boolean wasCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                // the observer method runs at most once per logger
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onMoveToForeground();
        }
    }
}
