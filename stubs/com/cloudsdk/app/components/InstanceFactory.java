// Stand-in for the cloud SDK's component factory (outside code that can't be had here).
package com.cloudsdk.app.components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
