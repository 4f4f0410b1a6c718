package com.dalnevio.efolk;

/** Note 3 plays as note 1 does. */
class PlayCc3Listener extends PlayCc1Listener {
	PlayCc3Listener(main parentActivity) {
		super(parentActivity, R.raw.cc3);
	}
}
