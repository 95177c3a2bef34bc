package biz.selrevio.pilot.app.compose.home

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2

import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel

import composables.Composables

import kotlin.jvm.internal.Lambda

/**
 * Holds the arguments for DroneHomeScreen so the screen can be run again later. The incoming i is
 * ignored.
 */
class HomeScreenContent(private val viewModel: DroneHomeViewModel,
                        private val toFlyScreenCallback: () -> Unit,
                        private val changedBits: Int,
                        private val defaultBits: Int
): Lambda<Unit>(2), (p, Int) -> Unit {

    override fun invoke(p1: p, i: Int) {
        // Bit 0 is always forced on, so changedBits 0x30 becomes 0x31. defaultBits is passed
        // through unchanged.
        Composables.DroneHomeScreen(viewModel, toFlyScreenCallback, p1, y_2.r(changedBits or 1), defaultBits)
    }
}
