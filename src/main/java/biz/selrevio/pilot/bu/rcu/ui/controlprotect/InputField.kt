/*
 * Draws a numeric text field bound to a shared MutableState<String>, which the dialog's confirm
 * button later parses. The onValueChange filter keeps that state empty or made of at most four
 * digits. The placeholder shows the allowed range from minInput and maxInput. The field itself
 * never checks the range; that check happens only on confirm.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

class InputField(
        private val value: MutableState<String>,
        private val minInput: Int,
        private val maxInput: Int
) {

        @Composable
        operator fun invoke() {
                Column {
                        // Since the state changes only when the filter passes, the text never
                        // holds more than four digits, so no value above 9999 can be typed.
                        TextField(
                                value = value.value,
                                onValueChange = {
                                        // Accept empty text or up to four digits
                                        if(it.length!=0) {
                                                // Returning without assigning drops the edit, so the
                                                // field keeps its previous text: typing a fifth
                                                // digit into "1234" leaves "1234".
                                                if(it.length>4) return@TextField;
                                                for(i in 0..<it.length){
                                                        // Any non-digit character, such as a minus sign or
                                                        // decimal point, rejects the whole edit, so negative
                                                        // or fractional numbers cannot be entered.
                                                        if(!it[i].isDigit()) return@TextField;
                                                }
                                        }
                                        value.value = it
                                },
                                modifier = Modifier.padding(vertical = 10.dp),
                                placeholder = {
                                        Text(
                                                text = String.format(
                                                        stringResource(
                                                                R.string.rcu_input_int_hint,
                                                                minInput, maxInput
                                                        )
                                                )
                                        )
                                },
                                keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                )
                        )
                }
        }
}
