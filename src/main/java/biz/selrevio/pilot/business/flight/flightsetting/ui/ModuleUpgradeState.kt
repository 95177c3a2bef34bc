package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Written for the rebuild (missing from the first commit): the upgrade state of one ESC node row in
 * the flight controller's ESC upgrade list (FlightControlListBuilder, whose exhaustive `when` names
 * exactly these states). The row's Upgrade button stays enabled in every state but UPGRADING.
 */
enum class ModuleUpgradeState {
    IDLE,
    UPGRADING,
    OFFLINE_UPGRADE_SUCCESS,
    UPGRADE_SUCCESS,
    UPGRADE_ERROR,
    UPGRADE_TIMEOUT,
}
