package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

// Written for the rebuild: the setters of TiltSetting's delegated `var x by remember { mutableStateOf(..) }`
// states, under the names its compiled menu and camera actions call.

/** Shows or hides the camera picker (TiltSetting's displayCameraSelect). */
internal fun setDisplayCameraSelect(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Opens or closes the height mode menu (TiltSetting's expanded). */
internal fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Opens or closes the photo-capture mode menu (TiltSetting's captureModeExpanded). */
internal fun setCaptureExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
