package biz.selrevio.pilot.app;

import android.app.Application;

import biz.selrevio.pilot.preferences.AppPreferences;

import java.util.Objects;

/**
 * Only MainApplication can extend this, since onCreate casts this to it.
 */
public abstract class InjectedApplication extends Application implements d8.b_2 {
    public boolean injected= false;

    public final b8.g_2 componentHolder = new b8.g_2(new androidx.appcompat.app.j0_2(28,this));

    @Override
    public final Object b() {
        return componentHolder.b();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;

            CameraStreamRepository entryPoint = (CameraStreamRepository) componentHolder.b();
            MainApplication application = (MainApplication) this;
            SingletonComponentImpl component = (SingletonComponentImpl) entryPoint;
            application.appPreferences = (AppPreferences) component.appPreferencesProvider.get();
            t8.a_2 firstProvider = component.firstLazyDependencyProvider;
            Object uninitialized = e8.a_2.c;
            // A provider that already is a v7.a_2 is used as is; otherwise it is wrapped, and a
            // null provider throws NullPointerException.
            application.firstLazyDependency = firstProvider instanceof v7.a_2 ? (v7.a_2) firstProvider : new e8.a_2(Objects.requireNonNull(firstProvider));
            t8.a_2 secondProvider = component.secondLazyDependencyProvider;
            application.secondLazyDependency = secondProvider instanceof v7.a_2 ? (v7.a_2) secondProvider : new e8.a_2(Objects.requireNonNull(secondProvider));
        }
        super.onCreate();
    }
}
