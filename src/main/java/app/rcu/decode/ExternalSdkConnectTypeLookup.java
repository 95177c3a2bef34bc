/*
 * Matches the raw number against each constant's getValue(), not its position, returning the first
 * equal ExternalSdkConnectType in declaration order, or A_USB_CONNECT when none matches.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType;

public final class ExternalSdkConnectTypeLookup {
    public static ExternalSdkConnectType byValue(int raw) {
        for (ExternalSdkConnectType type : ExternalSdkConnectType.getEntries()) {
            if (raw == type.getValue()) {
                return type;
            }
        }
        return ExternalSdkConnectType.A_USB_CONNECT;
    }
}
