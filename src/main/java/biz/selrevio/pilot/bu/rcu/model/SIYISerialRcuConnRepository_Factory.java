/*
 * Builds a SIYISerialRcuConnRepository from a Context taken from an injected provider. get() asks
 * the provider anew on each call and returns a new repository every time; create() wraps the given
 * provider in a new factory.
 */
package biz.selrevio.pilot.bu.rcu.model;

import android.content.Context;

import javax.inject.Provider;

public final class SIYISerialRcuConnRepository_Factory implements Provider {
    private final Provider contextProvider;

    public SIYISerialRcuConnRepository_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public SIYISerialRcuConnRepository get() {
        // The provider's value is cast to Context, so a provider yielding any other type throws
        // ClassCastException here.
        return newInstance((Context) this.contextProvider.get());
    }

    public static SIYISerialRcuConnRepository_Factory create(Provider provider) {
        return new SIYISerialRcuConnRepository_Factory(provider);
    }

    public static SIYISerialRcuConnRepository newInstance(Context context) {
        return new SIYISerialRcuConnRepository(context);
    }
}
