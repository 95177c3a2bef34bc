package app.ui.screens

/**
 * Whether the text is a plain decimal number: an optional minus sign, digits, and an optional
 * fractional part (e.g. "12", "-3.5"); empty text, spaces, signs alone and exponents are not.
 * The input fields check typed values with it before parsing them.
 */
fun String.isNumeric(): Boolean = matches(Regex("-?\\d+(\\.\\d+)?"))
