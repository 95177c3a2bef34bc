package messages

/**
 * Written for the rebuild (missing from the first commit): an RC input channel number as the RCMAP_* parameters hold it ([value] is
 * the channel number). Channel1 to Channel4 and fromValue are named by the code; the others are the parameter's range.
 */
enum class RcChannelValue(val value: Int) {
    Channel1(1), Channel2(2), Channel3(3), Channel4(4), Channel5(5), Channel6(6), Channel7(7), Channel8(8),
    Channel9(9), Channel10(10), Channel11(11), Channel12(12), Channel13(13), Channel14(14), Channel15(15), Channel16(16);

    companion object {
        /** The entry with this channel number, or null. */
        fun fromValue(value: Int): RcChannelValue? = entries.firstOrNull { it.value == value }
    }
}
