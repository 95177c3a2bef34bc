/*
 * Hilt application base that, the first time onCreate runs, takes the singleton component and
 * fills fields on MainApplication. The preferences store is fetched at once, while the camera
 * repository and the command sender sit behind lazy handles. componentHolder builds the component
 * when it is first requested.
 */
package biz.selrevio.pilot.app;

import android.app.Application;

import biz.selrevio.pilot.preferences.AppPreferences;

import java.util.Objects;

public abstract class InjectedApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    public boolean injected= false;

    /**
     * The supplier is not called here; the holder calls it when the component is requested,
     * passing an ApplicationContextModule that wraps this application and a new CameraDatabase(0).
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(() -> new AppSingletonComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(this), new biz.selrevio.pilot.airspace.database.CameraDatabase(0)));

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Fields are assigned before super.onCreate() runs, so they are already set during it; the
        // flag keeps a repeated call from assigning them again.
        if (!injected) {
            injected = true;

            AppMarker entryPoint = (AppMarker) componentHolder.generatedComponent();
            MainApplication application = (MainApplication) this;
            // The same object is cast twice, so the component must be both an AppMarker and an
            // AppSingletonComponent, or a ClassCastException follows.
            AppSingletonComponent component = (AppSingletonComponent) entryPoint;
            application.userPreferencesRepository = component.preferencesStore.get();
            javax.inject.Provider firstProvider = component.cameraRepository;
            // A provider that already is a dagger.Lazy is used as is; otherwise it is wrapped, and a
            // null provider throws NullPointerException.
            application.cameraRepository = dagger.internal.DoubleCheck.lazy(firstProvider);
            javax.inject.Provider secondProvider = component.rcuCommandSender;
            // Neither provider is called until its handle's get(), so the camera repository and
            // the command sender are built on first use.
            application.eventReportHandle = dagger.internal.DoubleCheck.lazy(secondProvider);
        }
        super.onCreate();
    }
}
