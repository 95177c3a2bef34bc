package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * The reply of the no-fly-zone update check (`/noFlyArea/v1/checkUpdate`, RestrictApi), read by
 * Gson from the `data` field. Written for the rebuild from its callers (missing from the first
 * commit): the update step reads `hasUpdate`, `version` and `noFlyAreas`, whose entries may be null
 * because RestrictDeserializer turns an area with missing fields into null.
 */
data class RestrictUpdate(
    val hasUpdate: Boolean = false,
    val version: Int = 0,
    val noFlyAreas: List<Restrict?> = emptyList(),
)
