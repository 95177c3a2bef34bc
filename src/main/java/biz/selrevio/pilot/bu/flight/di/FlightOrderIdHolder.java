/*
 * Keeps three order ids; only flightOrderId is filled in, read from preferences once in the
 * constructor, while lastOrderId and pendingOrderId start null.
 */
package biz.selrevio.pilot.bu.flight.di;

import biz.selrevio.pilot.preferences.AppPreferences;

public final class FlightOrderIdHolder implements FlightOrderIdSource {
    public final AppPreferences preferences;

    public String lastOrderId;
    public String pendingOrderId;
    public String flightOrderId;

    public FlightOrderIdHolder(AppPreferences preferences) {
        this.preferences = preferences;
        this.flightOrderId = (String) preferences.get("", "flight_order_id");
    }

}
