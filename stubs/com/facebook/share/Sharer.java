// Stand-in for the Facebook SDK (a sign-in and sharing service, served only as AARs): a share's
// success.
package com.facebook.share;

public interface Sharer {
	class Result {
		private final String postId;

		public Result(String postId) {
			this.postId = postId;
		}

		public String getPostId() {
			return postId;
		}
	}
}
