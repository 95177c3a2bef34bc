package biz.selrevio.pilot.app;

import app.viewmodels.factory.PendingActions;

import providers.InstanceProvider;

/**
 * Each get() builds a fresh PendingActions; any reuse depends on whatever wraps this provider.
 */
public final class ViewModelStateProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return new PendingActions();
    }
}
