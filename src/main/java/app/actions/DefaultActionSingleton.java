/*
 * Provides one shared OperationFactory instance, created when the class loads.
 */
package app.actions;

public final class DefaultActionSingleton extends OperationFactory {
    public static final DefaultActionSingleton INSTANCE = new DefaultActionSingleton();
}
