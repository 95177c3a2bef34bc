/*
 * Holds the points of a survey line with start and end indexes.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.map.model.LatLng

data class SurveyLineData(
    val lines: List<LatLng>,
    val startIndex: Int,
    val endIndex: Int
)
