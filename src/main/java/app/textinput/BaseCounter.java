/*
 * Abstract base holding one public, mutable int position that starts at zero.
 */
package app.textinput;

public abstract class BaseCounter {

    public int position = 0;
}
