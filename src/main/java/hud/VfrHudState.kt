package hud

/** Written for the rebuild: AirspeedCalibrationViewModel's name for MAVLink's VFR_HUD (the stand-in message). */
typealias VfrHudState = com.divpundir.mavlink.definitions.common.VfrHud
