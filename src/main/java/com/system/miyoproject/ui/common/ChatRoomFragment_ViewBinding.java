/*
 * Binds the chat room fragment's layout views into its fields and attaches click handlers, all in
 * the constructor, which must run on the UI thread with the inflated root as source. Every
 * clickable view routes through its own debouncing listener to the fragment's single onClick
 * method. This holds whether or not the view also fills a fragment field, and each such view is
 * also kept in a private field here. unbind reverses this: it nulls the fragment's view fields,
 * then detaches each stored listener, and it may be called only once per binding.
 */
package com.system.miyoproject.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.system.miyoproject.R;
import com.system.miyoproject.views.CusDragFloatActionButton;
import com.system.miyoproject.views.CustomViewPager;

/**
 * Implements Unbinder so the owner can release every binding made here through one unbind call.
 */
public class ChatRoomFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null and uses that null to reject a second call.
     */
    private ChatRoomFragment target;
    /**
     * These 24 fields hold each view that gets a click listener, including those with no matching
     * fragment field, so unbind can still reach them to remove the listeners.
     */
    private View ivHeadView;
    private View reMenuView;
    private View tvDdView;
    private View ivBqView;
    private View ivMusicView;
    private View tvPdView;
    private View tvJsView;
    private View icGzView;
    private View ivGiftView;
    private View ivMacView;
    private View ivVoiceView;
    private View llUserlistView;
    private View tvSmView;
    private View headWearView;
    private View ivLongzhuView;
    private View marqueeView;
    private View ivBackView;
    private View tvSendView;
    private View ivMessageView;
    private View ivRankView;
    private View ivMoreView;
    private View ivJdView;
    private View llNumberView;
    private View ivRoomView;

    /**
     * The parameter is final because every anonymous listener captures it; the listeners call
     * onClick on this captured reference, not on the field, so they keep the fragment reachable
     * until unbind removes them from their views.
     */
    @UiThread
    public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is found once, then cast for the fragment
        // field, stored here and given its listener.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source, putting
        // this description in the message, so a layout lacking iv_head fails at bind time rather
        // than later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
        // castView throws if the found view is not a RelativeLayout or a subclass of it, so the
        // layout element's type must match this class.
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RelativeLayout.class);
        ivHeadView = view;
        // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the
        // view's message queue has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onClick with the clicked view,
                // and that argument is the only thing telling the click sources apart.
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call, which throws on a missing id
        // or a wrong type just like the two-step path above.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SimpleDraweeView.class);
        target.iv_dialog_head = Utils.findRequiredViewAsType(source, R.id.iv_dialog_head, "field 'iv_dialog_head'", ImageView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", SimpleDraweeView.class);
        target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", RecyclerView.class);
        target.mlist_chat = Utils.findRequiredViewAsType(source, R.id.mlist_chat, "field 'mlist_chat'", RecyclerView.class);
        // Id and field differ here (viewpager against mViewPager); the description string names
        // the field, so an error message points at mViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
        // re_menu follows the same find, cast, store, listen sequence as iv_head; keeping the view
        // in reMenuView is what lets unbind reach it.
        view = Utils.findRequiredView(source, R.id.re_menu, "field 're_menu' and method 'onClick'");
        target.re_menu = Utils.castView(view, R.id.re_menu, "field 're_menu'", RelativeLayout.class);
        reMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dd, "field 'tv_dd' and method 'onClick'");
        target.tv_dd = Utils.castView(view, R.id.tv_dd, "field 'tv_dd'", TextView.class);
        tvDdView = view;
        // setOnClickListener also marks the view clickable, so these TextViews react to taps even
        // if the layout does not declare them clickable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_statue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tv_statue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_bq, "field 'iv_bq' and method 'onClick'");
        target.iv_bq = Utils.castView(view, R.id.iv_bq, "field 'iv_bq'", ImageView.class);
        ivBqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_music, "field 'iv_music' and method 'onClick'");
        target.iv_music = Utils.castView(view, R.id.iv_music, "field 'iv_music'", ImageView.class);
        ivMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pd, "field 'tv_pd' and method 'onClick'");
        target.tv_pd = Utils.castView(view, R.id.tv_pd, "field 'tv_pd'", TextView.class);
        tvPdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_js, "field 'tv_js' and method 'onClick'");
        target.tv_js = Utils.castView(view, R.id.tv_js, "field 'tv_js'", TextView.class);
        tvJsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These ten views get no listener; the fragment only uses them through its fields, and
        // unbind just nulls them.
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        target.iv_dialog_number = Utils.findRequiredViewAsType(source, R.id.iv_dialog_number, "field 'iv_dialog_number'", ImageView.class);
        target.tv_room_number = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tv_room_number'", TextView.class);
        target.tv_room_name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tv_room_name'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_join_name = Utils.findRequiredViewAsType(source, R.id.tv_join_name, "field 'tv_join_name'", TextView.class);
        target.ed_message = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'ed_message'", EditText.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.ll_ed = Utils.findRequiredViewAsType(source, R.id.ll_ed, "field 'll_ed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ic_gz, "field 'ic_gz' and method 'onClick'");
        target.ic_gz = Utils.castView(view, R.id.ic_gz, "field 'ic_gz'", ImageView.class);
        icGzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onClick'");
        target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
        ivGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // svgaImageView is found through the id svg and must be an SVGAImageView from the SVGA
        // player library, or castView throws.
        target.microphone_layout = Utils.findRequiredViewAsType(source, R.id.microphone_layout, "field 'microphone_layout'", RelativeLayout.class);
        target.re_jy_dialog = Utils.findRequiredViewAsType(source, R.id.re_jy_dialog, "field 're_jy_dialog'", RelativeLayout.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svg, "field 'svgaImageView'", SVGAImageView.class);
        target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_mac, "field 'iv_mac' and method 'onClick'");
        target.iv_mac = Utils.castView(view, R.id.iv_mac, "field 'iv_mac'", ImageView.class);
        ivMacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onClick'");
        target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        ivVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_userlist must be a RadiusLinearLayout; a plain LinearLayout in the layout would make
        // castView throw here.
        view = Utils.findRequiredView(source, R.id.ll_userlist, "field 'll_userlist' and method 'onClick'");
        target.ll_userlist = Utils.castView(view, R.id.ll_userlist, "field 'll_userlist'", RadiusLinearLayout.class);
        llUserlistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_background and iv_user are Fresco SimpleDraweeViews; these five fields get no
        // listener.
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", SimpleDraweeView.class);
        target.re_qf_gg = Utils.findRequiredViewAsType(source, R.id.re_qf_gg, "field 're_qf_gg'", RelativeLayout.class);
        target.tv_gift_number = Utils.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'tv_gift_number'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sm, "field 'tv_sm' and method 'onClick'");
        target.tv_sm = Utils.castView(view, R.id.tv_sm, "field 'tv_sm'", TextView.class);
        tvSmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_touser = Utils.findRequiredViewAsType(source, R.id.tv_touser, "field 'tv_touser'", TextView.class);
        target.iv_touser = Utils.findRequiredViewAsType(source, R.id.iv_touser, "field 'iv_touser'", SimpleDraweeView.class);
        target.iv_gifts = Utils.findRequiredViewAsType(source, R.id.iv_gifts, "field 'iv_gifts'", SimpleDraweeView.class);
        // head_wear is a SimpleDraweeView that is both a fragment field and a click source.
        view = Utils.findRequiredView(source, R.id.head_wear, "field 'head_wear' and method 'onClick'");
        target.head_wear = Utils.castView(view, R.id.head_wear, "field 'head_wear'", SimpleDraweeView.class);
        headWearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", SimpleDraweeView.class);
        // iv_longzhu must be the app's CusDragFloatActionButton; its clicks go through the same
        // debounced onClick as the rest.
        view = Utils.findRequiredView(source, R.id.iv_longzhu, "field 'iv_longzhu' and method 'onClick'");
        target.iv_longzhu = Utils.castView(view, R.id.iv_longzhu, "field 'iv_longzhu'", CusDragFloatActionButton.class);
        ivLongzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Id tv_notification feeds two different fields that share the name marqueeView, one on
        // the fragment and one in this binding.
        view = Utils.findRequiredView(source, R.id.tv_notification, "field 'marqueeView' and method 'onClick'");
        target.marqueeView = Utils.castView(view, R.id.tv_notification, "field 'marqueeView'", TextView.class);
        marqueeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views are click sources only: no fragment field receives them, so the
        // description names just the method, and the stored field is this binding's only reference
        // to each.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClick'");
        ivRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jd, "method 'onClick'");
        ivJdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number, "method 'onClick'");
        llNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last listener bound; unbind clears these 24 views in the same order they are bound here.
        view = Utils.findRequiredView(source, R.id.iv_room, "method 'onClick'");
        ivRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local and nulls it before clearing, so a second call sees null
        // and throws instead of clearing twice.
        ChatRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 47 view fields on the fragment so it holds no references into the released
        // view hierarchy; any fragment code that reads them afterwards gets null.
        target.iv_head = null;
        target.iv = null;
        target.iv_dialog_head = null;
        target.iv_add = null;
        target.mlist = null;
        target.mlist_chat = null;
        target.mViewPager = null;
        target.re_menu = null;
        target.tv_dd = null;
        target.tv_statue = null;
        target.iv_bq = null;
        target.iv_music = null;
        target.tv_pd = null;
        target.tv_js = null;
        target.tv_id = null;
        target.tv_hot = null;
        target.iv_dialog_number = null;
        target.tv_room_number = null;
        target.tv_room_name = null;
        target.tv_name = null;
        target.tv_join_name = null;
        target.ed_message = null;
        target.frame = null;
        target.ll_ed = null;
        target.ic_gz = null;
        target.iv_gift = null;
        target.microphone_layout = null;
        target.re_jy_dialog = null;
        target.svgaImageView = null;
        target.ed_title = null;
        target.iv_mac = null;
        target.tv_gg = null;
        target.iv_voice = null;
        target.ll_userlist = null;
        target.iv_background = null;
        target.iv_user = null;
        target.re_qf_gg = null;
        target.tv_gift_number = null;
        target.tv_user = null;
        target.tv_sm = null;
        target.tv_touser = null;
        target.iv_touser = null;
        target.iv_gifts = null;
        target.head_wear = null;
        target.gif = null;
        target.iv_longzhu = null;
        target.marqueeView = null;

        // Removing each listener breaks the chain from view to listener to fragment, because the
        // listeners hold the captured fragment rather than the nulled field; the stored view is
        // then dropped as well.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        reMenuView.setOnClickListener(null);
        reMenuView = null;
        tvDdView.setOnClickListener(null);
        tvDdView = null;
        ivBqView.setOnClickListener(null);
        ivBqView = null;
        ivMusicView.setOnClickListener(null);
        ivMusicView = null;
        tvPdView.setOnClickListener(null);
        tvPdView = null;
        tvJsView.setOnClickListener(null);
        tvJsView = null;
        icGzView.setOnClickListener(null);
        icGzView = null;
        ivGiftView.setOnClickListener(null);
        ivGiftView = null;
        ivMacView.setOnClickListener(null);
        ivMacView = null;
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;
        llUserlistView.setOnClickListener(null);
        llUserlistView = null;
        tvSmView.setOnClickListener(null);
        tvSmView = null;
        headWearView.setOnClickListener(null);
        headWearView = null;
        ivLongzhuView.setOnClickListener(null);
        ivLongzhuView = null;
        // This is the binding's own marqueeView, separate from the fragment field of the same name
        // nulled above.
        marqueeView.setOnClickListener(null);
        marqueeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        ivRankView.setOnClickListener(null);
        ivRankView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivJdView.setOnClickListener(null);
        ivJdView = null;
        llNumberView.setOnClickListener(null);
        llNumberView = null;
        // Last of the 24; after this the binding holds nothing and cannot be reused.
        ivRoomView.setOnClickListener(null);
        ivRoomView = null;
    }
}
