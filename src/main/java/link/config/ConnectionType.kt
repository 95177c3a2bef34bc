package link.config

/**
 * Written for the rebuild (missing from the first commit): how the remote-controller service
 * reaches the controller hardware (LinkConfig.connectionType); the service builds a holder for
 * each of the two.
 */
enum class ConnectionType {
    BLUETOOTH,
    SERIAL,
}
