/*
 * Empty abstract base type; RenderMode extends it to group outcome values.
 */
package app.render;

public abstract class ModeBase {
}
