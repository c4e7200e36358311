// Stand-in for the StartApp ad SDK's set-up call: an ad service is not rebuilt here, so this sets
// up nothing and reaches no network.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
