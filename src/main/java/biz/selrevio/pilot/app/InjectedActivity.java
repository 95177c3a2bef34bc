/*
 * Shared Hilt base for four activity kinds, chosen by the variant passed to the constructor: 0 is
 * HomeActivity, 1 MainActivity, 2 DebugActivity, and 3 or any other value UserProtocolActivity.
 * The constructor registers a context-available listener that carries the variant. inject() marks
 * the activity as injected and uses casts to check that the generated component fits the entry
 * point for its variant. The component comes from a manager that is created lazily, once per
 * activity, and shared by generatedComponent() and the view-model factory.
 */
package biz.selrevio.pilot.app;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import biz.selrevio.pilot.app.debug.DebugActivity;
import biz.selrevio.pilot.app.debug.DebugMarker;
import biz.selrevio.pilot.app.login.LoginMarker;
import biz.selrevio.pilot.app.login.UserProtocolActivity;

public abstract class InjectedActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Written once under componentManagerLock; volatile, so a thread that reads it as non-null
     * also sees the fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the casts in inject(), so a second call does nothing even if a cast in the first
     * call threw.
     */
    public boolean injected = false;
    /**
     * Kept as passed in, so inject() sees the raw value while the listener gets it folded into 0
     * to 3.
     */
    public final int variant;

    public InjectedActivity(int variant) {
        this.variant = variant;
        // Values 1 to 3 pass through to the listener, and every other value, negatives included,
        // becomes 0. Example: variant 7 gives a listener with 0, while inject() takes its default
        // branch for 7.
        switch(variant) {
            case 1:
                this.addOnContextAvailableListener(new ConnectionMode(this, 1));
                return;
            case 2:
                this.addOnContextAvailableListener(new ConnectionMode(this, 2));
                return;
            case 3:
                this.addOnContextAvailableListener(new ConnectionMode(this, 3));
                return;
            default:
                this.addOnContextAvailableListener(new ConnectionMode(this, 0));
                return;
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        // Every branch builds the same manager around this activity, so the variant does not
        // change the result.
        switch(variant) {
            case 1:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
            case 2:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
            case 3:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
        }
        return new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
    }

    // The casts check the component and activity types; the entry points declare no members to inject.
    public final void inject() {
        // A cast to the wrong activity class throws ClassCastException, for example variant 0 on
        // an activity that is not a HomeActivity.
        switch(variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    HomeActivityEntryPoint entryPoint = (HomeActivityEntryPoint) generatedComponent();
                    HomeActivity activity = (HomeActivity) this;
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) generatedComponent();
                    MainActivity activity = (MainActivity) this;
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    DebugMarker entryPoint = (DebugMarker) generatedComponent();
                    DebugActivity activity = (DebugActivity) this;
                }
                return;
            // Reached by 3 and by every value other than 0, 1 or 2.
            default:
                if (!injected) {
                    injected = true;
                    LoginMarker entryPoint = (LoginMarker) generatedComponent();
                    UserProtocolActivity activity = (UserProtocolActivity) this;
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // All branches return the same manager's component, and the first call here creates the
        // manager.
        switch(variant) {
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
        }
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this activity and the superclass's default factory to
        // DefaultViewModelFactories.getActivityFactory; each branch makes the identical call.
        switch(variant) {
            case 1:
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
