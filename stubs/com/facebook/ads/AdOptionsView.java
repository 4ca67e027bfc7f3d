// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): a plain view in place of the ad-choices button.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Both ad arguments are ignored; the real view draws that ad's choices icon.
        super(context);
    }
}
