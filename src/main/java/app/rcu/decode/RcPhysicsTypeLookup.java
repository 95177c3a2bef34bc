/*
 * Returns the RCPhysicsType at the given ordinal, falling back to JOYSTICK_AND_DIAL for any number
 * with no matching constant.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.RCPhysicsType;

public final class RcPhysicsTypeLookup {
    public static RCPhysicsType byOrdinal(int ord) {
        for (RCPhysicsType physicsType : RCPhysicsType.getEntries()) {
            if (ord == physicsType.ordinal()) {
                return physicsType;
            }
        }
        return RCPhysicsType.JOYSTICK_AND_DIAL;
    }
}
