package biz.selrevio.pilot.bu.flight.airroute.model

import android.content.Context
import app.log.Log2
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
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

    /** Whether the terrain service is on; TopBarViewModel sets it on each image transmission band change. */
    var enabled = false
        private set

    fun setEnabled(band: ImageTransFrequencyBand?) {
        enabled = band != null
    }

    /** Called when the link connects; no terrain source exists to reload, so it is not supported (a warning in the log). */
    fun refresh() {
        Log2.warn("refresh: not supported, no terrain source to reload", "TerrainRepository")
    }

    /** Polled every 5 s while connected; no height-data request exists, so it is not supported (a warning in the log). */
    fun requestHeightData() {
        Log2.warn("requestHeightData: not supported, no height-data request exists", "TerrainRepository")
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
