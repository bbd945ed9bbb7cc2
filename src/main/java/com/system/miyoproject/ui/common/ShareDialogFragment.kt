/*
 * Shows a full-width sheet at the bottom of the screen with a room number, and lets the user copy
 * the number or share it through several targets. The number comes from the JoinRoomBean passed to
 * setJoinRoom before the view is built. After the fragment is recreated, it comes instead from the
 * "room_number" string that onSaveInstanceState stored. onCreateView keeps the number in
 * roomNumber so that the next save can store it again. Each share button builds its message from
 * that number, starts the share and closes the dialog at once, without waiting for any result.
 */
package com.system.miyoproject.ui.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.system.baseapplibrary.utils.ToastUtil
import com.system.miyoproject.R
import com.system.miyoproject.ui.common.bean.JoinRoomBean
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享
 */
class ShareDialogFragment : DialogFragment() {

    private var number = 1
    /**
     * Set in onAttach. The explicit-component share starts its activity from this context, so it
     * must not be read before the fragment is attached.
     */
    lateinit var mContext: Context
    private var item: JoinRoomBean? = null
    private var roomNumber: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    private lateinit var tv_number: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyMiddleDialogStyle)

    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity!!.getWindowManager().getDefaultDisplay().getMetrics(dm)

        // Sets the window to the screen's pixel width at its current height. The attributes
        // assigned just below then replace both with MATCH_PARENT and WRAP_CONTENT.
        dialog!!.window.setLayout(dm.widthPixels, dialog!!.window.attributes.height)
        val window = dialog!!.window
        //设置在底部
        val wl = window.attributes
        wl.gravity = Gravity.BOTTOM
        //设置dialog宽度为屏幕宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置属性
        window.attributes = wl

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.share_dialog, container)
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tv_qq = view.findViewById<TextView>(R.id.tv_qq)
        val tv_wx = view.findViewById<TextView>(R.id.tv_wx)
        val tv_wx_quan = view.findViewById<TextView>(R.id.tv_wx_quan)
        val tv_qqzone = view.findViewById<TextView>(R.id.tv_qqzone)
        val tv_copy = view.findViewById<TextView>(R.id.tv_copy)
        tv_number = view.findViewById(R.id.tv_number)
        // A saved value takes priority over the bean. A recreated fragment is a new instance whose
        // item is null, so the saved string is what still shows the number. On first display,
        // room_id is turned into text, so 1024 becomes "1024".
        val number = savedInstanceState?.getString("room_number") ?: "${item!!.room_id}"
        roomNumber = number
        tv_number.text = number
        tv_copy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The toast appears only when copy returns true; if the copy fails, nothing is
                // shown.
                if (copy(number)) {
                    ToastUtil.showSnack("复制成功！")
                }

            }

        })
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        tv_qq.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A plain-text ACTION_SEND aimed at one fixed package and activity, so no chooser
                // appears. FLAG_ACTIVITY_NEW_TASK allows it to be started from mContext.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享")
                intent.putExtra(Intent.EXTRA_TEXT, "我在MIYO,房主ID $number,快来找我一起玩 ")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
                mContext.startActivity(intent)
                dismiss()
            }
        })
        tv_wx.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // All four callback hooks are empty, so results, cancels and errors are ignored,
                // and dismiss() runs as soon as share() has been called.
                ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText("我在MIYO,房主ID $number,快来找我一起玩 ").setCallback(object : UMShareListener {
                    override fun onResult(p0: SHARE_MEDIA?) {
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    }

                }).share()
                dismiss()
            }
        })
        tv_wx_quan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Unlike the WEIXIN button, the WEIXIN_CIRCLE and QZONE targets share only the
                // bare number, with no surrounding sentence.
                ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("${number}").setCallback(object : UMShareListener {
                    override fun onResult(p0: SHARE_MEDIA?) {
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    }

                }).share()
                dismiss()
            }
        })
        tv_qqzone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withText("${number}").setCallback(object : UMShareListener {
                    override fun onResult(p0: SHARE_MEDIA?) {
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {

                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    }

                }).share()
                dismiss()
            }
        })
        return view
    }

    /**
     * Puts s on the system clipboard as plain text. Any exception, including one from the activity
     * lookup or the cast, is turned into a false return instead of being thrown on.
     */
    private fun copy(s: String): Boolean {
        try {
            //获取剪贴板管理器
            val cm = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", s)
            // 将ClipData内容放到系统剪贴板里。
            cm.primaryClip = mClipData
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores whatever onCreateView last set; if the view was never created, this stores null.
        outState.putString("room_number", roomNumber)
    }

    /**
     * Must be called before the view is built, because onCreateView reads item's room_id whenever
     * there is no saved number.
     */
    fun setJoinRoom(item: JoinRoomBean?) {
        this.item = item
    }

}
