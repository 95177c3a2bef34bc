/*
 * A click callback that stores option as the selected manufacturer and then closes the dropdown,
 * so picking an entry both selects it and hides the menu.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

class SelectManufacturerOption(
    private val option: CameraManufacturerData,
    private val manufacturerSelectedOption : MutableState<CameraManufacturerData?>,
    private val manufacturerExpanded: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() : Unit {
        manufacturerSelectedOption.value = option
        manufacturerExpanded.value = false
    }
}
