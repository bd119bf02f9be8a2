// Stand-in for the Facebook SDK's photo content: it holds the last photo added.
package com.facebook.share.model;

public class SharePhotoContent {
    public SharePhoto photo;

    public static class Builder {
        private final SharePhotoContent content = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            content.photo = photo;
            return this;
        }

        public SharePhotoContent build() {
            return content;
        }
    }
}
