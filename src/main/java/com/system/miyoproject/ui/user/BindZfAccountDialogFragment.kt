/*
 * A dialog that collects an account and a name, filling both fields from the bean given to
 * setZfbEntity and passing them to the listener when the button is tapped. Call setZfbEntity
 * before the view is created, and set listener before the user taps, since the tap handler reads
 * it at that moment.
 */
package com.system.miyoproject.ui.user

import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import com.system.baseapplibrary.utils.ToastUtil
import com.system.miyoproject.R
import com.system.miyoproject.ui.user.bean.CashViewEntity

class BindZfAccountDialogFragment : DialogFragment() {
    private var alipay: CashViewEntity.AlipayBean? = null

    /**
     * When this is null, taps on the button do nothing: no check, no message and no dismiss.
     */
    var listener: OnClickListener? = null

    lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyMiddleDialogStyle)
    }
    override fun onStart() {
        super.onStart()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var view = inflater.inflate(R.layout.bindzfb_dialog, container)
        var ed_account = view.findViewById<EditText>(R.id.ed_account)
        var ed_name = view.findViewById<EditText>(R.id.ed_name)

        // alipay is set through setZfbEntity before the view is created; when it is null, both
        // fields are left empty.
        var real_name = alipay?.real_name
        var account = alipay?.account

        // Null or empty values from the bean leave the field as the layout inflated it.
        if (!TextUtils.isEmpty(real_name)) {
            ed_name.setText(real_name)
        }

        if (!TextUtils.isEmpty(account)) {
            ed_account.setText(account)
        }

        view.findViewById<TextView>(R.id.btn_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val account = ed_account.text.toString()
                val name = ed_name.text.toString()

                // The account is checked before the name, so if both are empty only the account
                // message is shown. Text is not trimmed, so a value of only spaces passes.
                if (null != listener) {
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showSnack("账号不能为空")
                        return
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showSnack("姓名不能为空")
                        return
                    }
                    listener!!.onClick(account, name)
                    // This runs after the listener returns, so an exception from the listener
                    // leaves the dialog open.
                    dismiss()
                }
            }
        })
        return view
    }

    /**
     * The bean is read only in onCreateView, so calling this after the view exists does not change
     * the fields shown.
     */
    fun setZfbEntity(alipay: CashViewEntity.AlipayBean?) {
        this.alipay = alipay
    }

    interface OnClickListener {
        /**
         * Both arguments are non-empty by the time this is called.
         */
        fun onClick(account: String, name: String)
    }
}
