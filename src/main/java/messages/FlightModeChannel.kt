package messages

/**
 * Written for the rebuild (missing from the first commit): the RC channel that selects the flight mode (FLTMODE_CH); [value] is the
 * parameter value, 0 for [Disabled]. Only Disabled and fromValue are named by the code; the channel constants are
 * the parameter's range.
 */
enum class FlightModeChannel(val value: Int) {
    Disabled(0), Channel5(5), Channel6(6), Channel7(7), Channel8(8), Channel9(9), Channel10(10), Channel11(11),
    Channel12(12), Channel13(13), Channel14(14), Channel15(15), Channel16(16);

    companion object {
        /** The entry with this parameter value, or null. */
        fun fromValue(value: Int): FlightModeChannel? = entries.firstOrNull { it.value == value }

        /**
         * The channel picked in the flight-setting list, whose entries stand at their parameter values (the screen
         * shows `flightModeArrays[channel.value]`); an index with no channel gives [Disabled].
         */
        fun getDataByMode(mode: Int): FlightModeChannel = fromValue(mode) ?: Disabled
    }
}
