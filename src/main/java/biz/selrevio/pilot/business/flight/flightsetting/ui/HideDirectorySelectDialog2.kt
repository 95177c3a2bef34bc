package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

// Hide the directory select dialog
fun HideDirectorySelectDialog2(showDirectorySelectDialog: MutableState<Boolean>): () -> Unit = {
    showDirectorySelectDialog.value = false
}
