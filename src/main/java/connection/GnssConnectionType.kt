package connection

/**
 * How a GNSS/RTK correction source is reached: a USB or classic-Bluetooth receiver, an NTRIP caster,
 * a TCP or UDP stream, the drone itself, or an RTK base receiver over Bluetooth, USB, Wi-Fi or the
 * SIYI link. USB, NTRIP, TCP and UDP are shown by their enum name.
 */
enum class GnssConnectionType {
    USB,
    CLASSIC_BLUETOOTH,
    NTRIP,
    TCP,
    UDP,
    DRONE,
    RTK_RECEIVER_BLUETOOTH,
    RTK_RECEIVER_USB,
    RTK_RECEIVER_WIFI,
    RTK_RECEIVER_SIYI,
}
