/*
 * Uploads local images to Qiniu storage and reports their public URLs. A lazily created shared
 * instance holds the upload token, which is restored from preferences on construction or replaced
 * and saved through setQnTokenBean. uploadImage compresses the image with Tiny, puts the result
 * through the UploadManager, and hands the URL to the caller's callback.
 */
package com.system.miyoproject.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.system.baseapplibrary.BaseConfig;
import com.system.baseapplibrary.utils.FileUtils;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.bean.QiNiuToken;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.Date;

import org.json.JSONObject;

public class UploadManagerUtils {

    /**
     * When the system property named by BaseConfig.UPLOAD_HOST is set, uploads go over plain HTTP
     * to that single host; otherwise the SDK's default configuration is used.
     */
    private final UploadManager uploadManager = System.getProperty(BaseConfig.UPLOAD_HOST) == null ? new UploadManager()
            : new UploadManager(new Configuration.Builder().useHttps(false).zone(new FixedZone(new String[]{System.getProperty(BaseConfig.UPLOAD_HOST)})).build());
    private QiNiuToken qnTokenBean;
    private static UploadManagerUtils instance;

    public QiNiuToken getQnTokenBean() {
        return qnTokenBean;
    }

    public static UploadManagerUtils getInstance() {
        if (instance == null) {
            instance = new UploadManagerUtils();
        }
        return instance;
    }

    /**
     * Restores the token that setQnTokenBean saved as JSON under the "qiniu" preference. With
     * nothing saved, the token stays null and uploads are skipped.
     */
    public UploadManagerUtils() {
        String token = (String) SPUtils.get(MainApp.applicationContext, "qiniu", "");
        if (!TextUtils.isEmpty(token)) {
            Gson gson = new Gson();
            qnTokenBean = gson.fromJson(token, QiNiuToken.class);
        }
    }

    /**
     * Replaces the in-memory token and writes its JSON to the same preference, so a later process
     * start restores it.
     */
    public void setQnTokenBean(QiNiuToken token) {
        qnTokenBean = token;
        Gson gson = new Gson();
        String tokenstr = gson.toJson(token);
        SPUtils.put(MainApp.applicationContext, "qiniu", tokenstr);
    }

    /**
     * Without a token nothing happens, and the listener is never called.
     */
    public void uploadImage(final String localPath, final onStringCallBack listener) {
        if (qnTokenBean != null) {
            final String qn_token = qnTokenBean.getUpload_token();
            final String extensionName = FileUtils.getExtensionName(localPath);
            // The key is "image_", the base name from FileUtils, the current epoch milliseconds, a
            // dot and the extension, so uploads of one file made at different times get different
            // keys.
            final String fileName = "image_" + FileUtils.getFileNameForPath(FileUtils.getFileNameNoEx(localPath)) + new Date().getTime() + "." + extensionName;
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.quality = 50;
            Tiny.getInstance().source(localPath).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    String filePath = localPath;
                    // GIFs and images whose compression failed are uploaded from the original
                    // path; only other images use the compressed output.
                    if (!isSuccess || extensionName.equals("gif")) {
                        filePath = localPath;
                    } else {
                        filePath = outfile;
                    }

                    uploadManager.put(filePath, fileName, qn_token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject res) {
                            // On success the URL is the token's domain, a slash and the key, for
                            // example domain plus "/image_x123.jpg". On failure only a snackbar
                            // appears, and the listener is not called.
                            if (info.isOK()) {
                                String url = qnTokenBean.getDomain() + "/" + key;
                                listener.onStringListener(url);
                            } else {
                                ToastUtil.showSnack("图片上传服务器失败");
                            }
                        }
                    }, null);
                }
            });
        }
    }

    /**
     * Receives the public URL of a finished upload.
     */
    public interface onStringCallBack {
        void onStringListener(String url);
    }
}
