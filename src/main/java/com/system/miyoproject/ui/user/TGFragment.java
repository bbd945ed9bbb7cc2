/*
 * Shows the user's promotion page, built from user info stored as JSON under AppConfig.USERINFO:
 * the avatar, the user id as text, and a QR code that encodes the user id. The page has no
 * presenter, and its data callbacks are empty. One button saves the QR bitmap as a JPEG in a
 * folder on external storage and asks the media scanner to index it. The other button copies the
 * user id to the clipboard.
 */
package com.system.miyoproject.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SPUtils;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.AppConfig;
import com.system.miyoproject.R;
import com.system.miyoproject.bean.UserInfoBean;
import com.system.miyoproject.utils.ZXingUtils;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This path is registered with ARouter, so other screens can create this fragment by path instead
 * of by class.
 */
@Route(path = "/Mmiyo/yqcode")
public class TGFragment extends MVPBaseFragment {

  @BindView(R.id.titleBar)
  TitleBarView titleBar;
  /**
   * Created in initDatas and reused when the save button is clicked.
   */
  private Bitmap bitmap;
  /**
   * Parsed from preferences in initDatas. The copy button reads its user id.
   */
  private UserInfoBean userInfo;
  @BindView(R.id.iv_code)
  ImageView iv_code;
  @BindView(R.id.iv_head)
  SimpleDraweeView iv_head;
  @BindView(R.id.tv_userid)
  TextView tv_userid;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_tg;
  }

  @Override
  protected MVPBasePresenter createPresenter() {
    // Returning null means there is no presenter. All data on this page comes from stored
    // preferences.
    return null;
  }

  @Override
  protected void init() {
  }

  @Override
  protected void withData(String method, Object res) {
  }

  @Override
  protected void refreshData(String method, Object res) {
  }

  @Override
  protected void initDatas() {
    titleBar.setTitleMainText("推广").setLeftTextDrawable(R.mipmap.ic_back)
            .setOnLeftTextClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                pop();
              }
            });

    // SPUtils.get is called with a default of empty text, and the cast to String assumes the
    // stored value under this key is text.
    userInfo = GsonUtil.GsonToBean((String) SPUtils.get(getContext(), AppConfig.USERINFO, ""), UserInfoBean.class);

    iv_head.setImageURI(userInfo.getHeader_img());

    // The QR code encodes only the user id string and is square, 158 dp on each side, converted to
    // pixels.
    bitmap = ZXingUtils.createQRImage(userInfo.getUser_id(), SizeUtil.dp2px(158), SizeUtil.dp2px(158));

    iv_code.setImageBitmap(bitmap);

    tv_userid.setText(userInfo.getUser_id());
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void onFaild() {

  }

  @OnClick({R.id.save_code, R.id.tv_save})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.save_code:
        // The status code returned by saveImageToGallery is not used here.
        saveImageToGallery(bitmap);
        break;
      case R.id.tv_save:
        // The clipboard entry is plain text labelled "Label" and holds only the user id.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", userInfo.getUser_id()));
        ToastUtil.showSnack("复制到剪切板成功！");
        break;
    }
  }

  /**
   * 保存图片到图库
   *
   * @param bmp
   * @return 2保存成功，-1失败
   */
  public int saveImageToGallery(Bitmap bmp) {
    // 首先保存图片
    String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
    // The folder sits directly under the external storage root. mkdirs also creates any missing
    // parent folders.
    File appDir = new File(sdCard, "erweima16");
    if (!appDir.exists()) {
      appDir.mkdirs();
    }
    long millis = System.currentTimeMillis();
    SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH-mm-ss");
    String date = sdf.format(new Date(millis));
    // The name comes from the time down to the second, e.g. "2020-01-02 13-04-05.jpg". Two saves
    // in the same second write to the same file.
    String fileName = date + ".jpg";
    File file = new File(appDir, fileName);
    FileOutputStream fos = null;
    boolean isSaveSuccess = false;
    try {
      fos = new FileOutputStream(file);
      // A JPEG quality of 100 is the highest setting the compressor accepts.
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      // The data is flushed before the scan broadcast so that the scanner reads a complete file.
      fos.flush();
      isSaveSuccess = true;
      // 通知图库更新
      Intent scannerIntent = new Intent(
              Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file
              .getPath())));
      // Tells the media scanner about this one file, so the image appears in gallery apps without
      // waiting for a full rescan.
      getActivity().sendBroadcast(scannerIntent);
      ToastUtil.showSnack("保存成功！");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      // An error returns -1 at once. The finally block still closes the stream.
      return -1;
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    } finally {
      // fos stays null when the FileOutputStream constructor fails, so there is nothing to close
      // in that case.
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    if (isSaveSuccess) {
      return 2;
    } else {
      return -1;
    }
  }
}
