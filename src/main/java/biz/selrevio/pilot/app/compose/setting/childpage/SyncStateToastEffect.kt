/*
 * Reacts to a flight control sync result. ERROR shows the failure message as a short toast and
 * then resets the state, SUCCESS only resets it, and any other value, including null, does
 * nothing.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlightControlModel
import kotlinx.coroutines.CoroutineScope

class SyncStateToastEffect(private val syncState: FlightControlModel?, private val context: Context, private val syncFailedMessage: String, private val onResetSyncState: () -> Unit) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when(syncState) {
      FlightControlModel.ERROR -> { Toast.makeText(context, syncFailedMessage, Toast.LENGTH_SHORT).show()
        onResetSyncState()
      }
      FlightControlModel.SUCCESS -> onResetSyncState()
      else -> {}
    }
  }
}
