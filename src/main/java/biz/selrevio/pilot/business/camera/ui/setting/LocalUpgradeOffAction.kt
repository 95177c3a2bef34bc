/*
 * Zero-argument adapter that calls startLocalUpgrade with false, for handlers that take no
 * arguments.
 */
package biz.selrevio.pilot.business.camera.ui.setting

/**
 * 本地升级，参数为 false
 */
internal class LocalUpgradeOffAction(
    private val startLocalUpgrade: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        startLocalUpgrade(false)
    }
}
