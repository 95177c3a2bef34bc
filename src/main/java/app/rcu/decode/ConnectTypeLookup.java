/*
 * Matches on each constant's getValue() rather than its ordinal, returning the first equal
 * ConnectType, else USB_SERIAL.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.ConnectType;

public final class ConnectTypeLookup {
    public static ConnectType byValue(int raw) {
        for (ConnectType type : ConnectType.getEntries()) {
            if (raw == type.getValue()) {
                return type;
            }
        }
        return ConnectType.USB_SERIAL;
    }
}
