package biz.selrevio.pilot.camera.ui.component

import v0.e_2
import v0.k_2

class SizeChangeForwarder(
    private val onSizeChanged: (e_2) -> Unit,
) : Function1<k_2, Unit> {
    /**
     * Example: a = (100L shl 32) or 50 yields e_2(100f); the low half is dropped.
     */
    override fun invoke(it: k_2) {
        // The upper 32 bits of the packed size hold the width
        onSizeChanged(e_2((it.a shr 32).toInt().toFloat()))
    }
}
