/*
 * Holds seven static g_2 objects, each built once when the class loads from false, a fixed integer
 * and the INSTANCE singleton of a label, content, state or params class, so every reader of a
 * field shares one object and nothing is rebuilt per call.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import androidx.compose.runtime.internal.g_2;

public abstract class ChildPageComposableSingletons {
    public static final g_2 disconnectButtonContent = new g_2(false, 969580442, DisconnectButtonContent.INSTANCE);
    public static final g_2 connectButtonLabel = new g_2(false, 1456382307, ConnectButtonLabel.INSTANCE);
    public static final g_2 updateButtonLabel = new g_2(false, 1768046984, UpdateButtonLabel.INSTANCE);
    public static final g_2 cancelButtonStyledLabel = new g_2(false, -155537713, CancelButtonStyledLabel.INSTANCE);

    public static final g_2 dismissButtonLabel = new g_2(false, 744157193, DismissButtonLabel.INSTANCE);
    public static final g_2 colorStateHolder = new g_2(false, 1503584213, ColorStateHolder.INSTANCE);
    public static final g_2 arduPilotParams = new g_2(false, -1703150708, ArduPilotParams.INSTANCE);

}
