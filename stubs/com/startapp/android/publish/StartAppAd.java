// Stand-in for the StartApp ad SDK's ad object: it shows no splash and no ad, and loads nothing.
// It keeps no context, since MainActivity builds it before the activity has one.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public void showAd() {
    }

    public void loadAd() {
    }
}
