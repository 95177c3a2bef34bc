/*
 * Reads and writes Room data through hand-built queries: parameter restriction rows fetched by
 * plan and a list of names, a live stream of all gripper device rows, and single device inserts.
 * Each path builds a RoomSQLiteQuery or DaoTask and runs it against the database held by the
 * matching DAO field.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.appendPlaceholders

import biz.selrevio.pilot.airspace.database.FlightParamConverter
import biz.selrevio.pilot.airspace.database.GripperDeviceDao
import biz.selrevio.pilot.airspace.database.DaoTask
import biz.selrevio.pilot.airspace.database.PlaneDao
import biz.selrevio.pilot.airspace.database.QueryCallable
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting

class GripperDeviceRepository(
    val database: GripperDeviceDao,
    val parameterRestrictDao: PlaneDao,
    val gripperDeviceDao:FlightParamConverter,
) {
    /**
     * Returns the rows from every chunk in chunk order; an empty name list runs no query and
     * returns an empty list.
     */
    suspend fun loadParameterRestricts(planInfoId: Long, paramNames: ArrayList<String>): ArrayList<Any> {
        val results = ArrayList<Any>()

        // The names are queried in chunks of 500
        for (i in paramNames.indices step 500) {
            // For 1200 names the chunks are 0..500, 500..1000 and 1000..1200, so each statement
            // binds at most 501 arguments.
            val end = (i + 500).coerceAtMost(paramNames.size)
            val sublist = paramNames.subList(i, end)
            val builder = newStringBuilder()
            builder.append("SELECT * FROM parameterrestrict WHERE  planInfoId = ")
            builder.append("?")
            builder.append(" and paramName IN (")
            val size = sublist.size
            appendPlaceholders(builder, size)
            // The argument count is the number of names plus one, because index 1 holds planInfoId
            // and the names start at index 2.
            val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1)
            query.bindLong(1, planInfoId)
            var index = 2
            for (name in sublist) {
                query.bindString(index, name)
                index++
            }
            val signal: CancellationSignal? = createCancellationSignal()
            // Runs outside a transaction and can be cancelled through signal.
            val list = CoroutinesRoom.execute(
                parameterRestrictDao.database, false, signal,
                QueryCallable(parameterRestrictDao, query, 1)
            )
            @Suppress("UNCHECKED_CAST")
            results.addAll(list as Collection<Any>)
        }

        return results
    }

    /**
     * Re-emits whenever Room sees the gripperdeviceentity table invalidated.
     */
    val gripperDevices = CoroutinesRoom.createFlow(
        database.database, false, arrayOf("gripperdeviceentity"),
        DaoTask(database, 15, RoomSQLiteQuery.acquire("SELECT * FROM gripperdeviceentity", 0))
    )
    /**
     * Returns true when the number returned by the insert is zero or above.
     */
    suspend fun insertGripperDevice(device: OsdInfoSetting)=(CoroutinesRoom.execute(gripperDeviceDao.database, true, DaoTask(gripperDeviceDao, 10, device)) as Number).toLong()>=0
}
