/*
 * Thin wrappers over EventBus.getDefault() for registering subscribers and posting plain or sticky
 * events.
 */
package com.welberix.android.libBaseCommon.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The one bus of the app.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so a repeat call is skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(MessageEvent event) {
        EventBus.getDefault().postSticky(event);
    }
}
