/*
 * Persists the chosen flight-controller connection type by applying a ConnectionTypeUpdate edit to
 * the user preferences DataStore, suspending until written.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.preferences.ConnectionTypeUpdate
import connection.ConnectionType

internal suspend fun FlightControlSettingViewModel.saveConnectionTypeJob(flyControlConnectionType: ConnectionType) {
    userPreferences.dataStore.edit(
        ConnectionTypeUpdate(flyControlConnectionType)
    )
}
