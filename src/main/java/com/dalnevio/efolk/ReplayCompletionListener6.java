package com.dalnevio.efolk;

/** Note 6 ends as note 1 does. */
class ReplayCompletionListener6 extends ReplayCompletionListener1 {
	ReplayCompletionListener6(main parentActivity) {
		super(parentActivity);
	}
}
