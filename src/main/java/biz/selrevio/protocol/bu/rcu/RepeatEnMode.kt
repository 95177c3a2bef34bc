package biz.selrevio.protocol.bu.rcu

/** Relay (repeat) of the interconnection, decoded by ordinal: 0 CLOSE, 1 OPEN. */
enum class RepeatEnMode {
    CLOSE,
    OPEN,
}
