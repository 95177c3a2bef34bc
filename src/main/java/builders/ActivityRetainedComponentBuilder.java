package builders;

import biz.selrevio.pilot.app.AppComponent;
import biz.selrevio.pilot.app.AppSingletonComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Written for the rebuild (missing from the first commit): Hilt's retained-component builder for the
 * app. Hilt's ActivityRetainedComponentManager asks the application component for it once per
 * activity (kept across configuration changes); build() makes the activity's AppComponent.
 */
public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppSingletonComponent appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(AppSingletonComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public final AppComponent build() {
        return new AppComponent(appComponent);
    }
}
