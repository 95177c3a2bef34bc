package mavlink.listeners;

import definitions.AltitudeMessage;
import definitions.Gps2RawMessage;
import definitions.GpsRawMessage;
import definitions.HomePositionMessage;

import position.GlobalPositionMessage;

/**
 * Callback for position data; each message type has its own method, so implementations must handle
 * all five.
 */
public interface PositionListener {

    void onGlobalPosition(GlobalPositionMessage message);

    void onGpsRawPosition(GpsRawMessage message);

    void onGps2RawPosition(Gps2RawMessage message);

    void onAltitude(AltitudeMessage message);

    void onHomePosition(HomePositionMessage message);
}
