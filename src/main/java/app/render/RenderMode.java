package app.render;

/**
 * How a coach-mark step ended (the popup result): dismissed or aborted, cancelled by back,
 * completed, or skipped.
 */
public final class RenderMode extends ModeBase {
  /**
   * Modes are compared by identity; the four instances carry no state.
   */
  public static final RenderMode Dismissed = new RenderMode();
  public static final RenderMode Cancelled = new RenderMode();
  public static final RenderMode Completed = new RenderMode();
  public static final RenderMode Skipped = new RenderMode();
}
