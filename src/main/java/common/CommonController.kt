package common

/**
 * Written for the rebuild: FlightCheckViewModel's name for the fly controller's listener hub
 * (FlyController.getNavigation()), which holds the system-status and HUD listeners.
 */
typealias CommonController = app.telemetry.MavlinkListenerHub
