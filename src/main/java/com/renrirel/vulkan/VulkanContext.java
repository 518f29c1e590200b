/*
 * Lazily creates one native Vulkan context and hands its handle to the converter, renderer and
 * extractor classes. A ReentrantLock guards the handle so creation and the finalizer's destroy
 * cannot interleave. The native library is loaded when the class is initialised, before any native
 * method can run.
 */
package com.renrirel.vulkan;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import vulkan.VulkanCompanion;

public final class VulkanContext {

   /**
    * 0 means no context exists; written only while holding lock.
    */
   public long nativeHandle;
   public final ReentrantLock lock = new ReentrantLock();

   private final native long nativeCreateContext(boolean debug);

   private final native void nativeDestroyContext(long handle);

   public final long getOrCreateHandle() {
      Lock handleLock = this.lock;
      handleLock.lock();

      try {
         if (this.nativeHandle == 0L) {
            long created = this.nativeCreateContext(false);
            // A 0 return means native creation failed; the field stays 0, so a later call tries
            // again.
            if (created == 0L) {
               throw new IllegalStateException("Failed to create vulkan context");
            }

            this.nativeHandle = created;
         }

         return this.nativeHandle;
      } finally {
         handleLock.unlock();
      }
   }

   @Override
   public final void finalize() {
      ReentrantLock handleLock = this.lock;
      handleLock.lock();

      try {
         long handle = this.nativeHandle;
         if (handle != 0L) {
            this.nativeDestroyContext(handle);
            // Zeroed after destroying so a repeated finalize does nothing.
            this.nativeHandle = 0L;
         }
      } finally {
         handleLock.unlock();
      }

   }

   static {
      System.loadLibrary("vulkan_image_processing");
   }

   public static final VulkanCompanion Companion = new VulkanCompanion();
}
