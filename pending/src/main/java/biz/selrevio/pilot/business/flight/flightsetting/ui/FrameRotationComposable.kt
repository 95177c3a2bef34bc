/*
 * Lets FlightSettingComposables.FrameRotation be called again as a function that takes a Composer.
 * The frame type, duration, rotation flags, monitor settings, click callback and change bits are
 * all captured when the wrapper is created.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import flightsetting.ui.FlightSettingComposables

class FrameRotationComposable(
	private val frameType: FrameType,
	private val duration: Int,
	private val isRotating: Boolean,
	private val monitorNumber: Int,
	private val monitorAll: Boolean,
	private val clickCallback: (Any) -> Any,
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, flags: Int) {
		// The flags argument goes unused. The captured changed bits are used with bit 0 forced on,
		// so 0 becomes 1.
		FlightSettingComposables.FrameRotation(frameType, duration, isRotating, monitorNumber, monitorAll, clickCallback, composer, updateChangedFlags(changed or 1))
	}
}
