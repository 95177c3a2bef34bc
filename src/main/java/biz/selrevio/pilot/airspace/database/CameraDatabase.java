package biz.selrevio.pilot.airspace.database;

/**
 * Written for the rebuild (missing from the first commit): the shrunk build merged several classes
 * into this one, told apart by a variant number: variant 0 is the preset DAO (`presetGroups`,
 * `presetPoints`) that AppDatabase_Impl hands out, and ProviderFactory uses it as the app module.
 * No member of it is used by a caller in the build.
 */
public final class CameraDatabase {
    public final int variant;

    public CameraDatabase(int variant) {
        this.variant = variant;
    }
}
