/*
 * Has two separate roles. As a BinderAdapter it turns an IBinder into a service object for the
 * hsdp interface descriptor. As a ValueListener its kind byte picks the reaction to an audio track
 * callback. PROGRESS (kind 11) posts buffer details to the renderer's event dispatcher. COMPLETION
 * (kind 12, the default branch) wakes the renderer. Both event paths read state on the
 * AudioOutputSink that owns the callback, and act only while that callback is still the sink's
 * active one.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;

public final class HsdpServiceBinder implements BinderAdapter, ValueListener {
   public static final HsdpServiceBinder PROGRESS = new HsdpServiceBinder((byte)11);
   public static final HsdpServiceBinder COMPLETION = new HsdpServiceBinder((byte)12);
   public final byte kind;

   public HsdpServiceBinder(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object asHsdpService(IBinder binder) {
      int marker = HsdpServiceStub.marker;
      if (binder == null) {
         return null;
      } else {
         // A null binder gives null. If the binder returns a local object implementing
         // HsdpServiceApi, that object is used directly. Otherwise a proxy wraps the binder under
         // the same descriptor.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
         Object service;
         if (localInterface instanceof HsdpServiceApi) {
            service = localInterface;
         } else {
            // no local implementation: talk to the remote service through a proxy
            service = new RemoteServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService", (byte) 2);
         }

         return service;
      }
   }

   @Override
   public final void dispatch(Object value) {
      byte kind = this.kind;
      switch(kind) {
      case 0:
         SinkEvent event = (SinkEvent)value;
         break;
      case 1:
         event = (SinkEvent)value;
         break;
      case 2:
         event = (SinkEvent)value;
         break;
      case 3:
         event = (SinkEvent)value;
         break;
      case 4:
         event = (SinkEvent)value;
         break;
      case 5:
         event = (SinkEvent)value;
         break;
      case 6:
         event = (SinkEvent)value;
         break;
      case 7:
         event = (SinkEvent)value;
         break;
      case 8:
         event = (SinkEvent)value;
         break;
      case 9:
         event = (SinkEvent)value;
         break;
      case 10:
         event = (SinkEvent)value;
         break;
      case 11:
         AudioTrackCallback callback = (AudioTrackCallback)value;
         AudioOutputSink sink = callback.sink;
         // Events from a callback that is no longer the sink's active one are dropped, as are
         // events that arrive when no listener is attached.
         if (callback == sink.activeCallback && sink.listener != null) {
            OutputConfiguration configuration = sink.configuration;
            int frameSize = configuration.outputFrameSize;
            long bufferSizeUs;
            // The frame count is the configured buffer size in bytes divided by the frame size,
            // for example 17640 bytes with 4-byte frames gives 4410 frames. That count is turned
            // into a duration using the track's sample rate. A frame size of -1 takes the fixed
            // fallback value instead.
            if (frameSize != -1) {
               long frames = configuration.trackConfig.bufferSize / frameSize;
               OutputTrack outputTrack = sink.outputTrack;
               bufferSizeUs = MediaUtil.framesToDurationUs(outputTrack.audioTrack.getSampleRate(), frames);
            } else {
               bufferSizeUs = -9223372036854775807L;
            }

            long lastFeed = sink.lastFeedElapsedRealtimeMs;
            // Measured with SystemClock.elapsedRealtime, which is monotonic, so wall-clock changes
            // do not skew the interval.
            long elapsedSinceLastFeedMs = SystemClock.elapsedRealtime() - lastFeed;
            SinkListener listener = sink.listener;
            int bufferSize = sink.configuration.trackConfig.bufferSize;
            AudioEventDispatcher dispatcher = ((AudioRendererImpl)listener.renderer).eventDispatcher;
            long bufferSizeMs = MediaUtil.usToMs(bufferSizeUs);
            Handler handler = (Handler)dispatcher.handler;
            // The report runs wherever the dispatcher's handler runs. With no handler, nothing is
            // reported.
            if (handler != null) {
               handler.post(new UnderrunReport(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
            }
         }
         break;
      default:
         AudioTrackCallback currentCallback = (AudioTrackCallback)value;
         AudioOutputSink owner = currentCallback.sink;
         // The wake-up happens only while this callback is active, a listener is set and the sink
         // is playing. A missing wake callback is skipped.
         if (currentCallback == owner.activeCallback) {
            SinkListener sinkListener = owner.listener;
            if (sinkListener != null && owner.playing) {
               WakeCallback wakeCallback = ((AudioRendererImpl)sinkListener.renderer).wakeCallback;
               if (wakeCallback != null) {
                  wakeCallback.wake();
               }
            }
         }
      }

   }
}
