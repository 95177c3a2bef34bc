package messages

/**
 * Written for the rebuild (missing from the first commit): the illuminator's strobe mode that IlluminatorViewModel
 * offers and IlluminatorController applies (a colour strobe, the red-blue blink, or OFF, which DO_ILLUMINATOR_CONFIGURE
 * sends as 100). IlluminatorSwitchMaps names the same type StrobeMode. Only the constants the code names, in the
 * order of that switch table (the declaration order is not shown).
 */
enum class IlluminatorMode {
    RED_STROBE,
    BLUE_STROBE,
    WHITE_STROBE,
    RED_BLUE_STROBE,
    OFF,
}
