package builders;

import android.app.Activity;

import biz.selrevio.pilot.app.AppComponent;
import biz.selrevio.pilot.app.AppSingletonComponent;
import biz.selrevio.pilot.app.ViewModelRegistry;

/**
 * Written for the rebuild (missing from the first commit): Hilt's activity-component builder for the
 * app. build() makes the ViewModelRegistry that InjectedActivity.inject() casts to its entry point.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppSingletonComponent appComponent;
    public final AppComponent retainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(AppSingletonComponent appComponent, AppComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ViewModelRegistry build() {
        return new ViewModelRegistry(appComponent, retainedComponent);
    }
}
