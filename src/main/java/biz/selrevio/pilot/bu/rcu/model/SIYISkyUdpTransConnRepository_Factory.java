/*
 * Hands out SIYISkyUdpTransConnRepository objects as a Provider. create() always returns the same
 * lazily built factory from InstanceHolder, while get() and newInstance() build a new, unconnected
 * repository on every call.
 */
package biz.selrevio.pilot.bu.rcu.model;

import javax.inject.Provider;

public final class SIYISkyUdpTransConnRepository_Factory implements Provider {
    @Override
    public SIYISkyUdpTransConnRepository get() {
        return newInstance();
    }

    public static SIYISkyUdpTransConnRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SIYISkyUdpTransConnRepository newInstance() {
        return new SIYISkyUdpTransConnRepository();
    }

    public static final class InstanceHolder {
        private static final SIYISkyUdpTransConnRepository_Factory INSTANCE = new SIYISkyUdpTransConnRepository_Factory();

        private InstanceHolder() {
        }
    }
}
