package com.dalnevio.efolk;

/** Note 2 plays as note 1 does. */
class PlayCc2Listener extends PlayCc1Listener {
	PlayCc2Listener(main parentActivity) {
		super(parentActivity, R.raw.cc2);
	}
}
