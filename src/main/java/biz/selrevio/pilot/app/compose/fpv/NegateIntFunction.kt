/*
 * Returns the negation of its argument, for example 5 gives -5; Int.MIN_VALUE maps to itself.
 */
package biz.selrevio.pilot.app.compose.fpv

internal val NegateIntFunction: (Int) -> Int =
    { i -> -i }
