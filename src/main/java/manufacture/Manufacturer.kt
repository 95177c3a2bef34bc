package manufacture

/**
 * Written for the rebuild (missing from the first commit): who makes the board of a USB firmware upgrade
 * (UsbUpgradeTarget.manufacture). A board in its bootloader is flashed through UsbFlashController; any
 * other is reported as UnsupportedManufacturer(name). Only the constants the code names.
 */
enum class Manufacturer {
    BOOTLOADER,
    OTHER,
}
