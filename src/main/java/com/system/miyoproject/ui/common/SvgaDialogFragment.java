/*
 * Plays an SVGA animation loaded from a URL inside a title-less dialog, showing it once and then
 * dismissing the dialog. Callers use setUrl(), which shows the dialog and stores the URL. When the
 * view is created later, onCreateView() inflates the layout, limits playback to one loop, captures
 * the context and calls loadAnimation(). loadAnimation() decodes the URL asynchronously and starts
 * playback when decoding completes. If the URL is null, empty or malformed, nothing is decoded and
 * the dialog stays open with no animation.
 */
package com.system.miyoproject.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.system.miyoproject.R;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SvgaDialogFragment extends DialogFragment {

    private SVGAImageView animationView;

    /**
     * Assigned in onCreateView() from getContext() just before loadAnimation() runs. The parser is
     * built from it, so loadAnimation() must come after this assignment.
     */
    public Context mContext;

    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * show() is called first, but the dialog's view is only created later, so the animation is
     * loaded from onCreateView() once animationView and mContext are set.
     */
    public void setUrl(String url, FragmentManager manager) {
        show(manager, "");
        this.url = url;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyMiddleDialogStyle2);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.svga_dialog, container);
        animationView = view.findViewById(R.id.svg);
        // A single loop means onFinished fires after one pass, which is what dismisses the dialog.
        animationView.setLoops(1);
        mContext = getContext();
        loadAnimation();
        return view;
    }

    //加载方式 从互联网
    private void loadAnimation() {
        SVGAParser svgaParser = new SVGAParser(mContext);
        // A null or empty url skips decoding entirely. No animation plays and no callback is set.
        if (!TextUtils.isEmpty(url)) {
            try {
                // Decoding runs asynchronously. onComplete later wraps the parsed entity in a
                // drawable, shows it and starts playback.
                svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {

                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        animationView.setImageDrawable(drawable);
                        animationView.startAnimation();
                        // The callback is attached right after startAnimation(). Its onFinished,
                        // reached after the one loop set in onCreateView(), dismisses the dialog.
                        animationView.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                //动画播放结束，取消
                                dismiss();
                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onStep(int frame, double percentage) {
                                // Writes the current frame number to standard output on every
                                // playback step.
                                System.out.println("=========" + frame + "=======================");
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }
}
