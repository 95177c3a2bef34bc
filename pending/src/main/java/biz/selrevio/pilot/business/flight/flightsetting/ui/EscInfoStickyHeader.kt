package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.ui.screens.setComposerValue
import com.reebot.unigcs.R
import composeutil.ComposeErrors

/**
 * Renders the sticky header row for ESC info list.
 */
object EscInfoStickyHeader : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(columnScope: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposition is skipped only when the changed bits show no change and the composer is
        // already skipping.
        if ((changed and 0x51) == 0x10) {
            if ((composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Only the row modifier gets the surface color and the 1.0f fill; every cell modifier
        // starts from the bare Modifier.
        val box = Modifier
        val surface = androidx.compose.material3.z_2.G(composer).r
        val hitTestMode = androidx.compose.ui.graphics.c0_2.a
        val modifier = androidx.compose.foundation.layout.q3_2.f(
            androidx.compose.foundation.s_2.e(box, surface, hitTestMode),
            1.0f
        )

        val composerImpl = composer as ComposerImpl
        // Inlined row: start its group and set up the layout node
        composerImpl.startReplaceableGroup(693286680)
        // Row arrangement and alignment are resolved before the node exists, because they are
        // written onto it as its measure policy.
        val row = androidx.compose.foundation.layout.n3_2.a(
            androidx.compose.foundation.layout.m_2.a,
            androidx.compose.ui.b_2.j,
            composerImpl
        )
        composerImpl.startReplaceableGroup(-1323940314)
        val applier = composerImpl.compoundKeyHash
        val n = composerImpl.currentCompositionLocalMap
        val applyFactory = androidx.compose.ui.node.s_2.b
        val measurePolicy = androidx.compose.ui.layout.w_2.m(modifier)
        // Layout nodes may only be emitted through a Compose Applier; otherwise the
        // invalid-applier error is reported.
        if (composerImpl.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(applyFactory)
        } else {
            composerImpl.useNode()
        }
        setComposerValue(composerImpl, row, androidx.compose.ui.node.s_2.f)
        setComposerValue(composerImpl, n, androidx.compose.ui.node.s_2.e)
        val o = androidx.compose.ui.node.s_2.i
        // The key hash is stored again only on insertion or when it differs from the remembered
        // value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != applier) {
            androidx.activity.b_2.u(applier, composerImpl, applier, o)
        }
        androidx.activity.b_2.v(0, measurePolicy, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        // Typography is read again for each cell, and every cell uses the same .o style.
        val typography = androidx.compose.material3.z_2.L(composerImpl)
        val bodySmall = typography.o
        // The seven cell weights are 1, 1.5, 1.5, 1, 1, 1 and 1, summing to 8, so ID gets 1/8 of
        // the width left after the spacer.
        val labelW1 = rowScope.a(box, 1.0f, true)
        // "ID" is a literal rather than a string resource, so it is the same in every locale.
        // Every cell uses the same i_2(3) style argument.
        androidx.compose.material3.el.b(
            "ID",
            labelW1,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            bodySmall,
            composerImpl,
            6,
            0,
            65020
        )
        val fontStyle = androidx.compose.material3.z_2.L(composerImpl)
        val labelW15 = fontStyle.o
        // Name and mode are the only 1.5-weight cells, so each gets 1.5 / 8 = 3/16 of the shared
        // width.
        val weight = rowScope.a(box, 1.5f, true)
        val statusLabel = androidx.work.impl.model.f_2.v0(R.string.flight_esc_name, composerImpl)
        androidx.compose.material3.el.b(
            statusLabel,
            weight,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0, 0,
            null,
            labelW15,
            composerImpl,
            0, 0,
            65020
        )
        val modeStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val weightLabel = rowScope.a(box, 1.5f, true)
        val viewmodelLabel = androidx.work.impl.model.f_2.v0(R.string.flight_esc_mode, composerImpl)
        androidx.compose.material3.el.b(
            viewmodelLabel,
            weightLabel,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            modeStyle,
            composerImpl,
            0,
            0,
            65020
        )
        val healthStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val statusWeight = rowScope.a(box, 1.0f, true)
        val parameterWeight = androidx.work.impl.model.f_2.v0(
            R.string.flight_esc_health,
            composerImpl
        )
        androidx.compose.material3.el.b(
            parameterWeight,
            statusWeight,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0, 0,
            null,
            healthStyle,
            composerImpl,
            0,
            0,
            65020
        )
        val updateTimeStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val durationWeight = rowScope.a(box, 1.0f, true)
        val cooldownLabel = androidx.work.impl.model.f_2.v0(
            R.string.flight_esc_update_time,
            composerImpl
        )
        androidx.compose.material3.el.b(
            cooldownLabel,
            durationWeight,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0, 0,
            null,
            updateTimeStyle,
            composerImpl,
            0,
            0,
            65020
        )
        val hwVersionStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val cellWeight = rowScope.a(box, 1.0f, true)
        val validateLabel = androidx.work.impl.model.f_2.v0(
            R.string.flight_esc_hw_version,
            composerImpl
        )
        androidx.compose.material3.el.b(
            validateLabel,
            cellWeight,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            hwVersionStyle,
            composerImpl,
            0,
            0,
            65020
        )
        val swVersionStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val headerWeight = rowScope.a(box, 1.0f, true)
        val previewLabel = androidx.work.impl.model.f_2.v0(R.string.flight_esc_sw_version, composerImpl)
        androidx.compose.material3.el.b(
            previewLabel,
            headerWeight,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0, 0,
            null,
            swVersionStyle,
            composerImpl,
            0,
            0,
            65020
        )
        val swCrcStyle = androidx.compose.material3.z_2.L(composerImpl).o
        val footerWeight = rowScope.a(box, 1.0f, true)
        val bottomLabel = androidx.work.impl.model.f_2.v0(R.string.flight_esc_sw_crc, composerImpl)
        androidx.compose.material3.el.b(
            bottomLabel,
            footerWeight,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            swCrcStyle,
            composerImpl,
            0,
            0,
            65020
        )
        // A trailing spacer sized from 30f and 20f takes no weight, so its width comes out of the
        // row before the weights are shared.
        androidx.compose.foundation.layout.a_2.d(
            androidx.compose.foundation.layout.q3_2.h(androidx.compose.foundation.layout.q3_2.u(box, 30f), 20f),
            composerImpl
        )
        // End row: close the node and its groups
        composerImpl.u(false)
        androidx.activity.b_2.y(composerImpl, true, false, false)
    }
}
