/*
 * Finds the HardwareVariant whose getValue() equals the given int, and returns null when none
 * matches.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.HardwareVariant;

public final class HardwareVariantLookup {
    public static HardwareVariant fromValue(int value) {
        for (HardwareVariant v : HardwareVariant.getEntries()) {
            if (v.getValue() == value) return v;
        }
        return null;
    }
}
