package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.MutableState

/** Flips the dropdown's expanded state; the value passed in is ignored. */
internal fun expandedToggle(expanded: MutableState<Boolean>): (Boolean) -> Unit =
    { expanded.value = !expanded.value }
