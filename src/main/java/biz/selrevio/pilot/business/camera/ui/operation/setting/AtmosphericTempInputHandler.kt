package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// Parses the received text into the atmospheric temperature delegate
class AtmosphericTempInputHandler(private val atmosphericTempDelegate: MutableState<Any?>) : (String) -> Unit {
    override operator fun invoke(input: String) {
        // Every input overwrites the previous value. No range check is done here.
        atmosphericTempDelegate.value = input.toFloatOrNull()
    }
}
