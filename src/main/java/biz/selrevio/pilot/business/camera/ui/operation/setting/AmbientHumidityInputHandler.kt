/*
 * Parses the input as an integer humidity and stores it in the shared state when it lies in
 * 0..100. Other integers show an out-of-range toast, and text that is not an integer clears the
 * state to null.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R

/**
 * 获取环境湿度输入值
 */
class AmbientHumidityInputHandler(
    private val columnScope: ColumnScope,
    private val context: Context,
    private val ambientHumidityDelegate: MutableState<Int?>
): (String) -> Unit {
    override operator fun invoke(input: String) {
        val inputValue = input.toIntOrNull()
        if(inputValue != null) {
            // Both bounds are inclusive: 100 is stored, while 101 only shows the toast and keeps
            // the previous value.
            if(inputValue in 0..100) {
                ambientHumidityDelegate.value = inputValue
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.camera_thermal_environment_cali_parameter_out_of_range),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            ambientHumidityDelegate.value = null
        }
    }
}
