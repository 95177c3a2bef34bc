package biz.selrevio.pilot.app.compose.home;

import androidx.compose.runtime.internal.g_2;

/**
 * Built once when the class loads and then shared by every reader of the field.
 */
public abstract class HomeComposableSingletons {
    public static final g_2 homeComposable = new g_2(false, -596827237, GoToFlyButton.INSTANCE);

}
