/*
 * Builds one ComposableLambda for the thermal color icon content when the class loads, with a
 * fixed key and tracking off, so all users share it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconComposables {
    public static final ComposableLambda content;
    
    static {
        content = ComposableLambdaKt.composableLambdaInstance(-647216472, false, ThermalColorIconContentKt.getThermalColorIconContent());
    }
}
