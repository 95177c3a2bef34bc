/*
 * Float callback that passes each value unchanged to the wrapped setZoomSize.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

class ZoomSizeForwarder(private val setZoomSize: (Float) -> Unit) : (Float) -> Unit {
    override fun invoke(value: Float) {
        setZoomSize.invoke(value)
    }
}
