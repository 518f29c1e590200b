/*
 * Draws HardwareBuffer frames onto a given Surface through a native renderer built from the shared
 * context handle and the app's assets. renderFrame passes an effect intensity with each frame, and
 * release destroys the native renderer. There is no lock, so callers must keep renderFrame and
 * release from overlapping.
 */
package com.renrirel.vulkan;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.HardwareBuffer;
import android.view.Surface;

public final class VulkanRenderer {

   public long nativeHandle;

   private final native long nativeCreateRenderer(long contextHandle, AssetManager assets, Surface surface);

   private final native void nativeDestroyRenderer(long handle);

   private final native void nativeRenderFrame(long handle, HardwareBuffer buffer, float effectIntensity);

   public VulkanRenderer(VulkanContext vulkanContext, Context context, Surface targetSurface) {
      long contextHandle = vulkanContext.getOrCreateHandle();
      AssetManager assets = context.getAssets();
      // The Surface is the renderer's output target; a 0 return means creation failed and throws.
      long created = this.nativeCreateRenderer(contextHandle, assets, targetSurface);
      if (created == 0L) {
         throw new IllegalStateException("Failed to create vulkan renderer");
      }

      this.nativeHandle = created;
   }

   /**
    * Meant for use before release; afterwards the handle passed to native code is 0.
    */
   public final void renderFrame(HardwareBuffer image, float effectIntensity) {
      this.nativeRenderFrame(this.nativeHandle, image, effectIntensity);
   }

   public final void release() {
      long handle = this.nativeHandle;
      // The zero check and reset make repeated release calls do nothing.
      if (handle != 0L) {
         this.nativeDestroyRenderer(handle);
         this.nativeHandle = 0L;
      }

   }
}
