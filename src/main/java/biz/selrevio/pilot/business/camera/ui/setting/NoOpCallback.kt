/*
 * A shared callback that accepts any value, including null, and returns null.
 */
package biz.selrevio.pilot.business.camera.ui.setting

object NoOpCallback : (Any?) -> Nothing?{
    override fun invoke(value: Any?): Nothing? = null
}
