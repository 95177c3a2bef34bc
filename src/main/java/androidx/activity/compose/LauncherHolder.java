/*
 * Holds an activity-result launcher that is assigned after construction. a() launches it with the
 * given input and throws IllegalStateException while the field is still null.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

public final class LauncherHolder
{
    public ActivityResultLauncher a;
    
    public final void a(final Object input) {
        Unit result = null;
        final ActivityResultLauncher launcher = this.a;
        if (launcher != null) {
            launcher.launch(input);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
