// Stand-in for the cloud SDK's suppressed-exception helper (outside code that can't be had here).
package com.cloudsdk.services.base.internal.io;

public class ThrowableCompat {
    public static final ThrowableCompat strategy = new ThrowableCompat();

    public void addSuppressed(Throwable target, Throwable suppressed) {
        target.addSuppressed(suppressed);
    }
}
