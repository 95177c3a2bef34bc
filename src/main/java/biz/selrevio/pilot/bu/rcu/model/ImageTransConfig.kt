package biz.selrevio.pilot.bu.rcu.model

/**
 * 图传配置
 */
data class ImageTransConfig(
    val imageTransMode: String,
    val frequencyBand: String,
    val downBandWidth: String,
    val channelAdaptionEnabled: Boolean,
    val groundIP: String,
    val skyIP: String,
    val imageEncryptMode: String?
)
