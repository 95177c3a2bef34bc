package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

/**
 * Written for the rebuild (Hilt's generated module holder for FenceLibViewModel, missing from the first
 * commit): only its KeyModule, whose provide() gives the view model's key, the class name, as
 * FenceLibViewModel_HiltModules_KeyModule_ProvideFactory reads it.
 */
public final class FenceLibViewModel_HiltModules {
    private FenceLibViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "biz.selrevio.pilot.bu.flight.airroute.viewmodel.FenceLibViewModel";
        }
    }
}
