/*
 * The automatic variant of WbMode; unlike ManualWbMode it carries no value.
 */
package app.colorconfig;

public final class AutoWbMode extends WbMode {
}
