package biz.selrevio.protocol.bu.rcu

/**
 * Physical control behind an RC channel, decoded by ordinal (commands 69 and the channel map;
 * unknown gives JOYSTICK_AND_DIAL). Order as RcuChannel lists the types; PPM (UNIRC10 only) last.
 */
enum class RCPhysicsType {
    JOYSTICK_AND_DIAL,
    THREE_POSITION_SWITCH,
    BUTTON,
    VIRTUAL,
    NULL,
    PPM,
    ;

    companion object {
        /** Entry by ordinal, with the same fallback as the parser's lookup. */
        fun byOrdinal(ord: Int): RCPhysicsType = app.rcu.decode.RcPhysicsTypeLookup.byOrdinal(ord)
    }
}
