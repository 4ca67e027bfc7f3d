// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): banner sizes.
package com.facebook.ads;

/**
 * Only the 50 dp banner exists here; the real class has more sizes.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
