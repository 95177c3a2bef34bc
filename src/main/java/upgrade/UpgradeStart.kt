package upgrade

/** The device's answer to an upgrade start request: whether it accepts, and the block size it takes. */
data class UpgradeStart(val accepted: Boolean, val blockSize: Int)
