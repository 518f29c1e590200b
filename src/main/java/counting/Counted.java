/*
 * An immutable pair of a flag and a count, both set once in the constructor; the class itself
 * checks neither.
 */
package counting;

/**
 * A flag with a count, as LambdaFunction 2 tests it: true only when the flag is set and the count is
 * at least 1.
 */
public final class Counted {
    public final Object flag;
    public final int count;

    public Counted(Object flag, int count) {
        this.flag = flag;
        this.count = count;
    }
}
