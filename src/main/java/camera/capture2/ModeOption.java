/*
 * Abstract base that stores the name string option subclasses pass to its constructor.
 */
package camera.capture2;

public abstract class ModeOption {
    public final String name;

    public ModeOption(String s) {
        name = s;
    }
}
