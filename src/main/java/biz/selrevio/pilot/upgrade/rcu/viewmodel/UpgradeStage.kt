package biz.selrevio.pilot.upgrade.rcu.viewmodel

/**
 * Step of the firmware-mismatch upgrade (MismatchUpgradeState.step): IDLE until a check starts, then
 * CHECKING and CHECK_RESULT, DOWNLOADING and UPGRADING while firmware is fetched and flashed, and the
 * outcomes COMPLETE, FAILED, ERROR and DONE_SUCCESS (nothing left to upgrade).
 */
enum class UpgradeStage {
    IDLE,
    CHECKING,
    CHECK_RESULT,
    DOWNLOADING,
    UPGRADING,
    COMPLETE,
    FAILED,
    ERROR,
    DONE_SUCCESS,
}
