/*
 * A click handler that sets the captured showFormatConfirmDialog state to true. It only ever sets
 * the state and never clears it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ShowFormatDialogAction (val `$showFormatConfirmDialog$delegate` : MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(){
        `$showFormatConfirmDialog$delegate`.value = true
    }
}
