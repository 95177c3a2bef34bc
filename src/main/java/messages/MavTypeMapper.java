/*
 * Collapses the many MAVLink MavType airframe codes into a few VehicleType groups. Every
 * multirotor kind, including helicopter and coaxial, becomes MultiRotor; rovers and boats share
 * RoverBoat; and all VTOL variants become VTOL.
 */
package messages;

import kotlin.jvm.internal.Intrinsics;
import com.divpundir.mavlink.definitions.minimal.MavType;

public final class MavTypeMapper {
    public static VehicleType toVehicleType(MavType mavType) {
        // A null argument fails here, with an exception naming mavType, before the switch runs.
        Intrinsics.checkNotNullParameter(mavType, "mavType");
        switch (mavType) {
            case FIXED_WING:
                return VehicleType.FixedWing;
            case QUADROTOR:
            case HELICOPTER:
            case HEXAROTOR:
            case OCTOROTOR:
            case TRICOPTER:
            case COAXIAL:
                return VehicleType.MultiRotor;
            case SURFACE_BOAT:
            case GROUND_ROVER:
                return VehicleType.RoverBoat;
            case VTOL_TILTROTOR:
            case VTOL_FIXEDROTOR:
            case VTOL_TAILSITTER_DUOROTOR:
            case VTOL_TAILSITTER_QUADROTOR:
            case VTOL_TILTWING:
            case VTOL_RESERVED5:
            case VTOL_TAILSITTER:
                return VehicleType.VTOL;
            case SUBMARINE:
                return VehicleType.SubMarine;
            case AIRSHIP:
                return VehicleType.Airship;
            // Any MavType not listed above maps to Generic.
            default:
                return VehicleType.Generic;
        }
    }
}
