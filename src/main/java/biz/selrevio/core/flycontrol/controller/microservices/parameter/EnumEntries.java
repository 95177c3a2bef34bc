/*
 * Builds three static Kotlin EnumEntries lists from the MAVLink ArduPilot CopterMode, PlaneMode
 * and RoverMode enums, created once when the class initialises.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter;

import kotlin.enums.EnumEntriesKt;
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode;
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode;
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode;

/**
 * Declared abstract, so it cannot be instantiated itself; its fields are read statically.
 */
public abstract class EnumEntries {
    public static final kotlin.enums.EnumEntries<CopterMode> firstEntries = EnumEntriesKt.enumEntries(CopterMode.values());
    public static final kotlin.enums.EnumEntries<PlaneMode> secondEntries = EnumEntriesKt.enumEntries(PlaneMode.values());
    public static final kotlin.enums.EnumEntries<RoverMode> thirdEntries = EnumEntriesKt.enumEntries(RoverMode.values());
}
