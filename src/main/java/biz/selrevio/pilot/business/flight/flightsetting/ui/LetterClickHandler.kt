/*
 * Binds one letter to the callback, giving a no-argument click action.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

internal fun LetterClickHandler(clickCallback: (Char) -> Unit, letter: Char): () -> Unit = { clickCallback(letter) }
