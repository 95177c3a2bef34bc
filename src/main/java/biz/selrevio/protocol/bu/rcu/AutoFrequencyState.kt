package biz.selrevio.protocol.bu.rcu

/** Automatic frequency hopping state (command 56 byte 0, by ordinal; unknown gives OFF). */
enum class AutoFrequencyState {
    OFF,
    ON,
    SEARCH_OPTIMAL,
}
