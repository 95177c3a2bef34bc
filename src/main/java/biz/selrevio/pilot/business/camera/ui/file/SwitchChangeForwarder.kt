/*
 * Forwards each Boolean unchanged to the wrapped onCheckedChange function.
 */
package biz.selrevio.pilot.business.camera.ui.file

class SwitchChangeForwarder(val onCheckedChange: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onCheckedChange.invoke(p1)
    }
}
