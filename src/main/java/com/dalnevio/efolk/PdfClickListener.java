/*
 * Opens the tablature PDF in whichever app handles PDFs, through main's startActivity.
 */
package com.dalnevio.efolk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class PdfClickListener implements View.OnClickListener {
	final main mainActivity;

	PdfClickListener(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onClick(View view) {
		// main copies the tablature book here on the first run.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.fromFile turns the fixed path into a file: URI, and setting the MIME type with it
		// lets the system find a PDF viewer.
		intent.setDataAndType(Uri.fromFile(new File("/sdcard/DalneVio/EFolk/efolktablature.pdf")), "application/pdf");
		mainActivity.startActivity(intent);
	}
}
