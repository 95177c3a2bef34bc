/*
 * Initialization hook that only calls scheduleFlightParamUpdate with context.
 */
package biz.selrevio.pilot.airspace.database

import android.content.Context

internal suspend fun AppDatabase.InitDatabaseCoroutine(context: Context) {
    scheduleFlightParamUpdate(context)
}
