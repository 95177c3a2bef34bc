package biz.selrevio.pilot.bu.rcu.model;

import android.content.Context;

import t8.a_2;

/**
 * A new factory per create(); the context is fetched from the provider on every get(), not
 * captured once.
 */
public final class SIYISerialRcuConnRepository_Factory implements a_2 {
    private final a_2 contextProvider;

    public SIYISerialRcuConnRepository_Factory(a_2 provider) {
        this.contextProvider = provider;
    }

    @Override
    public SIYISerialRcuConnRepository get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static SIYISerialRcuConnRepository_Factory create(a_2 provider) {
        return new SIYISerialRcuConnRepository_Factory(provider);
    }

    /**
     * Each call builds a new repository; no instance is cached here.
     */
    public static SIYISerialRcuConnRepository newInstance(Context context) {
        return new SIYISerialRcuConnRepository(context);
    }
}
