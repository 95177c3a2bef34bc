/*
 * Translates a numeric failsafe setting into a FailsafeAction, choosing the numbering table by
 * vehicle frame type: the multirotors and helicopter share one table, while fixed wing and ground
 * rover each have their own. Unknown numbers and unlisted vehicle types both fall back to DISABLE,
 * so the method never returns null.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import com.divpundir.mavlink.definitions.minimal.MavType;
import kotlin.jvm.internal.Intrinsics;

public final class FailsafeActionMapper {

    /**
     * Static and stateless; value is the raw setting and mavType selects the table, so the same
     * number means different actions per vehicle, e.g. 1 is LAND for QUADROTOR but RTL for
     * FIXED_WING and GROUND_ROVER.
     */
    public static FailsafeAction toFailsafeAction(int value, MavType mavType) {
        // Rejects a null mavType with an exception naming the parameter before the switch, which
        // would otherwise fail on null.
        Intrinsics.checkNotNullParameter(mavType, "mavType");
        switch (mavType) {
            case QUADROTOR:
            case HELICOPTER:
            case HEXAROTOR:
            case TRICOPTER:
            case OCTOROTOR:
                switch (value) {
                    case 0:
                        return FailsafeAction.DISABLE;
                    case 1:
                        return FailsafeAction.LAND;
                    case 2:
                        return FailsafeAction.RTL;
                    case 3:
                        return FailsafeAction.SMART_RTL_OR_RTL;
                    case 4:
                        return FailsafeAction.SMART_RTL_OR_LAND;
                    case 5:
                        return FailsafeAction.TERMINATE;
                    case 6:
                        return FailsafeAction.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL;
                    case 7:
                        return FailsafeAction.BRAKE_OR_LAND;
                    // Numbers outside 0 to 7, such as 8 or -1, disable rather than throw.
                    default:
                        return FailsafeAction.DISABLE;
                }
            case FIXED_WING:
                switch (value) {
                    case 0:
                        return FailsafeAction.DISABLE;
                    case 1:
                        return FailsafeAction.RTL;
                    case 2:
                        return FailsafeAction.LAND;
                    case 3:
                        return FailsafeAction.TERMINATE;
                    case 4:
                        return FailsafeAction.Q_LAND;
                    case 5:
                        return FailsafeAction.PARACHUTE_RELEASE;
                    case 6:
                        return FailsafeAction.LOITER_TO_Q_LAND;
                    case 7:
                        return FailsafeAction.AUTO_LAND_OR_RTL;
                    default:
                        return FailsafeAction.DISABLE;
                }
            // Rover numbering stops at 6, so value 7 here falls to DISABLE while it means
            // AUTO_LAND_OR_RTL on fixed wing.
            case GROUND_ROVER:
                switch (value) {
                    case 0:
                        return FailsafeAction.DISABLE;
                    case 1:
                        return FailsafeAction.RTL;
                    case 2:
                        return FailsafeAction.HOLD;
                    case 3:
                        return FailsafeAction.SMART_RTL;
                    case 4:
                        return FailsafeAction.SMART_RTL_OR_HOLD;
                    case 5:
                        return FailsafeAction.TERMINATE;
                    case 6:
                        return FailsafeAction.LOITER_OR_HOLD;
                    default:
                        return FailsafeAction.DISABLE;
                }
            // Any frame type not listed above gets DISABLE whatever the value.
            default:
                return FailsafeAction.DISABLE;
        }
    }
}
