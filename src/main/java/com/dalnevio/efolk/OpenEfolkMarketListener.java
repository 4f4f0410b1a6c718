/*
 * Starts a VIEW intent for this app's own market: listing through main on each click; MainTest
 * reaches it from the rate view.
 */
package com.dalnevio.efolk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenEfolkMarketListener implements View.OnClickListener {
	final main mainActivity;

	OpenEfolkMarketListener(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onClick(View view) {
		mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalnevio.efolk")));
	}
}
