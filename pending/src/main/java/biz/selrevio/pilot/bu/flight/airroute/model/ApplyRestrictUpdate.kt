/*
 * Replaces one country's no-fly areas from an update, stores the update's version, and then
 * reports completion through the optional message callback.
 */
package biz.selrevio.pilot.bu.flight.airroute.model

import com.reebot.unigcs.R
import app.log.Log2

private suspend fun AirRouteRepository.applyRestrictUpdate(
    update: RestrictUpdate,
    country: String
) {
    if (!update.hasUpdate) {
        return
    }

    // Deleting first means areas missing from the update are gone; null entries are dropped.
    restrictDao.deleteRestrictsByCountry(country)
    restrictDao.insertRestricts(update.noFlyAreas.filterNotNull())

    // 更新数据库
    val restrictVersion = RestrictVersion(country = country, version = update.version)
    restrictVersionDao.insertOrUpdate(restrictVersion)
    Log2.debug("insertOrUpdate version: $restrictVersion", "RestrictApi")
    //提示
    restrictUpdateMessage?.invoke(application.getString(R.string.restrict_update_finish))
}
