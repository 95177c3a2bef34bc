package biz.selrevio.pilot.business.camera.ui.file

import androidx.appcompat.widget.g3_2
import androidx.navigation.h_2
import androidx.navigation.o1_2

/** Sets the navigation argument's type. */
object NavArgumentConfig : (h_2) -> Unit {
    override fun invoke(
        navigationArgument: h_2
    ) {
        // Overwrites any type already set on the argument's builder.
        val type = o1_2.b
        val builder: g3_2 = navigationArgument.a
        builder.c = type
    }
}
