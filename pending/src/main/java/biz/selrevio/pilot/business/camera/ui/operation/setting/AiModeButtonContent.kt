/*
 * Builds the label for the button that loads or unloads a custom AI model. The untyped invoke
 * casts its three arguments and passes them to the typed invoke. The typed invoke reads the load
 * status, picks one of two string resources and hands the text to el.b. The status is read again
 * on every run, so the label always matches the current state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import app.camera.CustomAiModelResponseData
import app.camera.LoadState
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

internal class AiModeButtonContent(
    private val customAiModeData: v4_2<CustomAiModelResponseData>,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    /**
     * Lambda(3) declares three arguments; the third must be a Number and is narrowed to Int, so
     * passing any other type throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        invoke(o as o3_2, o1 as p, (o2 as Number).toInt())
        return Unit
    }

    fun invoke(button: o3_2, composer: p, i: Int) {
        // Nothing changed: let the composer skip this group
        if ((i and 0x51) == 16) {
            // The mask keeps bits 0x01, 0x10 and 0x40 of i, and the test passes only when 0x10 is
            // set and the other two are clear: i = 16 gives 16, but i = 17 gives 17 and i = 80
            // gives 80, so those values always draw the label.
            val currentComposer = composer as w_2
            if (currentComposer.H()) {
                currentComposer.V()
                return
            }
        }
        // Only LoadState.LOAD shows the unload string; every other status shows the load string,
        // which matches the direction AiModeToggleAction flips to.
        val text = if (customAiModeData.value.status == LoadState.LOAD) {
            resolveStringResource(composer as w_2, -1191132676, R.string.ai_unload, composer, false)
        } else {
            resolveStringResource(composer as w_2, -1191132588, R.string.ai_load, composer, false)
        }
        el.b(
            text,
            null,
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
            z_2.L(composer).n,
            composer,
            0,
            0,
            65534
        )
    }
}
