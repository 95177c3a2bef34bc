package biz.selrevio.pilot.bu.flight.airroute.viewmodel;

import android.content.Context;

import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository;
import biz.selrevio.pilot.bu.flight.airroute.usecase.MavFTPManagerUseCase;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;

import t8.a_2;

/**
 * Holds four unresolved providers, and each get() resolves every one again and returns a new
 * TerrainViewModel.
 */
public final class TerrainViewModel_Factory implements a_2 {
   private final a_2 flyControlRepositoryProvider;
   private final a_2 terrainRepositoryProvider;
   private final a_2 mavFTPManagerUseCaseProvider;
   private final a_2 contextProvider;

   public TerrainViewModel_Factory(
      a_2 flyControlRepositoryProvider,
      a_2 terrainRepositoryProvider,
      a_2 mavFTPManagerUseCaseProvider,
      a_2 contextProvider
   ) {
      this.flyControlRepositoryProvider = flyControlRepositoryProvider;
      this.terrainRepositoryProvider = terrainRepositoryProvider;
      this.mavFTPManagerUseCaseProvider = mavFTPManagerUseCaseProvider;
      this.contextProvider = contextProvider;
   }

   /**
    * Every parameter is an a_2, so a swapped context and repository provider compiles and only
    * fails when get() casts the result.
    */
   public static TerrainViewModel_Factory create(
      a_2 flyControlRepositoryProvider,
      a_2 terrainRepositoryProvider,
      a_2 mavFTPManagerUseCaseProvider,
      a_2 contextProvider
   ) {
      return new TerrainViewModel_Factory(
         flyControlRepositoryProvider, terrainRepositoryProvider, mavFTPManagerUseCaseProvider, contextProvider
      );
   }

   /**
    * Builds the view model directly from resolved dependencies, bypassing the providers.
    */
   public static TerrainViewModel newInstance(
      FlyControlRepository flyControlRepository,
      TerrainRepository terrainRepository,
      MavFTPManagerUseCase mavFTPManagerUseCase,
      Context context
   ) {
      return new TerrainViewModel(flyControlRepository, terrainRepository, mavFTPManagerUseCase, context);
   }

   /**
    * Providers are queried left to right in parameter order, one get() call each per view model
    * built.
    */
   @Override
   public TerrainViewModel get() {
      return newInstance(
         (FlyControlRepository)this.flyControlRepositoryProvider.get(),
         (TerrainRepository)this.terrainRepositoryProvider.get(),
         (MavFTPManagerUseCase)this.mavFTPManagerUseCaseProvider.get(),
         (Context)this.contextProvider.get()
      );
   }
}
