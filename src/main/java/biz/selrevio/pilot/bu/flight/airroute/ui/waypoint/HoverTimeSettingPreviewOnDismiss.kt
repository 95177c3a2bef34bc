/*
 * A private no-op dismiss callback that is visible only within this file.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

private val HoverTimeSettingPreviewOnDismiss: () -> Unit = {}
