package biz.selrevio.core.flycontrol.upgrade

/**
 * Written for the rebuild (missing from the first commit): the upgrade states that end the upgrade with a
 * failure (InvalidFirmware, UnknownUpgradeError, UnsupportedManufacturer).
 */
abstract class UpgradeError : UpgradeState()
