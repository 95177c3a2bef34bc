package builders;

import androidx.lifecycle.SavedStateHandle;

import biz.selrevio.pilot.app.AppComponent;
import biz.selrevio.pilot.app.AppSingletonComponent;
import biz.selrevio.pilot.app.AppSubcomponent;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Written for the rebuild (missing from the first commit): Hilt's view-model component builder for
 * the app. Each build() makes a new AppSubcomponent, with its 61 view-model providers, over the
 * app-wide component and the activity's retained component.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppSingletonComponent appComponent;
    public final AppComponent retainedComponent;
    public SavedStateHandle handle;
    public ViewModelLifecycle pendingActions;

    public ViewModelComponentBuilder(AppSingletonComponent appComponent, AppComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.handle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.pendingActions = lifecycle;
        return this;
    }

    @Override
    public final AppSubcomponent build() {
        return new AppSubcomponent(appComponent, retainedComponent);
    }
}
