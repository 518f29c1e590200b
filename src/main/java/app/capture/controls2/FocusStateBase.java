/*
 * Empty abstract base with no members; NoFocusState extends it.
 */
package app.capture.controls2;

public  abstract class FocusStateBase  {
}
