package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.map.model.LatLng

/**
 * According to the changes of the map camera, the restricted area is loaded again.
 */
internal suspend fun AirRouteViewModel.loadCountryRestrictsByCamera(
    zoom: Float,
    northeast: LatLng,
    southwest: LatLng,
    country: List<String>
) {
    //Camera Zoom Level Less than 8
    if (zoom < 8F) {
        // Below zoom 8 nothing is fetched, and the map is cleared so earlier areas are not left on
        // screen.
        _restricts.value = emptyMap()
        return
    }
    airRouteRepository.getRestrictArea(
        northeast,
        southwest,
        country,
        zoom
    ).let { restricts ->
        Log2.debug("loadCountryRestricts size: ${restricts.size}", "AirRouteViewModel")
        // Keyed by areaId, so areas sharing an id collapse into the last one in the list.
        _restricts.value = restricts.associateBy { it.areaId }
    }
}
