/*
 * Phases Button, Progress, Done; the spec lambdas switch on ordinals 0, 1, 2.
 */
package app.ui.button;

public enum ButtonPhase {
    Button,
    Progress,
    Done;

    ButtonPhase() {
    }
}
