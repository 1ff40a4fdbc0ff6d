/*
 * Pairs an id with an optional log session holder. On API 31 and later the holder starts with
 * LogSessionId.LOG_SESSION_ID_NONE. On older releases session stays null, so callers must check
 * for null before using it.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MediaMetricsSession {
   public static final MediaMetricsSession preload;
   public final String id;
   public final LogSessionHolder session;

   static {
      new MediaMetricsSession("");
      preload = new MediaMetricsSession("preload");
   }

   public MediaMetricsSession(String id) {
      this.id = id;
      LogSessionHolder holder;
      if (Build.VERSION.SDK_INT >= 31) {
         holder = new LogSessionHolder();
         LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
         holder.logSessionId = noneId;
      } else {
         holder = null;
      }

      this.session = holder;
   }
}
