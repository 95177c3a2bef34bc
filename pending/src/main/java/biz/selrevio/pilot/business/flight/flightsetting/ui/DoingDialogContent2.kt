/*
 * Wraps the in-progress dialog body in a small-shaped Material surface and passes the shared
 * visibility state through to DoingDialogSurfaceContent unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun DoingDialogContent2(showDoingDialog: MutableState<Boolean>) {
    Surface(shape = MaterialTheme.shapes.small) {
        DoingDialogSurfaceContent(showDoingDialog)
    }
}
