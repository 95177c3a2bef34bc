/*
 * A shared do-nothing callback that PresetItemContent passes into its item modifier.
 */
package biz.selrevio.pilot.camera.ui.operation

object EmptyActionLambda : () -> Unit {
    override fun invoke() {
    }
}
