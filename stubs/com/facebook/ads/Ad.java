// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): any ad that a listener is told about.
package com.facebook.ads;

/**
 * Unlike the real interface, it declares no methods, not even destroy.
 */
public interface Ad {
}
