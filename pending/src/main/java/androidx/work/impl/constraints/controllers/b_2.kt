/*
 * Removes the given listener from the controller's a when invoked.
 */
package androidx.work.impl.constraints.controllers

class b_2(
    private val controller: e_2,
    private val listener: c_2,
) : () -> Unit {
    override fun invoke() {
        controller.a.removeListener(listener)
    }
}
