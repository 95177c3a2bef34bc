package messages

/**
 * Written for the rebuild (missing from the first commit): one servo output as ServoController
 * builds it from RC_CHANNELS and the SERVOn_* parameters: the 1-based output number, its raw PWM
 * value, whether SERVOn_REVERSED is 1, its function, and SERVOn_MIN/TRIM/MAX (null when unknown).
 */
data class ServoChannel(
    val channel: Int,
    val value: Int,
    val reversed: Boolean,
    val function: ServoFunction?,
    val min: Int?,
    val trim: Int?,
    val max: Int?,
)
