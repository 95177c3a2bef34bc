/*
 * Zero-argument adapter that calls startLocalUpgrade with true; LocalUpgradeOffAction passes
 * false.
 */
package biz.selrevio.pilot.business.camera.ui.setting

/**
 * 本地升级，参数为 true
 */
internal class LocalUpgradeOnAction(
    private val startLocalUpgrade: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        startLocalUpgrade(true)
    }
}
