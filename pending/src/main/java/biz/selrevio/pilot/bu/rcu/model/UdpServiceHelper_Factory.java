package biz.selrevio.pilot.bu.rcu.model;

import android.content.Context;

import t8.a_2;

/**
 * The context is fetched from the provider on every get().
 */
public final class UdpServiceHelper_Factory implements a_2 {
    private final a_2 contextProvider;

    public UdpServiceHelper_Factory(a_2 provider) {
        this.contextProvider = provider;
    }

    @Override
    public UdpServiceHelper get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static UdpServiceHelper_Factory create(a_2 provider) {
        return new UdpServiceHelper_Factory(provider);
    }

    /**
     * Each call binds a new helper, so each instance holds its own service connection.
     */
    public static UdpServiceHelper newInstance(Context context) {
        return new UdpServiceHelper(context);
    }
}
