/*
 * Singleton UpdateState variant that carries no data.
 */
package app.update;

public final class IdleUpdateState extends UpdateState {
   public static final IdleUpdateState INSTANCE = new IdleUpdateState();
}
