package upgrade

/** The device's answer to one upgrade data block: its result and the block id it refers to. */
data class UpgradeProgress(val code: UpgradeResult, val blockId: Int)
