package biz.selrevio.protocol.bu.rcu

/**
 * Stick mode of the remote controller, decoded from the system info byte by ordinal
 * (StickModeLookup). JAPAN is the fallback of the lookup and of getStickMode, as ordinal 0 is for
 * the other RCU enums, and is mode 1 of the RC modes (1 Japan, 2 USA, 3 China).
 */
enum class StickMode {
    JAPAN,
    USA,
    CHINA,
}
