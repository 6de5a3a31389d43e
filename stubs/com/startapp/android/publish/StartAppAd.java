// Stand-in for the StartApp ad service: the ad network is not rebuilt here, so there is no ad.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	/**
	 * Logs only, where StartApp shows an ad.
	 */
	public void showAd() {
		Log.i("StartAppAd", "no ad network: no ad to show");
	}
}
