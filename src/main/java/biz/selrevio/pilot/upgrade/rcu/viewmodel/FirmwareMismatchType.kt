package biz.selrevio.pilot.upgrade.rcu.viewmodel

/**
 * Written for the rebuild (missing from the first commit): the firmware mismatch that the RCU's
 * system LED reports (LedStatusCollector) - MCU firmware between RC and sky end, or image
 * transmitter firmware between sky and ground. FirmwareMismatchViewModel groups the modules of
 * each under the same two values.
 */
enum class FirmwareMismatchType {
    MCU_MISMATCH,
    SKY_IMG_MISMATCH,
}
