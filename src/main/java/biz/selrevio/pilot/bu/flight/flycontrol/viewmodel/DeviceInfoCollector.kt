/*
 * Watches the OSDInfoSetting table through Room and hands each query result to a
 * FlyControlFlowCollector, suspending while collection lasts.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import biz.selrevio.pilot.airspace.database.DaoTask

class DeviceInfoCollector(private val viewModel: FlyControlViewModel) {

    suspend operator fun invoke() {
        // 监听 OSDInfoSetting 表的变化
        val dao = viewModel.flightSettingRepository.gripperDeviceDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM OSDInfoSetting", 0)
        // Room re-runs the query whenever OSDInfoSetting is invalidated; false means it is not run
        // in a transaction.
        CoroutinesRoom.createFlow(dao.database, false, arrayOf("OSDInfoSetting"), DaoTask(dao, 11, query))
            .collect(FlyControlFlowCollector(viewModel, 9))
    }
}
