/*
 * Builds static lookup tables from enum ordinals to fixed case numbers: SpeedUnit MPH, KMH and MS
 * map to 1, 2 and 3, and CoordinateUnit DECIMAL, DMM and DMS map to 1, 2 and 3. Each table has one
 * slot per enum constant, so unlisted constants read 0. Each assignment sits in its own try block,
 * so a constant missing at run time leaves its slot at 0 instead of failing class initialization.
 */
package app.logfile;

import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;

public abstract class SpeedFormatSwitchMaps {
   /**
    * Indexed by SpeedUnit.ordinal(); for example, if KMH has ordinal 0, entry 0 holds 2.
    */
   public static final int[] $SwitchMap$common$SpeedFormat;
   public static final int[] $SwitchMap$common$CoordinateFormat;

   static {
      int[] speedMap = new int[SpeedUnit.values().length];

      try {
         speedMap[SpeedUnit.MPH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         speedMap[SpeedUnit.KMH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         speedMap[SpeedUnit.MS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$common$SpeedFormat = speedMap;

      int[] coordinateMap = new int[CoordinateUnit.values().length];

      try {
         coordinateMap[CoordinateUnit.DECIMAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         coordinateMap[CoordinateUnit.DMM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         coordinateMap[CoordinateUnit.DMS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$common$CoordinateFormat = coordinateMap;

      // This map is built but not stored in any field
      int[] bandMap = new int[ImageTransFrequencyBand.values().length];

      try {
         bandMap[ImageTransFrequencyBand.B14.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         bandMap[ImageTransFrequencyBand.B24.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         bandMap[ImageTransFrequencyBand.B52.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         bandMap[ImageTransFrequencyBand.DOUBLE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         bandMap[ImageTransFrequencyBand.B14_24.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         bandMap[ImageTransFrequencyBand.B14_52.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
