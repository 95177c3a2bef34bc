/*
 * Draws electronic fences on a map. Each public method copies the fence's vertexes into a list,
 * styles them through a private options builder, adds the shape to the given MapController and
 * then moves the camera to the first vertex. Exclusion fences become filled polygons and inclusion
 * fences become closed, round-capped polylines, both using the same stroke width.
 */
package biz.selrevio.pilot.bu.flight.airroute.util

import android.graphics.Color

import androidx.annotation.ColorInt

import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.model.asPolygon

import graphics.ColorAlpha

import mapview.MapController
import mapview.Polyline

import mapmodel.CoordinateFormat
import mapmodel.Polygon
import mapmodel.PolygonOptions
import mapmodel.PolylineOptions

object MapGraphicUtil {
    private val FENCE_EXCLUDE_POLYGON = ColorAlpha.withAlpha(Color.parseColor("#DE4329"), 0x40)
    private val FENCE_INCLUDE_LINE = ColorAlpha.withAlpha(Color.parseColor("#DE4329"), 0x40)
    private const val WIDTH_STROKE = 6f
    const val DISTANCE_MARKER_VISIBLE_ZOOM = 14f;

    /**
     * Stroke and fill both take the one colour passed in, so the outline and the interior draw in
     * a single shade.
     */
    private fun createPolygonOptions(@ColorInt color: Int): PolygonOptions {
        val strokeColor: Int = color
        val strokeWidth: Float = WIDTH_STROKE
        val fillColor: Int = color
        val polygonOptions = PolygonOptions()
        polygonOptions.strokeColor = strokeColor
        polygonOptions.strokeWidth = strokeWidth
        polygonOptions.fillColor = fillColor
        return polygonOptions
    }

    /**
     * Round caps give the line rounded ends, and width defaults to WIDTH_STROKE so fence lines
     * match the polygon stroke width.
     */
    private fun createPolylineOptions(@ColorInt color: Int, width : Float = WIDTH_STROKE): PolylineOptions {
        val polylineOptions = PolylineOptions()
        polylineOptions.color = color
        polylineOptions.setLineCap(CoordinateFormat.ROUND)
        polylineOptions.width = width

        return polylineOptions
    }

    fun createFenceExclude(fence: ElectronicFence, mapView: MapController): Polygon {
        // toMutableList makes a new list, so the fence's own vertex list is never handed to the
        // map.
        val vertexPoints = fence.fence.asPolygon().fenceVertexes.toMutableList()
        val polygonOptions = createPolygonOptions(FENCE_EXCLUDE_POLYGON)
        polygonOptions.points = vertexPoints
        val polygon = mapView.addPolygon(polygonOptions)
        // This runs after addPolygon, so an empty vertex list leaves the polygon on the map when
        // first() throws NoSuchElementException.
        mapView.moveCamera(vertexPoints.first())

        return polygon
    }

    fun createFenceInclude(fence: ElectronicFence, mapView: MapController): Polyline {
        // The copy lets the closing vertex be appended without changing the fence, so four
        // vertexes become five points with the last equal to the first.
        val vertexPoints = fence.fence.asPolygon().fenceVertexes.toMutableList()
        val polylineOptions = createPolylineOptions(FENCE_INCLUDE_LINE)
        // Close the outline by returning to the first vertex
        vertexPoints.add(vertexPoints.first())
        polylineOptions.points = vertexPoints
        val polyline = mapView.addPolyline(polylineOptions)
        // An empty fence has already thrown NoSuchElementException at the closing step, before any
        // polyline was added.
        mapView.moveCamera(vertexPoints.first())

        return polyline
    }
}
