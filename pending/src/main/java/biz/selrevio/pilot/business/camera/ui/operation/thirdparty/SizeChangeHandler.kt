package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import android.util.Size

import androidx.compose.runtime.MutableState

import androidx.compose.ui.layout.v_2

class SizeChangeHandler(private val size : MutableState<Size>) : (v_2) -> Unit {
    override fun invoke(it: v_2) {
        // Upper 32 bits give the width and lower 32 bits the height, e.g. 0x00000780_00000438
        // gives 1920x1080.
        size.value = Size(it.p().shr(32).toInt(), (it.p() and 0xffffffffL).toInt())
    }
}
