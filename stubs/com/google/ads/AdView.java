package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner, which is not served here: a plain View that a layout
 * inflates. loadAd only keeps the request; no ad is fetched or shown.
 */
public class AdView extends View {
	private AdRequest request;

	/**
	 * Ad attributes are ignored here; the SDK's banner reads its settings from them.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	/** The last request given to loadAd, or null when none was. */
	public AdRequest getRequest() {
		return request;
	}
}
