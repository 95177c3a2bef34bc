package biz.selrevio.pilot.app;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * self is this same instance. The view-model provider is built once per component, in the
 * constructor.
 */
public final class AppComponent extends AppBaseComponent {
    public final AppSingletonComponent parent;
    public final Provider viewModelProvider;
    public final AppComponent self = this;

    public AppComponent(AppSingletonComponent parent) {
        this.parent = parent;
        viewModelProvider = DoubleCheck.provider(new ViewModelStateProvider());
    }

    // Written for the rebuild: what Hilt's activity managers ask of the retained component. The lifecycle is
    // cleared by Hilt when the activity is finished for good.
    public final dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl retainedLifecycle = new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() { return retainedLifecycle; }

    @Override
    public final builders.ActivityComponentBuilder activityComponentBuilder() { return new builders.ActivityComponentBuilder(parent, this); }
}
