package biz.selrevio.protocol.bu.rcu

/**
 * Frequency band of the image transmission, decoded by ordinal (unknown gives B24). Order as the
 * exhaustive switch over all bands lists them.
 */
enum class ImageTransFrequencyBand {
    B14,
    B24,
    B52,
    DOUBLE,
    B14_24,
    B14_52,
}
