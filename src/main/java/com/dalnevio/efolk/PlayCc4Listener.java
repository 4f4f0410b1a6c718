package com.dalnevio.efolk;

/** Note 4 plays as note 1 does. */
class PlayCc4Listener extends PlayCc1Listener {
	PlayCc4Listener(main parentActivity) {
		super(parentActivity, R.raw.cc4);
	}
}
