/*
 * Supplies SIYIGroundUdpTransConnRepository instances as a Provider. create() always returns one
 * shared factory, while every get() or newInstance() call constructs a fresh repository with no
 * arguments.
 */
package biz.selrevio.pilot.bu.rcu.model;

import javax.inject.Provider;

public final class SIYIGroundUdpTransConnRepository_Factory implements Provider {
    @Override
    public SIYIGroundUdpTransConnRepository get() {
        return newInstance();
    }

    public static SIYIGroundUdpTransConnRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SIYIGroundUdpTransConnRepository newInstance() {
        return new SIYIGroundUdpTransConnRepository();
    }

    /**
     * The nested holder is initialized only when create() first reads it, so the shared factory is
     * built lazily and exactly once under the JVM's class-initialization locking.
     */
    public static final class InstanceHolder {
        private static final SIYIGroundUdpTransConnRepository_Factory INSTANCE = new SIYIGroundUdpTransConnRepository_Factory();

        private InstanceHolder() {
        }
    }
}
