/*
 * Empty abstract base class for factories in this package; it declares no fields or methods.
 */
package app.injection;

public abstract class BaseFactory {
}
