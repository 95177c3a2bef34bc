package connection

/**
 * How the app reaches the flight controller; the setting is stored by ordinal
 * (ConnectionTypeUpdate). Entries as the settings page's switch tables name them, OFF for the
 * "not connected" choice.
 */
enum class ConnectionType {
    UDP_CLIENT,
    TCP_CLIENT,
    BLUETOOTH,
    SERIAL,
    USB,
    OFF,
}
