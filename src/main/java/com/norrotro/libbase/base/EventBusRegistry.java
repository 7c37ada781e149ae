package com.norrotro.libbase.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The screens' EventBus membership: a screen with @Subscribe methods receives events from the end
 * of its setup until it is destroyed. A screen that registered itself is left as it is.
 */
final class EventBusRegistry {
    private EventBusRegistry() {
    }

    static void register(Object screen) {
        if (EventBus.getDefault().isRegistered(screen)) {
            return;
        }
        try {
            EventBus.getDefault().register(screen);
        } catch (EventBusException noSubscriberMethods) {
            // Nothing to deliver to this screen.
        }
    }

    static void unregister(Object screen) {
        if (EventBus.getDefault().isRegistered(screen)) {
            EventBus.getDefault().unregister(screen);
        }
    }
}
