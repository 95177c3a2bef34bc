package biz.selrevio.pilot.bu.flight.airroute.model

import android.content.Context
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.DemMessageType
import biz.selrevio.pilot.business.common.intent.http.DemRepository
import java.io.File

/**
 * Written for the rebuild (missing from the first commit), from its callers (TerrainViewModel,
 * GetAltitudeByLatLngUseCase, AirRouteViewModel, TopBarViewModel): the DEM terrain tiles on this
 * device. demDir is the directory DemRepository downloads the .tif tiles into (named
 * minLat_minLng_maxLat_maxLng.tif); requestDemData downloads the tile covering the given points
 * and returns when the download has finished, after calling onFileDownloaded. DEM notices
 * (setDemErrorMag) go to the one registered listener, which shows them as messages.
 */
class TerrainRepository(private val demRepository: DemRepository, context: Context) {
    val demDir: File = File(context.getExternalFilesDir("dem"), "remote")

    private var demErrorMsgListener: ((String) -> Unit)? = null

    suspend fun requestDemData(region: List<LatLng>, onFileDownloaded: (() -> Unit)? = null) {
        demRepository.downloadDemTiles(region, {}) { onFileDownloaded?.invoke() }
    }

    fun setDemErrorMsgListener(listener: ((String) -> Unit)?) {
        demErrorMsgListener = listener
    }

    fun removeDemErrorMsgListener() {
        demErrorMsgListener = null
    }

    fun setDemErrorMag(type: DemMessageType, message: String) {
        demErrorMsgListener?.invoke(message)
    }
}
