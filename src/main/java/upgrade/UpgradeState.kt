package upgrade

/**
 * One upgrade report: its status, the progress in percent (0 to 100) and an error text or null.
 * Fields, as the Java collectors read `upgradeState.status` directly.
 */
data class UpgradeState(
    @JvmField val status: UpgradeStatus,
    @JvmField val progress: Int,
    @JvmField val error: String?,
)
