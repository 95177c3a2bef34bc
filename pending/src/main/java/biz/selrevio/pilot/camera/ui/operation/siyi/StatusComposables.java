/*
 * Holds two shared g_2 instances, each built once at class load from a fixed key and a singleton
 * content object.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi;

import androidx.compose.runtime.internal.g_2;

public abstract class StatusComposables {
    public static final g_2 primaryContent;
    public static final g_2 secondaryContent;

    static {
        primaryContent = new g_2(false, -1491894147, ManualShutterIconContent2.INSTANCE);
        secondaryContent = new g_2(false, -1815902530, FusionIcon2.INSTANCE);
    }

}
