/*
 * Builds one shared content holder when the class loads, from a false flag, a fixed integer key
 * and the StreamTypeIconContent singleton.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import androidx.compose.runtime.internal.g_2;

public abstract class ComponentComposables {
    public static final g_2 content;
    
    static {
        content = new g_2(false, -1052915566, StreamTypeIconContent.INSTANCE);
    }
}
