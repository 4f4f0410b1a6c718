package com.dalnevio.efolk;

/** Note 6 plays as note 1 does. */
class PlayCc6Listener extends PlayCc1Listener {
	PlayCc6Listener(main parentActivity) {
		super(parentActivity, R.raw.cc6);
	}
}
