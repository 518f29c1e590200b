/*
 * Gives Java callers one call that provides composition locals for a node, closes it and hands
 * back a handle on the parent composer.
 */
package com.renrirel.capture.calibration.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidComposeView;
import content.ContentLambda;
import runtime.ComposerHandle;
import tasks.ComposeState;

/**
 * Compose node helper of the calibration screen (moved from device.messages.DeviceUtils).
 */
public abstract class DeviceUtils {

    public static ComposerHandle wrapComposition(
            Composer composer,
            AndroidComposeView owner,
            ContentLambda context,
            Composer parent
    ) {
        // Composition locals are provided before the node is closed; endNode must follow so the
        // group stays balanced.
        ComposeState.provideCompositionLocals(composer, owner, context);
        composer.endNode();
        // The handle is built on parent, not on composer, which has just closed its node.
        return new ComposerHandle(parent);
    }
}
