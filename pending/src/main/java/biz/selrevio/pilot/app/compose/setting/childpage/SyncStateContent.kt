/*
 * Holds a sync state, its reset callback, a failure message and a context, and renders
 * FlightControlEffect with them from its composable invoke.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.Context
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlightControlModel

class SyncStateContent(private val syncState: FlightControlModel?, private val onResetSyncState: () -> Unit, private val syncFailedMessage: String, private val context: Context) {
  @Composable
  operator fun invoke() {
    FlightControlEffect(syncState, onResetSyncState, syncFailedMessage, context)
  }
}
