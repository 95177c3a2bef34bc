/*
 * Resolves integer codes into frame class and frame type objects for a given vehicle type. Each
 * method picks the entry list for that vehicle family and scans it in order for the first entry
 * whose getValue equals the code. When nothing matches, findFrameClass falls back to the family's
 * UNDEFINED entry, while findFrameType returns null.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import messages.VehicleType;

public final class FrameLookup {
    /**
     * RoverBoat searches RoverBoatFrameClass, VTOL searches VtolFrameClass, and every other type
     * searches FrameClass; for example, VTOL with a code that no VtolFrameClass entry carries
     * returns VtolFrameClass.UNDEFINED.
     */
    public static FrameClass2 findFrameClass(VehicleType vehicleType, int value) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        // next stays null unless the scan in the chosen branch finds a match, and that null is
        // what triggers the UNDEFINED fallback.
        Object next = null;
        // This local holds the result for all three branches, not only RoverBoat.
        FrameClass2 RoverBoatFrameClass2;
        switch(vehicleType) {
            case RoverBoat:
                RoverBoatFrameClass.Companion.getClass();
                Iterator roverIterator = RoverBoatFrameClass.getEntries().iterator();
                while (roverIterator.hasNext()) {
                    Object roverEntry = roverIterator.next();
                    // If several entries share a code, the first in getEntries order wins, because
                    // the loop breaks at once.
                    if (((RoverBoatFrameClass) roverEntry).getValue() == value) {
                        next = roverEntry;
                        break;
                    }
                }
                RoverBoatFrameClass2 = (RoverBoatFrameClass) next;
                if (RoverBoatFrameClass2 != null) {
                    return RoverBoatFrameClass2;
                }
                RoverBoatFrameClass2 = RoverBoatFrameClass.UNDEFINED;
                return RoverBoatFrameClass2;
            case VTOL:
                VtolFrameClass.Companion.getClass();
                Iterator vtolIterator = VtolFrameClass.getEntries().iterator();
                while(vtolIterator.hasNext()) {
                    Object vtolEntry = vtolIterator.next();
                    if (((VtolFrameClass)vtolEntry).getValue() == value) {
                        next = vtolEntry;
                        break;
                    }
                }
                RoverBoatFrameClass2 = (VtolFrameClass)next;
                if (RoverBoatFrameClass2 != null) {
                    return RoverBoatFrameClass2;
                }
                RoverBoatFrameClass2 = VtolFrameClass.UNDEFINED;
                return RoverBoatFrameClass2;
            default:
                FrameClass.Companion.getClass();
                Iterator defaultIterator = FrameClass.getEntries().iterator();
                while(defaultIterator.hasNext()) {
                    Object defaultEntry = defaultIterator.next();
                    if (((FrameClass)defaultEntry).getValue() == value) {
                        next = defaultEntry;
                        break;
                    }
                }
                RoverBoatFrameClass2 = (FrameClass)next;
                if (RoverBoatFrameClass2 != null) {
                    return RoverBoatFrameClass2;
                }
                RoverBoatFrameClass2 = FrameClass.UNDEFINED;
                return RoverBoatFrameClass2;
            }
    }

    public static FrameType findFrameType(VehicleType vehicleType, int value) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Iterator source;
        // Only RoverBoat has its own frame type list; VTOL and every other type search
        // DefaultFrameType.
        if (vehicleType == VehicleType.RoverBoat) {
            RoverBoatFrameType.Companion.getClass();
            source = RoverBoatFrameType.getEntries().iterator();
        } else {
            DefaultFrameType.Companion.getClass();
            source = DefaultFrameType.getEntries().iterator();
        }

        Iterator iterator = source;

        Object candidate;
        // The do-while leaves candidate null when the iterator runs out, so an unmatched code or
        // an empty list gives null rather than a fallback entry.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (((FrameType)candidate).getValue() != value);

        return (FrameType)candidate;
    }
}
