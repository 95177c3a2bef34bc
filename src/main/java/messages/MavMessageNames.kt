package messages

// Written for the rebuild: the names FlightCheckViewModel gives the MAVLink messages it receives
// through mavlink.listeners (the stand-in messages of com.divpundir.mavlink).

/** BATTERY_STATUS, as BatteryStatusListener delivers it. */
typealias BatteryStatus = com.divpundir.mavlink.definitions.common.BatteryStatus

/** GPS_RAW_INT (first GPS receiver). */
typealias GpsRawMessage = com.divpundir.mavlink.definitions.common.GpsRawInt

/** GPS2_RAW (second GPS receiver). */
typealias Gps2RawMessage = com.divpundir.mavlink.definitions.common.Gps2Raw

/** HOME_POSITION. */
typealias HomePositionMessage = com.divpundir.mavlink.definitions.common.HomePosition

/** ALTITUDE. */
typealias AltitudeMessage = com.divpundir.mavlink.definitions.common.Altitude

/** VFR_HUD. */
typealias VfrHudState = com.divpundir.mavlink.definitions.common.VfrHud

/** STATUSTEXT. */
typealias StatusTextMessage = com.divpundir.mavlink.definitions.common.Statustext
