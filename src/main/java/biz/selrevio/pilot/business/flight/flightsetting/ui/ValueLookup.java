package biz.selrevio.pilot.business.flight.flightsetting.ui;

public final class ValueLookup {

    // Returns null when no mode is registered for the value.
    public static BatteryMonitorMode fromValue(int value) {
        // The int is boxed to Integer for the lookup in BatteryMonitorMode.fromValue.
        return BatteryMonitorMode.Companion.fromValue(value);
    }
}
