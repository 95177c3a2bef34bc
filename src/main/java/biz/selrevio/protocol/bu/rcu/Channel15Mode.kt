package biz.selrevio.protocol.bu.rcu

/** What channel 15 drives, decoded by ordinal (unknown gives SEARCH_LIGHT). */
enum class Channel15Mode {
    SEARCH_LIGHT,
    SINGLE_AXIS,
}
