/*
 * Value object that pairs a display name with a FlightMode. The constructor rejects a null for
 * either field, and equals, hashCode and toString all use both fields.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode;

public final class FlightModeItem {
    public final FlightMode flightMode;

    public final String name;

    public FlightModeItem(String name, FlightMode flightMode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flightMode, "flightMode");
        this.name = name;
        this.flightMode = flightMode;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FlightModeItem)) {
            return false;
        }

        // areEqual compares the names by value, so two items with equal strings match.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.name, ((FlightModeItem)other).name)) {
            return false;
        }

        if(this.flightMode != ((FlightModeItem)other).flightMode) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the flightMode hash; for example, a name hash of
        // 2 and a mode hash of 5 give 67.
        return this.flightMode.hashCode() + (this.name.hashCode() * 0x1F);
    }

    @Override
    public final String toString() {
        return "FlightModeItem(name=" + this.name + ", flightMode=" + this.flightMode + ")";
    }
}
