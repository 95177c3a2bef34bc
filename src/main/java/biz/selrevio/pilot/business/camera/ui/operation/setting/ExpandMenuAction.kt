package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// Created in ExpandableValueCard; sets the expanded flag when the card is clicked
class ExpandMenuAction(private val expandedDelegate: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        // This only ever sets true, so repeated taps change nothing. CollapseMenuAction is what
        // clears the flag.
        expandedDelegate.value = true
    }
}
