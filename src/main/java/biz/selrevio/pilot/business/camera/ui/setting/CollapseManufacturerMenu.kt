/*
 * A click callback that closes the manufacturer dropdown by setting its expanded state to false.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

class CollapseManufacturerMenu(private val manufacturerExpanded: MutableState<Boolean>) : () -> Unit{
    override fun invoke() : Unit {
        manufacturerExpanded.value = false
    }
}
