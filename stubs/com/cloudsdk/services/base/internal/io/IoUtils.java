// Stand-in for the cloud SDK's I/O helpers (outside code that can't be had here).
package com.cloudsdk.services.base.internal.io;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    /**
     * Closes the stream if there is one, ignoring a failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
