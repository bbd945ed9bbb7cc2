// Stand-in for Awent's PhotoPick-Master (com.awen.photo), which no registry here serves. Written from
// the app's calls (new PhotoPagerConfig.Builder(activity).setBigImageUrls(..)...build()), not from
// the library's source.
//
// What it does: build() opens the image at setPosition(..) (from the big URLs, else the small ones)
// with an ACTION_VIEW intent, typed image/* and falling back to an untyped one (a browser, for http
// URLs), if some Activity can handle it; otherwise it does nothing. Plain paths become file URIs.
// What it does not do: there is no pager of its own, so only that one image is shown, with no
// swiping, no save button (setSavaImage) and no open/close animation (setOpenDownAnimate).
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class PhotoPagerConfig {

    private PhotoPagerConfig() {
    }

    public static class Builder {

        private final Activity activity;
        private ArrayList<String> bigImageUrls;
        private ArrayList<String> smallImageUrls;
        private int position;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> bigImageUrls) {
            this.bigImageUrls = bigImageUrls;
            return this;
        }

        public Builder setSmallImageUrls(ArrayList<String> smallImageUrls) {
            this.smallImageUrls = smallImageUrls;
            return this;
        }

        /** Ignored: there is no save button. (The spelling is the one the app calls.) */
        public Builder setSavaImage(boolean savaImage) {
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /** Ignored: there is no animation. */
        public Builder setOpenDownAnimate(boolean openDownAnimate) {
            return this;
        }

        /** Views the image at the position; see the file comment. */
        public PhotoPagerConfig build() {
            String url = urlAt(bigImageUrls);
            if (url == null) {
                url = urlAt(smallImageUrls);
            }
            if (activity == null || url == null) {
                return new PhotoPagerConfig();
            }
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(url));
            }
            PackageManager pm = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(pm) == null) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            if (intent.resolveActivity(pm) != null) {
                try {
                    activity.startActivity(intent);
                } catch (RuntimeException e) {
                    // For example FileUriExposedException for a file URI: nothing is shown.
                }
            }
            return new PhotoPagerConfig();
        }

        private String urlAt(ArrayList<String> urls) {
            if (urls == null || position < 0 || position >= urls.size()) {
                return null;
            }
            String url = urls.get(position);
            return url == null || url.isEmpty() ? null : url;
        }
    }
}
