package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

/**
 * Which firmware the device-info screen upgrades from a chosen file: ground (RCU) MCU, sky (air
 * unit) MCU, ground or sky image transmitter. Order as the screen's switch maps number them (1 to 4).
 */
enum class UpgradeType {
    GROUND_MCU,
    SKY_MCU,
    GROUND_IMAGE,
    SKY_IMAGE,
}
