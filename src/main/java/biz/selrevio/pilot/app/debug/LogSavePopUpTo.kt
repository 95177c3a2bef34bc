/*
 * Sets the pop-up options for NavigateLogSave: inclusive also removes the graph destination it
 * pops up to, and INSTANCE is reused every time.
 */
package biz.selrevio.pilot.app.debug

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class LogSavePopUpTo : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }

    companion object {
        @JvmField
        val INSTANCE = LogSavePopUpTo()
    }
}
