// Stands in for ShareSDK's Platform: a place to share to, with the content shared there.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;

    public abstract String getName();

    /** The content to share, kept by key ("title", "titleUrl", "text", "url", "imageUrl", "site", "siteUrl", "shareType"). */
    public static class ShareParams {
        private final Map<String, Object> values = new HashMap<>();

        public Object get(String key) {
            return values.get(key);
        }

        public void set(String key, Object value) {
            values.put(key, value);
        }

        public void setShareType(int shareType) {
            set("shareType", shareType);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public void setText(String text) {
            set("text", text);
        }

        public void setUrl(String url) {
            set("url", url);
        }

        public void setImageUrl(String imageUrl) {
            set("imageUrl", imageUrl);
        }
    }
}
