package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * Written for the rebuild (missing from the first commit): where the obstacle-avoidance setting's sync to the
 * flight controller stands (ObstacleAvoidanceViewModel.syncToDevice: SYNCING while it runs, then SUCCESS or ERROR;
 * IDLE before any sync and after the screen resets it).
 */
enum class FlightControlModel {
    IDLE,
    SYNCING,
    SUCCESS,
    ERROR,
}
