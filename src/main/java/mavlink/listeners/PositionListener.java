/*
 * Callback interface with five methods, one per position-related MAVLink message:
 * GLOBAL_POSITION_INT, GPS_RAW_INT, GPS2_RAW, ALTITUDE and HOME_POSITION. An implementer must
 * define all five, even if it needs only one.
 */
package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.Altitude;
import com.divpundir.mavlink.definitions.common.Gps2Raw;
import com.divpundir.mavlink.definitions.common.GpsRawInt;
import com.divpundir.mavlink.definitions.common.HomePosition;

import com.divpundir.mavlink.definitions.common.GlobalPositionInt;

public interface PositionListener {

    void onGlobalPosition(GlobalPositionInt message);

    void onGpsRawPosition(GpsRawInt message);

    void onGps2RawPosition(Gps2Raw message);

    void onAltitude(Altitude message);

    void onHomePosition(HomePosition message);
}
