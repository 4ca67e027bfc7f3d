// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): a banner that loads nothing visible.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
