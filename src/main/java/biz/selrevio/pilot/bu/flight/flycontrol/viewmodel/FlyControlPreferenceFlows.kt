// Written for the rebuild (missing from the first commit): the AppPreferences flows the Collect* functions of
// this package read (keyValueFlow, userInfoValueFlow, statusFlow, settingsFlow), built like AppPreferences'
// own speedUnit (the data store's data with IoErrorFallback, mapped by the package's preference collectors).
// keyValueFlow feeds FlyControlFlowCollector kind 5 (StatusEnum entry index: TemperatureUnitFlow),
// userInfoValueFlow kind 6 (CoordinateUnit entry index: CoordinateUnitPreferenceCollector). The two float
// kinds 7 and 8 are inferred to be the two obstacle distance preferences (obstacleBrakeDistance read by the
// unreferenced FloatPreferenceFlow, default 5 like alertMinState; obstacleWarningDistance, default 10 like
// alertMaxState, read by nothing else): which one each kind takes is not shown.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.CoordinateUnitPreferenceCollector
import biz.selrevio.pilot.preferences.FloatPreferenceFlow
import biz.selrevio.pilot.preferences.IoErrorFallback
import biz.selrevio.pilot.preferences.PreferenceKeys
import biz.selrevio.pilot.preferences.TemperatureUnitFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal val AppPreferences.keyValueFlow: Flow<Int>
    get() = flow { dataStore.data.catch(IoErrorFallback()).collect(TemperatureUnitFlow(this)) }

internal val AppPreferences.userInfoValueFlow: Flow<Int>
    get() = flow { dataStore.data.catch(IoErrorFallback()).collect(CoordinateUnitPreferenceCollector(this)) }

internal val AppPreferences.statusFlow: Flow<Float>
    get() = flow { dataStore.data.catch(IoErrorFallback()).collect(FloatPreferenceFlow(this)) }

internal val AppPreferences.settingsFlow: Flow<Float>
    get() = dataStore.data.catch(IoErrorFallback()).map { it[PreferenceKeys.obstacleWarningDistance] ?: 10f }
