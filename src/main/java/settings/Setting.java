package settings;

import zh.g2_2;

/**
 * Setting whose current value is exposed as an observable state holder.
 */
public interface Setting {

    public abstract g2_2 getValue();

    public abstract void setValue(Object newValue);

}
