/*
 * Parses the injected url into a URL, decodes the animation from it in the background with
 * SVGAParser, and hands the result to the player view. The player plays it once, and its
 * onFinished callback ends the activity. An empty or malformed url, or a failed decode, shows a
 * snack message and finishes at once. The decode callbacks and onDestroy check whether the
 * activity is already closing, so a late decode never restarts a player that is being torn down.
 */
package com.system.miyoproject.ui.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.system.baseapplibrary.base.MVPBaseActivity;
import com.system.baseapplibrary.base.MVPBasePresenter;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plays a mount's SVGA animation from url once ("试驾"); closes when it ends or on a tap.
 */
@Route(path = "/svg/animail")
public class AnimationFromNetworkActivity extends MVPBaseActivity {

    @Autowired(name = "filename")
    public String filename;
    @Autowired(name = "name")
    public String name;
    /**
     * Address of the .svga resource; loadAnimation ends the screen when this is empty or not a
     * valid URL.
     */
    @Autowired(name = "url")
    public String url;

    /**
     * Assigned by the ButterKnife binding and nulled when it unbinds, which is why the decode
     * callback checks it for null.
     */
    @BindView(R.id.svg)
    SVGAImageView svg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_animation_from_network;
    }

    @Override
    public int getThemeResId() {
        return R.style.BlueTheme;
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter is created: this screen makes no server calls of its own, only the
        // SVGAParser decode.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // One loop, so onFinished() comes and closes the screen.
        svg.setLoops(1);
        svg.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                finish();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        // The callback is attached first, so it is already in place when the decode completes and
        // playback begins.
        loadAnimation();
    }

    /**
     * Validates url, then decodes it asynchronously. For example, "abc" throws
     * MalformedURLException, animationUrl stays null, and the user sees the message and the screen
     * closes without the parser ever running.
     */
    private void loadAnimation() {
        URL animationUrl = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                animationUrl = new URL(url);
            } catch (MalformedURLException e) {
                // Set to null so the single null check below covers both the empty and the
                // malformed case.
                animationUrl = null;
            }
        }
        if (animationUrl == null) {
            showMessage("动画地址无效");
            finish();
            return;
        }
        new SVGAParser(this).decodeFromURL(animationUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The decode may finish after the screen was closed.
                if (svg == null || isFinishing()) {
                    return;
                }
                // The decoded entity must be set before startAnimation, or the player has nothing
                // to play.
                svg.setVideoItem(videoItem);
                svg.startAnimation();
            }

            @Override
            public void onError() {
                // The screen is already closing (for example after a tap), so the message and a
                // second finish() are skipped.
                if (isFinishing()) {
                    return;
                }
                showMessage("动画加载失败");
                finish();
            }
        });
    }

    /**
     * A tap on the player skips the rest of the animation.
     */
    @OnClick(R.id.svg)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    protected void withData(String action, Object data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    protected void onDestroy() {
        // svg is null if the views were already unbound. The callback is detached before stopping,
        // so nothing from the player reaches this activity while it is destroyed.
        if (svg != null) {
            svg.setCallback(null);
            svg.stopAnimation();
        }
        super.onDestroy();
    }
}
