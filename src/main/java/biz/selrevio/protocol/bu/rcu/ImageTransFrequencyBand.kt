package biz.selrevio.protocol.bu.rcu

/**
 * Frequency band of the image transmission, decoded by ordinal (unknown gives B24). The band
 * screen picks B24, B52, DOUBLE by ordinals 0..2 and names the B14 bands apart, after them.
 */
enum class ImageTransFrequencyBand {
    B24,
    B52,
    DOUBLE,
    B14,
    B14_24,
    B14_52,
}
