package camera

/** The camera's fill lights, sent by ordinal. */
enum class DeviceInfoType {
    WHITE_LIGHT,
    INFRARED_LIGHT
}
