/*
 * Field-free state shared through its single instance, compared by identity.
 */
package app.imagecache;

public final class Loading extends ErrorState {
    public static final Loading instance = new Loading();
}
