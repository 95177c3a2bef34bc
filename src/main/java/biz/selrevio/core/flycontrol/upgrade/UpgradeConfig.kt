package biz.selrevio.core.flycontrol.upgrade

/**
 * Written for the rebuild (missing from the first commit): what a flight-controller firmware upgrade is
 * asked to do. UsbUpgradeTarget (a firmware file flashed over the USB bootloader link) is the kind the code
 * holds; firmwareUpgradeContinuation casts to it.
 */
abstract class UpgradeConfig
