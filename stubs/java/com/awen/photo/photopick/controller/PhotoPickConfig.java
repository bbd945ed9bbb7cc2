// Stand-in for Awent's PhotoPick-Master (com.awen.photo), which no registry here serves. Written from
// the app's calls (new PhotoPickConfig.Builder(activity)...setOnPhotoResultCallback(..).build()),
// not from the library's source.
//
// What it does: build() starts the system's ACTION_GET_CONTENT image chooser (or, failing that,
// ACTION_PICK on the media store) with startActivityForResult, if some Activity can handle it; if none
// can, it does nothing. A headless fragment that it adds to the (Fragment)Activity starts the chooser
// and receives the result.
// Content URIs are copied into <cache dir>/photopick so the callback gets real file paths; at most
// maxPickSize paths are returned, and the callback is not called when nothing was chosen.
// What it does not do: there is no gallery grid of its own, no camera tile, no cropping and no
// column count, so showCamera, clipPhoto and spanCount are accepted and ignored. showGif(false) only
// asks the chooser to hide GIFs (EXTRA_MIME_TYPES); choosers may ignore that.
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.MimeTypeMap;

import com.awen.photo.photopick.bean.PhotoResultBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickConfig {

    /** Multi-pick from the gallery; how many is set with maxPickSize. */
    public static final int MODE_MULTIP_PICK = 1;

    /** Fits FragmentActivity's 16-bit request code limit. */
    private static final int REQUEST_CODE = 0x7A51;

    private PhotoPickConfig() {
    }

    /** Starts the chooser for its pick and hands the chosen photos to the callback; then removes itself. */
    public static class PickFragment extends Fragment {
        private int maxPickSize;
        private Builder.OnPhotoResultCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : resultUris(data)) {
                if (paths.size() >= maxPickSize) {
                    break;
                }
                String path = toLocalPath(getActivity(), uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            if (!paths.isEmpty()) {
                callback.onResult(new PhotoResultBean(paths));
            }
        }
    }

    private static List<Uri> resultUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private static String toLocalPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        File dir = new File(context.getCacheDir(), "photopick");
        File out = null;
        try {
            String ext = extensionOf(resolver, uri);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            out = File.createTempFile("pick_", "." + (ext == null ? "jpg" : ext), dir);
            try (InputStream in = resolver.openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("No stream for " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            if (out != null) {
                out.delete();
            }
            return null;
        }
    }

    /** The file extension for the URI's MIME type, or null if the provider does not say. */
    private static String extensionOf(ContentResolver resolver, Uri uri) {
        try {
            String mime = resolver.getType(uri);
            return mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static class Builder {

        /** Receives the chosen photos. */
        public interface OnPhotoResultCallback {
            void onResult(PhotoResultBean result);
        }

        private final Activity activity;
        private int maxPickSize = 1;
        private boolean showGif = true;
        private OnPhotoResultCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Only MODE_MULTIP_PICK exists; the count comes from maxPickSize. */
        public Builder pickMode(int mode) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = Math.max(1, maxPickSize);
            return this;
        }

        /** Ignored: there is no camera tile. */
        public Builder showCamera(boolean showCamera) {
            return this;
        }

        /** Ignored: there is no cropping. */
        public Builder clipPhoto(boolean clipPhoto) {
            return this;
        }

        /** Ignored: the system chooser lays itself out. */
        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder showGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public Builder setOnPhotoResultCallback(OnPhotoResultCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Starts the system image chooser, if there is one; see the file comment. */
        public PhotoPickConfig build() {
            if (activity == null) {
                return new PhotoPickConfig();
            }
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            if (maxPickSize > 1) {
                getContent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            if (!showGif) {
                getContent.putExtra(Intent.EXTRA_MIME_TYPES,
                        new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
            }
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            PackageManager pm = activity.getPackageManager();
            Intent intent = getContent.resolveActivity(pm) != null ? getContent
                    : pick.resolveActivity(pm) != null ? pick : null;
            if (intent != null) {
                PickFragment receiver = new PickFragment();
                receiver.maxPickSize = maxPickSize;
                receiver.callback = callback;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(receiver, null).commitNow();
                receiver.startActivityForResult(intent, REQUEST_CODE);
            }
            return new PhotoPickConfig();
        }
    }
}
