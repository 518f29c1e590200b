/*
 * Gives Java callers kotlin.Unit's single instance through this class, which can never itself be
 * instantiated.
 */
package zg;

/**
 * The Kotlin Unit value under the short name some merged lambdas return; hands on to kotlin.Unit.
 */
public final class Unit {

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
