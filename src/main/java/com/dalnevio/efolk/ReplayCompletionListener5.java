package com.dalnevio.efolk;

/** Note 5 ends as note 1 does. */
class ReplayCompletionListener5 extends ReplayCompletionListener1 {
	ReplayCompletionListener5(main parentActivity) {
		super(parentActivity);
	}
}
