/*
 * Maps LogLevel ordinals to switch cases: Error gets 1 and every other level 0, which takes the
 * default branch.
 */
package app.logging;

public abstract class LogLevelSwitchMap {
  public static final int[] $SwitchMap$logging$LogLevel;

  static {
    int[] levels = new int[LogLevel.values().length];
    // Index 3 is LogLevel.Error
    levels[3] = 1;
    $SwitchMap$logging$LogLevel = levels;
  }
}
