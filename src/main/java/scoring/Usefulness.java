/*
 * Only subclasses can be built, since the constructor is protected; the base class holds no state.
 */
package scoring;

/**
 * What a measured quavatia is good for in the flash energy search: each kind (sufficient,
 * underexposed, overexposed) is one singleton subclass, told apart with instanceof.
 */
public abstract class Usefulness {
    protected Usefulness() {
    }
}
