package com.dalnevio.efolk;

/** Note 2 ends as note 1 does. */
class ReplayCompletionListener2 extends ReplayCompletionListener1 {
	ReplayCompletionListener2(main parentActivity) {
		super(parentActivity);
	}
}
