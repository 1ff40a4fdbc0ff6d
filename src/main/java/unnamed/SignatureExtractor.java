/*
 * Extracts a whole stream as a single sample. Sniff accepts input only when its header's leading
 * int equals the configured signature. Init must run first: it opens one track with the given MIME
 * type, ends track setup and declares the stream unseekable. Read then moves the data across in
 * chunks and commits it all as one sample at time zero at end of input.
 */
package unnamed;

import java.io.IOException;

public final class SignatureExtractor implements StreamExtractor {
   public final String mimeType;
   public final int signature;
   public final int headerSize;
   public SampleTrack trackOutput;
   public MediaOutput output;
   public byte state;
   public int bytesRead;

   public SignatureExtractor(String mimeType, int signature, int headerSize) {
      this.signature = signature;
      this.headerSize = headerSize;
      this.mimeType = mimeType;
   }

   @Override
   public final void init(OutputTarget target) {
      this.output = (MediaOutput)target;
      this.trackOutput = this.output.createTrack(1024, 4);
      FormatBuilder builder = new FormatBuilder();
      builder.setContainerMimeType(this.mimeType);
      builder.setSampleMimeType(this.mimeType);
      this.trackOutput.setFormat(new TrackFormat(builder));
      this.output.endTracks();
      this.output.setSeekMap(new UnseekableMap());
      this.state = (byte)1;
   }

   @Override
   public final int read(InputSource input, SeekPosition position) throws IOException {
      switch(this.state) {
      case 1:
         SampleTrack track = this.trackOutput;
         // Takes up to 1024 bytes per call. Returning 0 tells the caller to call read again.
         int appended = track.appendData(input, 1024, true);
         if (appended == -1) {
            // end of input: emit everything read so far as one sample
            this.state = 2;
            this.trackOutput.commitSample(0L, 1, this.bytesRead, 0, null);
            this.bytesRead = 0;
            return 0;
         }

         // The running byte total becomes the size of the single committed sample.
         this.bytesRead += appended;
         return 0;
      case 2:
         // Once the sample is committed, every later read reports end of input.
         return -1;
      default:
         AlignmentMode.failState();
         return 0;
      }
   }

   @Override
   public final void seek(long position, long timeUs) {
      // Rewinding to 0, or seeking before the sample is committed, restarts accumulation. A seek
      // elsewhere after completion leaves the extractor finished.
      if (position == 0L || this.state == 1) {
         this.state = 1;
         this.bytesRead = 0;
      }

   }

   @Override
   public final boolean sniff(InputSource input) throws IOException {
      int headerSize = this.headerSize;
      int signature = this.signature;
      // Requires both signature and headerSize to be set, meaning neither is -1.
      ArgumentChecks.check(signature != -1 && headerSize != -1);
      ParsableBuffer buffer = new ParsableBuffer(headerSize);
      byte[] data = buffer.data;
      ((PeekableInput)input).peekFully(data, 0, headerSize, false);
      return buffer.readHeaderInt() == signature;
   }

   @Override
   public final void release() {
   }
}
