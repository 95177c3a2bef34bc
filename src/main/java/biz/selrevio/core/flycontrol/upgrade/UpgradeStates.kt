package biz.selrevio.core.flycontrol.upgrade

/**
 * Written for the rebuild (missing from the first commit): the upgrade state before any upgrade
 * has started (the initial value of the upgrade state flows). Like the other steps without data,
 * it reports no progress.
 */
abstract class UpgradeStates : UpgradeState() {
    object Idle : UpgradeStates()
}
