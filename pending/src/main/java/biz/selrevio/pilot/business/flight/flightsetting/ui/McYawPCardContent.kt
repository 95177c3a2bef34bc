/*
 * Builds the MC yaw P card body inside a column: a padded slider titled from a string resource and
 * bound to mcYawP, then a padded description text in a theme colour. The slider reads its current
 * value from the State and reports changes through a McYawPSliderListener that holds the view
 * model. Every group and node opened before the slider must stay balanced with the closing call at
 * the end.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.screens.labeledSlider
import app.ui.screens.setComposerValue
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import composeutil.ComposeErrors

// MC yaw P card body: a column with the slider and a description text
class McYawPCardContent(
    private val mcYawP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The body is skipped only when the masked change flags equal 0x10 and the composer is
        // skipping: p3 = 0x10 masks to 0x10 and skips, while p3 = 0x11 masks to 0x11 and re-runs
        // the body.
        if (((p3 and 0x51) == 0x10) && (p2 as ComposerImpl).skipping) {
            p2.skipToGroupEnd()
            return
        }
        // This cast is unconditional, so a Composer that is not a ComposerImpl throws
        // ClassCastException here.
        val composer = p2 as ComposerImpl
        // Inlined column: start its group and set up the layout node
        composer.startReplaceableGroup(-483455358)
        val column = androidx.compose.foundation.layout.m_2.c
        val alignment = androidx.compose.ui.b_2.m
        val column1 = androidx.compose.foundation.layout.g0_2.a(column, alignment, composer)
        // Started groups must end in reverse order, so an early return added below would leave
        // them open.
        composer.startReplaceableGroup(-1323940314)
        val applier = composer.compoundKeyHash
        val n = composer.currentCompositionLocalMap
        val factory = androidx.compose.ui.node.s_2.b
        val modifiedLayout = androidx.compose.ui.layout.w_2.m(Modifier)
        if (composer.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
        }
        composer.startReusableNode()
        // Insert a new node or reuse the existing one
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        setComposerValue(composer, column1, androidx.compose.ui.node.s_2.f)
        setComposerValue(composer, n, androidx.compose.ui.node.s_2.e)
        val layoutDir = androidx.compose.ui.node.s_2.i
        // The setup runs only on first insertion or when the remembered value no longer matches
        // the compound key hash held in applier.
        if (composer.inserting || composer.rememberedValue() != applier) {
            androidx.activity.b_2.u(applier, composer, applier, layoutDir)
        }
        androidx.activity.b_2.v(0, modifiedLayout, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val padding = androidx.compose.foundation.layout.a_2.t(Modifier, 8f)
        // Get title string resource
        val titleText = androidx.work.impl.model.f_2.v0(R.string.flight_tuning_mc_yaw_p, composer)
        // Extract slider value; assert not null
        val sliderValue = mcYawP.value!!

        // Reached only when mcYawP holds a value; the slider gets the range 1.0..5.0, the 0.1
        // argument and a fresh listener on each recomposition.
        labeledSlider(
            padding,
            titleText,
            sliderValue,
            McYawPSliderListener(viewModel),
            1.0f..5.0f,
            0.1f,
            composer,
            196614, 0
        )
        val contentModifier = androidx.compose.foundation.layout.a_2.v(Modifier, 8f, 0f, 2)
        // Get content text resource
        val contentText = androidx.work.impl.model.f_2.v0(R.string.flight_tuning_mc_yaw_p_content, composer)
        val color = androidx.compose.material3.z_2.L(composer).o
        androidx.compose.material3.el.b(
            contentText,
            contentModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            color,
            composer,
            48, 0,
            65532
        )
        // End column: close the node and its groups
        androidx.activity.b_2.z(composer, false, true, false, false)

    }
}
