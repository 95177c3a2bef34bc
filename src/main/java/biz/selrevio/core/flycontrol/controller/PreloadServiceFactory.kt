// Written for the rebuild (missing from the first commit): the factory of a lazy service FlyController's
// constructor creates and discards (its holder is kept in no field, so the factory never runs). Nothing in
// the first commit shows what it built; this keeps the constructor's form and builds nothing.
package biz.selrevio.core.flycontrol.controller

class PreloadServiceFactory(@Suppress("UNUSED_PARAMETER") flyController: FlyController) : () -> Unit {
    override fun invoke() {
    }
}
