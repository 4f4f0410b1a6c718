package com.dalnevio.efolk;

import android.view.View;

class SaveCheckBoxListener implements View.OnClickListener {
	final main mainActivity;

	SaveCheckBoxListener(main parentActivity) {
		mainActivity = parentActivity;
	}

	public void onClick(View view) {
		// lessonActivity reads CheckBoxValue to load the lessons from the assets or from the web.
		mainActivity.preferencesEditor.putBoolean("CheckBoxValue", mainActivity.lessonCheckBox.isChecked());
		mainActivity.preferencesEditor.commit();
	}
}
