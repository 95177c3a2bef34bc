package biz.selrevio.protocol.bu.rcu

/** What channel 15 drives, decoded by ordinal (unknown gives SEARCH_LIGHT). */
enum class Channel15Mode {
    SEARCH_LIGHT,
    SINGLE_AXIS,
    ;

    companion object {
        /** Entry by ordinal, with the same fallback as the parser's lookup. */
        fun byOrdinal(ord: Int): Channel15Mode = app.rcu.decode.Channel15ModeLookup.byOrdinal(ord)
    }
}
