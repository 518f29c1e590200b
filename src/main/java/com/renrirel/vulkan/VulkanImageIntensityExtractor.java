/*
 * Turns camera Images into IntensityImage objects using a native extractor. The constructor only
 * schedules extractor creation on the camera image executor, and extractIntensity also creates it
 * on demand, so whichever runs first builds it and the other finds a nonzero handle. One
 * ReentrantLock serialises creation, extraction and the finalizer's destroy, so the handle cannot
 * be freed during an extraction.
 */
package com.renrirel.vulkan;

import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.HardwareBuffer;
import android.media.Image;


import camera.threading.CameraComponents;

import java.util.concurrent.locks.ReentrantLock;

import imaging.IntensityImage;

public final class VulkanImageIntensityExtractor {

   public final VulkanContext vulkanContext;
   public final Context context;
   public long nativeHandle;
   /**
    * Guards nativeHandle and every native call made with it.
    */
   public final ReentrantLock lock;

   private final native long nativeCreateExtractor(long contextHandle, AssetManager assets);

   private final native void nativeDestroy(long handle);

   private final native long nativeExtractIntensity(long handle, HardwareBuffer buffer, int bits);

   private final native byte[] nativeIntensityImageGetData(long intensityImage);

   private final native int nativeIntensityImageGetWidth(long intensityImage);

   private final native int nativeIntensityImageGetHeight(long intensityImage);

   private final native void nativeIntensityImageDestroy(long intensityImage);

   public VulkanImageIntensityExtractor(CameraComponents executors, VulkanContext vulkanContext, Context context) {
      this.vulkanContext = vulkanContext;
      this.context = context;
      this.lock = new ReentrantLock();
      // Creation runs on the image executor rather than the caller's thread; if it throws there,
      // the handle stays 0 and the next extractIntensity retries.
      executors.imageExecutor.execute(this::createExtractor);
   }

   /**
    * Creates the native extractor ahead of the first image, under the lock.
    */
   public final void createExtractor() {
      this.lock.lock();
      try {
         this.ensureExtractor();
      } finally {
         this.lock.unlock();
      }
   }

   /**
    * The caller must hold lock; both callers here take it first.
    */
   public final void ensureExtractor() {
      if (this.nativeHandle == 0L) {
         long contextHandle = this.vulkanContext.getOrCreateHandle();
         AssetManager assets = this.context.getAssets();
         long created = this.nativeCreateExtractor(contextHandle, assets);
         if (created == 0L) {
            throw new IllegalStateException("Failed to create vulkan image extractor");
         }

         this.nativeHandle = created;
      }
   }

   public final IntensityImage extractIntensity(Image image) {
      ReentrantLock extractorLock = this.lock;
      extractorLock.lock();

      IntensityImage result;
      try {
         this.ensureExtractor();
         long handle = this.nativeHandle;
         // Only Images backed by a HardwareBuffer can be processed; others fail with
         // IllegalArgumentException before any native work.
         HardwareBuffer buffer = image.getHardwareBuffer();
         if (buffer == null) {
            throw new IllegalArgumentException("Image must be backed by HardwareBuffer");
         }

         // Asks for 8 bits and gets back a native pointer to an intermediate image that this
         // method must destroy.
         long intensityImage = this.nativeExtractIntensity(handle, buffer, 8);
         // Data, width and height are read out into a Java IntensityImage before the native image
         // is destroyed on the next line.
         result = new IntensityImage(this.nativeIntensityImageGetData(intensityImage), this.nativeIntensityImageGetWidth(intensityImage), this.nativeIntensityImageGetHeight(intensityImage));
         this.nativeIntensityImageDestroy(intensityImage);
      } finally {
         extractorLock.unlock();
      }

      return result;
   }

   @Override
   public final void finalize() {
      ReentrantLock extractorLock = this.lock;
      extractorLock.lock();

      try {
         long handle = this.nativeHandle;
         if (handle != 0L) {
            this.nativeDestroy(handle);
            // Zeroed after destroying so the handle is never freed twice.
            this.nativeHandle = 0L;
         }
      } finally {
         extractorLock.unlock();
      }

   }
}
