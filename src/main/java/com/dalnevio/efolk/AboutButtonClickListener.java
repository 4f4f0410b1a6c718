/*
 * Shows a dialog on click, titled with the app name and holding the aabout string, with the app
 * icon and one OK button.
 */
package com.dalnevio.efolk;

import android.app.AlertDialog;
import android.view.View;

class AboutButtonClickListener implements View.OnClickListener {
 AboutButtonClickListener(main parentActivity) {
  mainActivity = parentActivity;
 }

 public void onClick(View view) {
  AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
  builder.setTitle(R.string.app_name);
  builder.setMessage(mainActivity.getString(R.string.aabout));
  builder.setPositiveButton("OK", new NoOpDialogListener(this));
  builder.setIcon(R.drawable.icon);
  builder.show();
 }

 /**
  * Serves as both the dialog's context and the source of its message string.
  */
 final main mainActivity;
}
