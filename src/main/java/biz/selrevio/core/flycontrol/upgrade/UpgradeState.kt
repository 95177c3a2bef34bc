package biz.selrevio.core.flycontrol.upgrade

/**
 * Written for the rebuild (missing from the first commit): base of the flight-controller firmware upgrade
 * states that the upgrade flow publishes (Programming with its progress, and the UpgradeError failures).
 * The steps without data are the objects below, in the order firmwareUpgradeContinuation passes through
 * them (Parsing, Connecting, Checking, Erasing, Programming, Checking, Done); EraseFailed and WriteFailed
 * end it with a failure.
 */
abstract class UpgradeState {
    object Parsing : UpgradeState()
    object Connecting : UpgradeState()
    object Checking : UpgradeState()
    object Erasing : UpgradeState()
    object EraseFailed : UpgradeError()
    object WriteFailed : UpgradeError()
    object Done : UpgradeState()
}
