package biz.selrevio.pilot.bu.flight.airroute.model

import biz.selrevio.map.model.LatLng

/**
 * Written for the rebuild (missing from the first commit): a polygon fence, the shape every stored
 * fence is read back as (FenceConverter.toFence). Fields follow its callers: ElectronicFenceKt builds
 * it from vertexes, inclusion group, mode and shape type; FencePolygonViewModel from vertexes, mode
 * and a warning distance, and edits it through copy.
 *
 * Fence keeps mode and shape type in transient fields, so the polygon holds its own copies, which
 * Gson stores; getMode/getShapeType answer from them, so a fence read back from JSON keeps both.
 */
data class FencePolygon @JvmOverloads constructor(
    val fenceVertexes: List<LatLng>,
    val includeGroup: Int = 0,
    @get:JvmName("polygonMode") val mode: FenceMode,
    @get:JvmName("polygonShapeType") val shapeType: FenceShapeType = FenceShapeType.POLYGON,
    val warningDist: Int = 0,
) : Fence(shapeType, mode) {

    override fun getMode(): FenceMode = mode

    override fun getShapeType(): FenceShapeType = shapeType
}
