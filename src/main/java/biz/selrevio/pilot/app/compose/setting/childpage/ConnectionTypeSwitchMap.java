/*
 * Maps ConnectionType ordinals to case numbers 1 to 5 in the order UDP_CLIENT, TCP_CLIENT,
 * BLUETOOTH, SERIAL, USB, for branching on the connection kind with an int switch.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import connection.ConnectionType;

public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$connection$ConnectionType;

    static {
        // Entries left unset stay 0; each NoSuchFieldError from an absent constant is ignored, so
        // later entries still load.
        int[] is = new int[ConnectionType.values().length];
        try {
            is[ConnectionType.UDP_CLIENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectionType.TCP_CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectionType.BLUETOOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectionType.SERIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectionType.USB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$connection$ConnectionType = is;
    }
}
