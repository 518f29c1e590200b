/*
 * Marks preview hosts for the pipeline and adds nothing to PreviewTarget.
 */
package app.preview;

import app.camera2.PreviewTarget;

public interface PipelineHost extends PreviewTarget {
}
