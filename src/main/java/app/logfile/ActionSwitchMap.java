/*
 * Maps FileLimitAction ordinals to case numbers, PAUSE_AND_CLOSE to 1 and CREATE_NEW_FILE to 2;
 * other slots stay 0, as does any slot whose constant is missing at run time.
 */
package app.logfile;

public abstract class ActionSwitchMap {
   public static final int[] $SwitchMap$common$FileLimitAction;

   static {
      int[] actionMap = new int[FileLimitAction.values().length];

      try {
         actionMap[FileLimitAction.PAUSE_AND_CLOSE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         actionMap[FileLimitAction.CREATE_NEW_FILE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$common$FileLimitAction = actionMap;
   }
}
