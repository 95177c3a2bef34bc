/*
 * Assembles TerrainViewModel objects from four providers. get() takes one value from each, in the
 * order FlyControlRepository, TerrainRepository, MavFTPManagerUseCase, Context, casts them and
 * calls newInstance. No result is kept, so each get() builds a fresh view model.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository;
import biz.selrevio.pilot.bu.flight.airroute.usecase.MavFTPManagerUseCase;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;

import javax.inject.Provider;

public final class TerrainViewModel_Factory implements Provider {
   private final Provider flyControlRepositoryProvider;
   private final Provider terrainRepositoryProvider;
   private final Provider mavFTPManagerUseCaseProvider;
   /**
    * Whatever this returns is cast to android.content.Context in get(); any other type throws
    * ClassCastException.
    */
   private final Provider contextProvider;

   public TerrainViewModel_Factory(
      Provider flyControlRepositoryProvider,
      Provider terrainRepositoryProvider,
      Provider mavFTPManagerUseCaseProvider,
      Provider contextProvider
   ) {
      this.flyControlRepositoryProvider = flyControlRepositoryProvider;
      this.terrainRepositoryProvider = terrainRepositoryProvider;
      this.mavFTPManagerUseCaseProvider = mavFTPManagerUseCaseProvider;
      this.contextProvider = contextProvider;
   }

   /**
    * Equivalent to the constructor. Since all parameters share the raw Provider type, passing them
    * in a different order compiles but breaks get().
    */
   public static TerrainViewModel_Factory create(
      Provider flyControlRepositoryProvider,
      Provider terrainRepositoryProvider,
      Provider mavFTPManagerUseCaseProvider,
      Provider contextProvider
   ) {
      return new TerrainViewModel_Factory(
         flyControlRepositoryProvider, terrainRepositoryProvider, mavFTPManagerUseCaseProvider, contextProvider
      );
   }

   /**
    * Skips the providers entirely, for callers that already have all four dependencies.
    */
   public static TerrainViewModel newInstance(
      FlyControlRepository flyControlRepository,
      TerrainRepository terrainRepository,
      MavFTPManagerUseCase mavFTPManagerUseCase,
      Context context
   ) {
      return new TerrainViewModel(flyControlRepository, terrainRepository, mavFTPManagerUseCase, context);
   }

   @Override
   public TerrainViewModel get() {
      // Arguments are evaluated left to right, so a provider that throws aborts the build and
      // later providers are not called.
      return newInstance(
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (TerrainRepository)this.terrainRepositoryProvider.get(),
         (MavFTPManagerUseCase)this.mavFTPManagerUseCaseProvider.get(),
         (Context)this.contextProvider.get()
      );
   }
}
