package biz.selrevio.protocol.bu.rcu

/**
 * Stick mode of the remote controller, decoded from the system info byte by ordinal
 * (StickModeLookup; an unknown byte gives JAPAN). Order as the screens and switch maps list it.
 */
enum class StickMode {
    USA,
    CHINA,
    JAPAN,
}
