/*
 * Starts a VIEW intent for the site's http address through main on each click, so the system
 * chooses a browser.
 */
package com.dalnevio.efolk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenWebsiteClickListener implements View.OnClickListener {
	final main mainActivity;

	OpenWebsiteClickListener(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onClick(View view) {
		mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dalnevio.example")));
	}
}
