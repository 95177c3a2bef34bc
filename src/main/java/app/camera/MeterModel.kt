package app.camera

/**
 * The lens's metering mode (ISP parameter METER_MODEL), sent by ordinal. The first commit names none of its modes.
 */
enum class MeterModel
