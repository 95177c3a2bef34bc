package biz.selrevio.pilot.upgrade.rcu.viewmodel

/**
 * Which firmware the mismatch upgrade flashes: the ground (RCU) MCU, the sky (air unit) MCU, and the
 * ground and sky image-transmission modules. Order as the switch maps number them (1 to 4).
 */
enum class FirmwareTarget {
    GROUND_MCU,
    SKY_MCU,
    GROUND_IMAGE,
    SKY_IMAGE,
}
