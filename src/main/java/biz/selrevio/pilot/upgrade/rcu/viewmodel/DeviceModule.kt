package biz.selrevio.pilot.upgrade.rcu.viewmodel

/**
 * Module whose firmware is checked against the server: the controller MCU (RCU), the air unit MCU
 * (SKY_END), and the air-side and ground-side image transmitters.
 */
enum class DeviceModule {
    RCU,
    SKY_END,
    IMAGE_TRANSMITTER,
    GROUND_IMAGE_TRANSMITTER,
}
