/*
 * Pins down how the RCU decode lookups map raw numbers to protocol enum constants, and what a few
 * of them return for numbers they have no direct entry for. RcChannelLookup is keyed by the
 * channel number itself, where 16 gives CHANNEL_16 and 0 gives the CHANNEL_1 default. The other
 * lookups take a position, and their expected constants fix that table order. For odd inputs,
 * StickMode and ProtectType still return a constant, while RepeatEnModeLookup returns null for 2,
 * so its callers must handle a missing value.
 */
package app.rcu.decode

import android.app.Application
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.RCPhysicsType
import biz.selrevio.protocol.bu.rcu.BindingState
import biz.selrevio.protocol.bu.rcu.PlaneMode
import biz.selrevio.protocol.bu.rcu.ProtectType
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.StickMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The RCU decode lookups turn wire bytes into the protocol enums, with their fallbacks for unknown bytes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RcuLookupTest {
    @Test
    fun channelByWireNumberFallsBackToChannel1() {
        // Keyed by the wire number, not by position: 16 maps to CHANNEL_16.
        assertEquals(RCChannel.CHANNEL_16, RcChannelLookup.byValue(16))
        // 0 names no channel, and the lookup answers CHANNEL_1 rather than null or an exception.
        assertEquals(RCChannel.CHANNEL_1, RcChannelLookup.byValue(0))
    }

    @Test
    fun ordinalLookupsAndTheirFallbacks() {
        assertEquals(StickMode.USA, StickModeLookup.fromOrdinal(1))
        // An input of 9 still yields a constant, JAPAN, rather than failing.
        assertEquals(StickMode.JAPAN, StickModeLookup.fromOrdinal(9))
        assertEquals(ProtectType.CUSTOM, ProtectTypeLookup.fromOrdinal(1))
        // A negative input yields HOLD, so a byte read as -1 still decodes to a constant.
        assertEquals(ProtectType.HOLD, ProtectTypeLookup.fromOrdinal(-1))
        assertEquals(BindingState.UNBOUND, BindingStateLookup.byOrdinal(4))
        assertEquals(PlaneMode.VICE, PlaneModeLookup.fromOrdinal(1))
        assertEquals(AutoFrequencyState.OFF, AutoFrequencyStateLookup.byOrdinal(3))
        // The only lookup here that answers null, so a missing repeat mode reaches its callers as
        // null.
        assertNull(RepeatEnModeLookup.byOrdinal(2))
        assertEquals(DataTransferType.CAN_DATA_TRANSFER, DataTransferTypeLookup.byOrdinal(2))
        assertEquals(CalibrationStep.FAILED, CalibrationStepLookup.byOrdinal(3))
        assertEquals(ImageTransFrequencyBand.DOUBLE, ImageTransFrequencyBandLookup.fromOrdinal(2))
        // 6 gives B24 while 2 gives DOUBLE. These pairs fail if the table order changes.
        assertEquals(ImageTransFrequencyBand.B24, ImageTransFrequencyBandLookup.fromOrdinal(6))
        assertEquals(RCPhysicsType.PPM, RcPhysicsTypeLookup.byOrdinal(5))
        // 5 gives PPM and 6 gives JOYSTICK_AND_DIAL, fixing the last two physics types' positions.
        assertEquals(RCPhysicsType.JOYSTICK_AND_DIAL, RcPhysicsTypeLookup.byOrdinal(6))
    }
}
