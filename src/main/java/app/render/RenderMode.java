package app.render;

public final class RenderMode extends ModeBase {
  /**
   * Modes are compared by identity; the four instances carry no state.
   */
  public static final RenderMode idle = new RenderMode();
  public static final RenderMode stopped = new RenderMode();
  public static final RenderMode paused = new RenderMode();
  public static final RenderMode running = new RenderMode();
}
