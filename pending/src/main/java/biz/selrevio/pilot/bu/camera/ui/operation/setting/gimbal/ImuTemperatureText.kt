/*
 * Shows the IMU temperature as a single text inside a row. Each run reads both State values. It
 * converts the environment temperature from Celsius into the unit in temperatureUnit through
 * ComposeTextUtils.formatTemperature, then appends one space. Because both states are read while
 * composing, a change to either one makes this content run again and redraw the text.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import app.camera.EnvironmentTemp
import support.ComposeSupport
import app.logfile.StatusEnum
import util.ComposeErrors
import flightsetting.ui.ComposeTextUtils

class ImuTemperatureText(
    private val imuSettingTemp: State<EnvironmentTemp>,
    private val temperatureUnit: State<StatusEnum>
) : (Any?, Any?) -> Unit {

    override fun invoke(composer: Any?, flags: Any?) {
        invoke(composer as Composer, (flags as Number).toInt())
    }

    fun invoke(composer: Composer, flags: Int) {
        // This is the same early return as in ImuCheckCardWrapper: when flags masked with 0xb
        // equal 2 and H() is true, V() is called and the row is not emitted.
        if ((flags and 0xb) == 2 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        val fillModifier: FillElement = q3_2.c
        val verticalAlignment = androidx.compose.ui.b_2.k
        val composerImpl = composer as ComposerImpl
        // Row node holding the converted temperature text
        composerImpl.b0(693286680)
        val measurePolicy = n3_2.a(m_2.a, verticalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(fillModifier)
        // This applier check runs before any node is created or reused.
        if (composerImpl.a !is e_2) {
            ComposeErrors.invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        ComposeSupport.updaterSet(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
        ComposeSupport.updaterSet(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
            androidx.activity.b_2.u(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        // ImuCheckCardContent passes the materializer to b_2.v together with 2058660585. Here the
        // materializer is invoked directly, and b0(2058660585) is a separate call.
        materializer.invoke(l3_2(composerImpl), composerImpl, 0)
        composerImpl.b0(2058660585)
        // environmentTemp is widened to Double and the source unit is always CELSIUS. So a stored
        // 25 is treated as 25 degrees Celsius whatever temperatureUnit holds, and only the output
        // unit varies.
        el.b(
            ComposeTextUtils.formatTemperature(
                imuSettingTemp.value.environmentTemp.toDouble(),
                StatusEnum.CELSIUS,
                temperatureUnit.value
            ) + " ",
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z_2.L(composerImpl).n, composerImpl, 0, 0, 65534
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
