/*
 * Decides which File entries a listing keeps, with the rule picked by kind. Kind 0 checks the
 * entry inline, kind 1 defers to GetAltitudeByLatLngUseCase.isTifFile, and every other value
 * defers to TerrainViewModel.isTifFile.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.pilot.bu.flight.airroute.usecase.GetAltitudeByLatLngUseCase;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel;

import java.io.File;
import java.io.FileFilter;

public final class TerrainFileFilter implements FileFilter {
    // Selects which of the filter rules below applies.
    public final int kind;

    public TerrainFileFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(final File file) {
        boolean accept = false;
        switch (this.kind) {
            case 0:
                // A null entry or anything that is not a regular file is rejected before its name
                // is read.
                if (file != null && file.isFile()) {
                    final String name = file.getName();
                    r7.b_2.h2(name, "getName(...)");
                    // Only a name that passes kotlin.text.d0_2.W0 against ".tif" with false sets
                    // accept.
                    if (kotlin.text.d0_2.W0(name, ".tif", false)) {
                        accept = true;
                    }
                }
                return accept;
            case 1:
                return GetAltitudeByLatLngUseCase.isTifFile(file);
            default:
                return TerrainViewModel.isTifFile(file);
        }
    }
}
