package com.dalnevio.efolk;

/** Note 5 plays as note 1 does. */
class PlayCc5Listener extends PlayCc1Listener {
	PlayCc5Listener(main parentActivity) {
		super(parentActivity, R.raw.cc5);
	}
}
