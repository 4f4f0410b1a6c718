/*
 * Starts a SENDTO intent with a mailto: URI through main on click, so only mail apps are offered
 * and the address comes filled in.
 */
package com.dalnevio.efolk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SendEmailClickListener implements View.OnClickListener {
	final main mainActivity;

	SendEmailClickListener(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onClick(View view) {
		mainActivity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@dalnevio.example")));
	}
}
