package biz.selrevio.pilot.app;

import di.ScopedProvider;

import providers.InstanceProvider;

/**
 * self is this same instance. The view-model provider is built once per component, in the
 * constructor.
 */
public final class AppComponent extends AppBaseComponent {
    public final AppComponent2 parent;
    public final InstanceProvider viewModelProvider;
    public final AppComponent self = this;

    public AppComponent(AppComponent2 parent) {
        this.parent = parent;
        viewModelProvider = ScopedProvider.wrap(new ViewModelStateProvider());
    }
}
