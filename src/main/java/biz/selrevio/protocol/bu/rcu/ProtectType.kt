package biz.selrevio.protocol.bu.rcu

/**
 * Out-of-control protection of one channel (command 25: one byte per channel, by ordinal; an
 * unknown byte gives HOLD): keep the last value, or output the custom value.
 */
enum class ProtectType {
    HOLD,
    CUSTOM,
}
