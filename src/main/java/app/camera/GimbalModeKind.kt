package app.camera

/**
 * The gimbal's serial baud rate, sent by ordinal; its entries follow the order of the baud-rate list the gimbal
 * settings offer. The first commit names none of them.
 */
enum class GimbalModeKind
