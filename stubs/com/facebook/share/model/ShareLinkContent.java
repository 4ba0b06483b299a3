package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for the Facebook SDK's link content. */
public class ShareLinkContent {
	/**
	 * Fields are public in this stub; the Facebook SDK's class keeps them private behind getters
	 * such as getContentTitle.
	 */
	public final String contentTitle;
	public final String contentDescription;
	public final Uri contentUrl;
	public final Uri imageUrl;

	private ShareLinkContent(Builder b) {
		contentTitle = b.contentTitle;
		contentDescription = b.contentDescription;
		contentUrl = b.contentUrl;
		imageUrl = b.imageUrl;
	}

	public static class Builder {
		private String contentTitle;
		private String contentDescription;
		private Uri contentUrl;
		private Uri imageUrl;

		public Builder setContentTitle(String title) {
			contentTitle = title;
			return this;
		}

		public Builder setContentDescription(String description) {
			contentDescription = description;
			return this;
		}

		public Builder setContentUrl(Uri url) {
			contentUrl = url;
			return this;
		}

		public Builder setImageUrl(Uri url) {
			imageUrl = url;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
