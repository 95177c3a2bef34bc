/*
 * A private no-op change callback that is visible only within this file.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

private val HoverTimeSettingPreviewOnChange: (Number) -> Unit = { }
