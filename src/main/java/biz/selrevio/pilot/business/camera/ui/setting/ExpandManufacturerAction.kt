/*
 * Opens the manufacturer dropdown by setting its shared expanded state to true; nothing here
 * closes it.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

// 文件: ExpandManufacturerAction.kt
class ExpandManufacturerAction(
    private val manufacturerExpanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        manufacturerExpanded.value = true
    }
}
