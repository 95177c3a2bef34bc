/*
 * Saves one gripper device entity through the DAO's adapter inside a manually opened Room
 * transaction.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.room.RoomDatabase
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity

class SaveSettingItemTransaction(
    private val viewModel: FlightControlSettingViewModel,
    private val item: GripperDeviceEntity,
) {
    suspend operator fun invoke() {
        val dao = viewModel.flightSettingRepository.dao
        val db: RoomDatabase = dao.db
        // Room throws here if the thread is already inside a suspending transaction, which these
        // blocking begin and end calls must not mix with.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.gripperDeviceAdapter.handle(item)
            db.setTransactionSuccessful()
        } finally {
            // The write commits only if setTransactionSuccessful ran; an exception from handle
            // rolls it back.
            db.endTransaction()
        }
    }
}
