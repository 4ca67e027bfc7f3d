/*
 * Wraps an image URL and the stream read from it. fromUrl turns text into a downloader or null,
 * closeStream closes a stream while keeping an earlier error as the one reported, and close
 * releases whatever stream is current.
 */
package app.messaging.push;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class ImageDownloader implements Closeable {
    public final URL url;
    /**
     * Volatile so close, possibly on another thread, sees the most recently assigned stream.
     */
    public volatile InputStream inputStream;
    public Task<Bitmap> bitmapRequest;

    public ImageDownloader(URL url) {
        this.url = url;
    }

    // Closes the stream; a failure while closing is attached to the pending exception, if any.
    public static void closeStream(Throwable e, InputStream stream) throws IOException {
        // Close failures are caught as any Throwable here; only when no error is pending can
        // close's IOException reach the caller.
        if (e != null) {
            try {
                stream.close();
                return;
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
                return;
            }
        }
        stream.close();
    }

    public static ImageDownloader fromUrl(String urlString) {
        // Null or empty text gives null without logging; malformed text logs a warning and also
        // gives null.
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }

        try {
            return new ImageDownloader(new URL(urlString));
        } catch (MalformedURLException e) {
            Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + urlString);
            return null;
        }
    }

    @Override
    public final void close() {
        // Errors raised while closing are not rethrown from close.
        IOUtils.closeQuietly(this.inputStream);
    }
}
