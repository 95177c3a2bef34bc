package biz.selrevio.core.flycontrol.upgrade

/**
 * Written for the rebuild (missing from the first commit): the state an upgrade is put in when it
 * is asked for, before the upgrade flow reports its first step (StartUpgradeAction); like the
 * other steps without data it shows no percentage. [IDLE] is the state before any upgrade, the
 * initial value of the upgrade state flows.
 */
object UpgradeStates : UpgradeState() {
    object IDLE : UpgradeState()
}
