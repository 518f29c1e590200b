/*
 * Wraps a native converter built from the shared context handle and the app's assets; convertImage
 * passes a HardwareBuffer through it and returns the buffer the native side gives back. The
 * constructor throws when native creation returns 0, so a constructed instance starts with a
 * nonzero handle.
 */
package com.renrirel.vulkan;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.HardwareBuffer;

public final class VulkanImageConverter {

   public long nativeHandle;

   private final native long nativeCreateConverter(long contextHandle, AssetManager assets);

   private final native HardwareBuffer nativeConvertImage(long handle, HardwareBuffer buffer);

   public VulkanImageConverter(VulkanContext vulkanContext, Context context) {
      // Creates the shared context if it does not exist yet, which can itself throw
      // IllegalStateException.
      long contextHandle = vulkanContext.getOrCreateHandle();
      AssetManager assets = context.getAssets();
      long created = this.nativeCreateConverter(contextHandle, assets);
      if (created == 0L) {
         throw new IllegalStateException("Failed to create vulkan renderer");
      }

      this.nativeHandle = created;
   }

   public final HardwareBuffer convertImage(HardwareBuffer image) {
      return this.nativeConvertImage(this.nativeHandle, image);
   }
}
