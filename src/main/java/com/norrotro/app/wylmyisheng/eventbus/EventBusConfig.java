/*
 * Keeps one config per subscriber in a static map so enable and disable act on the same instance.
 * enable registers on the default EventBus only once, and disable unregisters and drops the map
 * entry, after which getInstance creates a fresh one.
 */
package com.norrotro.app.wylmyisheng.eventbus;

import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * Registers one subscriber on the default EventBus while it is enabled.
 */
public class EventBusConfig {
    /**
     * The map holds subscribers strongly until disable is called for them.
     */
    private static final Map<Object, EventBusConfig> CONFIGS = new HashMap<>();
    private final Object subscriber;

    private EventBusConfig(Object subscriber) {
        this.subscriber = subscriber;
    }

    public static synchronized EventBusConfig getInstance(Object subscriber) {
        EventBusConfig config = CONFIGS.get(subscriber);
        if (config == null) {
            config = new EventBusConfig(subscriber);
            CONFIGS.put(subscriber, config);
        }
        return config;
    }

    public void enable() {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public void disable() {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
        synchronized (EventBusConfig.class) {
            CONFIGS.remove(subscriber);
        }
    }
}
