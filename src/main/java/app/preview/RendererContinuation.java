/*
 * Stores the suspended state of PreviewRenderer.render: its label, the resumed result, and the
 * renderer and VulkanRenderer it needs across suspension. On resumption it re-enters render with a
 * null first argument and itself as the continuation.
 */
package app.preview;

import com.renrirel.vulkan.VulkanRenderer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RendererContinuation extends ContinuationImpl {
    public int label;
    public PreviewRenderer savedRenderer;
    public VulkanRenderer vulkanRenderer;
    public Object result;
    public final PreviewRenderer renderer;

    public RendererContinuation(PreviewRenderer renderer, Continuation continuation) {
        super(continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PreviewRenderer.render(this.renderer, null, this);
    }
}
