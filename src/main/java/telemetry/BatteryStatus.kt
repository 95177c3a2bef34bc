package telemetry

/** Written for the rebuild: BatterySpeechAnnouncer's name for MAVLink's BATTERY_STATUS (the stand-in message). */
typealias BatteryStatus = com.divpundir.mavlink.definitions.common.BatteryStatus
