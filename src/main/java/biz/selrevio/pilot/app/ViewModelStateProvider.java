/*
 * Provider that makes a new PendingActions on each get; AppComponent wraps it in
 * DoubleCheck.provider, so one instance is shared there.
 */
package biz.selrevio.pilot.app;

import app.viewmodels.factory.PendingActions;

import javax.inject.Provider;

public final class ViewModelStateProvider implements Provider {
    @Override
    public final Object get() {
        return new PendingActions();
    }
}
