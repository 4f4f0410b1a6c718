package com.dalnevio.efolk;

/** Note 4 ends as note 1 does. */
class ReplayCompletionListener4 extends ReplayCompletionListener1 {
	ReplayCompletionListener4(main parentActivity) {
		super(parentActivity);
	}
}
