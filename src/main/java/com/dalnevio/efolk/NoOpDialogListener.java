package com.dalnevio.efolk;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final AboutButtonClickListener listener;

	NoOpDialogListener(AboutButtonClickListener listener) {
		this.listener = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do: the dialog closes by itself.
	}
}
