/*
 * Maps only UDP_CLIENT to 1 and TCP_CLIENT to 2 by ConnectionType ordinal; every other connection
 * kind, such as BLUETOOTH or USB, reads 0.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import connection.ConnectionType;

public abstract class TwoChannelSwitchMap {
    public static final int[] $SwitchMap$connection$ConnectionType;

    static {
        int[] is = new int[ConnectionType.values().length];
        try {
            is[ConnectionType.UDP_CLIENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectionType.TCP_CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$connection$ConnectionType = is;
    }
}
