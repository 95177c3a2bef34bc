/*
 * Writes 1 or 0, per the flag, to the parameter named by gimbalSyncParamName and returns the
 * service's result, or null without a controller.
 */
package biz.selrevio.pilot.business.camera.viewmodels

class SetIlluminatorEnabled(
    private val viewModel: IlluminatorViewModel,
    private val enable: Boolean
) {
    suspend operator fun invoke(): Boolean? {
        val controller = viewModel.illuminatorController ?: return null
        val value = if (enable) 1f else 0f
        return controller.paramService.setParamValue(controller.gimbalSyncParamName, value)
    }
}
