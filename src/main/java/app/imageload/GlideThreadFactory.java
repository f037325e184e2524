/*
 * Builds the threads for an executor by type: type 0 gets a plain thread named
 * glide-active-resources, and any other type, including the default of 1, gets a WorkerThread.
 */
package app.imageload;

import java.util.concurrent.ThreadFactory;

import executor.WorkerThread;

public final class GlideThreadFactory implements ThreadFactory {
   public int type;

   public GlideThreadFactory(int type) {
      this.type = type;
   }

   public GlideThreadFactory() {
      this(1);
   }

   @Override
   public final Thread newThread(final Runnable runnable) {
      int type = this.type;
      Thread thread;
      switch(type) {
      case 0:
         thread = new Thread(new androidx.appcompat.widget.j_2(this, 15, runnable), "glide-active-resources");
         break;
      default:
         thread = new WorkerThread(this, runnable);
      }

      return thread;
   }
}
