package biz.selrevio.core.flycontrol.upgrade

/**
 * Written for the rebuild (missing from the first commit): base of the flight-controller firmware upgrade
 * states that the upgrade flow publishes (Programming with its progress, and the UpgradeError failures).
 */
abstract class UpgradeState
