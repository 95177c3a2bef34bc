package biz.selrevio.protocol.bu.rcu

/** Stick calibration state, decoded by ordinal (unknown gives FAILED). */
enum class CalibrationStep {
    NORMAL,
    SUCCESS,
    FAILED,
}
