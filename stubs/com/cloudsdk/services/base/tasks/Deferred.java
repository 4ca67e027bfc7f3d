// Stand-in for the cloud SDK's pending-result type (outside code that can't be had here); nothing
// here calls its members.
package com.cloudsdk.services.base.tasks;

public interface Deferred<T> {
}
