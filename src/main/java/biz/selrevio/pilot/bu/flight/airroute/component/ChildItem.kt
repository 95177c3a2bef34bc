/*
 * Pairs a ChildId with a title; as a data class, equality compares both.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

data class ChildItem(
    val id:ChildId,
    val title: String,
)
