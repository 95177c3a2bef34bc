package biz.selrevio.pilot.bu.flight.airroute.component

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState

import com.reebot.unigcs.R

import kotlin.jvm.internal.Lambda

import app.ui.screens.isNumeric

internal class InputDialogConfirm(
    private val onConfirm: (String) -> Unit,
    private val context: Context,
    private val textDelegate: MutableState<String>
) :
    Lambda<Unit>(0), () -> Unit {

    /**
     * onConfirm receives the text only when isNumeric accepts it. Otherwise R.string.input_error is
     * passed to m1_2.x and onConfirm is not called.
     */
    override fun invoke() {
        textDelegate.value.isNumeric().let {
            if (it) {
                onConfirm(textDelegate.value)
            } else {
                m1_2.x(context, R.string.input_error, context, 0)
            }
        }
    }
}
