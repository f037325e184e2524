/*
 * One set of fields serves two roles. With a FileChannel, target, offset and deadline describe a
 * byte range whose mapped slices are fed into message digests. The no-argument form instead tracks
 * a retry window: onFailure keeps the first exception in target and opens a window while pm1.b0 is
 * not positive. Once the window has passed, it throws the saved error with later errors
 * suppressed. reset() clears that state.
 */
package app.prefs;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.pm1;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class MappedChannelReader implements h7_2 {
    public Object target;
    public long offset;
    public long deadline;

    public MappedChannelReader() {
        // This value marks offset and deadline as unset; onFailure compares offset against it.
        this.offset = -9223372036854775807L;
        this.deadline = -9223372036854775807L;
    }

    public MappedChannelReader(long offset) {
        this.deadline = Long.MIN_VALUE;
        target = new Object();
        this.offset = offset;
    }

    public MappedChannelReader(FileChannel fileChannel, long offset, long length) {
        this.target = fileChannel;
        this.offset = offset;
        this.deadline = length;
    }

    @Override
    public final long a() {
        return this.deadline;
    }

    public final void reset() {
        this.target = null;
        this.offset = -9223372036854775807L;
        this.deadline = -9223372036854775807L;
    }

    // Keeps the first failure and rethrows it once the retry deadline has passed.
    public final void onFailure(Exception exc) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long delay = 200;
            if (((Exception) this.target) == null) {
                this.target = exc;
            }
            // The window opens only while pm1.b0 is not positive, read under the pm1.Z lock.
            // Otherwise offset stays unset and each call only moves deadline.
            if (this.offset == -9223372036854775807L) {
                boolean active;
                synchronized (pm1.Z) {
                    active = pm1.b0 > 0;
                }
                if (!active) {
                    this.offset = elapsedRealtime + delay;
                }
            }
            long limit = this.offset;
            // Example: a first failure at time 1000 with the counter at zero sets offset to 1200.
            // A failure at 1100 then sets deadline to 1150 and returns, while one at 1250 throws
            // the first exception.
            if (limit == -9223372036854775807L || elapsedRealtime < limit) {
                this.deadline = elapsedRealtime + 50;
                return;
            }
            Throwable first = (Exception) this.target;
            // Skips adding the saved exception to itself, which Throwable.addSuppressed rejects.
            if (first != exc) {
                first.addSuppressed(exc);
            }
            Throwable failure = (Exception) this.target;
            // State is cleared before the throw, so the next failure starts a fresh window with a
            // new first exception.
            reset();
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked exceptions unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void e(MessageDigest[] digests, long position, int length) throws IOException {
        FileChannel fileChannel = (FileChannel) this.target;
        // Maps length bytes read-only, starting at this reader's offset plus position, so position
        // is relative to the reader's range.
        MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, this.offset + position, length);
        buffer.load();
        for (MessageDigest messageDigest : digests) {
            // Rewinds before each digest because update() consumes the buffer; this way every
            // digest sees the same bytes.
            buffer.position(0);
            messageDigest.update(buffer);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
