package com.dalnevio.efolk;

/** Note 3 ends as note 1 does. */
class ReplayCompletionListener3 extends ReplayCompletionListener1 {
	ReplayCompletionListener3(main parentActivity) {
		super(parentActivity);
	}
}
