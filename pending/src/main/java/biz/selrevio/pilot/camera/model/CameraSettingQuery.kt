/*
 * Builds a Room flow by hand over a raw query on CameraSettingEntity and collects it into a
 * CameraPushSettingsCollector built with the repository and 1.
 */
package biz.selrevio.pilot.camera.model

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import biz.selrevio.pilot.airspace.database.DaoTask
import kotlinx.coroutines.CoroutineScope

class CameraSettingQuery(private val repository: CameraRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = repository.pushDao
        // The second argument to acquire is the number of bind arguments, and this query has none.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CameraSettingEntity", 0)
        // The flow re-emits whenever either of these tables changes
        val tables = arrayOf("stream_push_settings", "CameraSettingEntity")
        val task = DaoTask(dao, 22, query)
        // The true flag runs each query inside a transaction, and emissions follow changes to the
        // listed tables.
        val flow = CoroutinesRoom.createFlow(dao.database, true, tables, task)
        flow.collect(CameraPushSettingsCollector(repository, 1))
    }
}
