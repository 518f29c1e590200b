/*
 * A CancellationException kept as one shared instance in a static field.
 */
package app.render;

import java.util.concurrent.CancellationException;

public final class RenderCancellation extends CancellationException {
  public static final RenderCancellation instance = new RenderCancellation();
}
