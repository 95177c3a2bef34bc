/*
 * Sets the pop-up options for NavigateRemoteControl: inclusive also removes the graph destination
 * it pops up to, and one INSTANCE is shared by every call.
 */
package biz.selrevio.pilot.app.debug

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class RemoteControlPopUpTo : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }

    companion object {
        @JvmField
        val INSTANCE = RemoteControlPopUpTo()
    }
}
