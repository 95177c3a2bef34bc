/*
 * Creates UdpServiceHelper objects from a Context supplied by an injected provider. Each get()
 * pulls a Context and builds a new helper, whose constructor immediately starts binding to the
 * service.
 */
package biz.selrevio.pilot.bu.rcu.model;

import android.content.Context;

import javax.inject.Provider;

public final class UdpServiceHelper_Factory implements Provider {
    private final Provider contextProvider;

    public UdpServiceHelper_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public UdpServiceHelper get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static UdpServiceHelper_Factory create(Provider provider) {
        return new UdpServiceHelper_Factory(provider);
    }

    public static UdpServiceHelper newInstance(Context context) {
        return new UdpServiceHelper(context);
    }
}
