/*
 * Shows a card over a lightly dimmed background with one chat-room member's profile and actions.
 * setUserInfo must run before the view is created: it parses the member JSON into dataBean and
 * stores the room bean. onCreateView then reads both to fill in the nickname, decide whether the
 * kick button is visible, and start RefreshUserInfo. RefreshUserInfo fetches fuller profile data
 * and fills in the avatar, age, sex icon, head wear and level icon on the main thread. The report
 * and profile buttons post a nested JSON message on the "PaidanFragment" LiveEventBus channel and
 * close the dialog. The gift button and a successful kick hand control back to the caller through
 * listener and rtlistener.
 */
package com.system.miyoproject.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.system.baseapplibrary.BaseConfig
import com.system.baseapplibrary.requestlistener.OnRequestCallback
import com.system.baseapplibrary.requestlistener.ResultListener
import com.system.baseapplibrary.utils.GsonUtil
import com.system.baseapplibrary.utils.LiveEventBus
import com.system.miyoproject.MainApp
import com.system.miyoproject.R
import com.system.miyoproject.api.base.BaseApi
import com.system.miyoproject.bean.BaseResoultEntity
import com.system.miyoproject.service.api.ServiceApi
import com.system.miyoproject.ui.common.api.MainService
import com.system.miyoproject.ui.common.bean.JoinRoomBean
import com.system.miyoproject.ui.common.bean.OnLineUserBean
import com.system.miyoproject.ui.user.bean.SelfInfoBean
import com.system.miyoproject.utils.FrescoUtils
import com.system.miyoproject.utils.LevelUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 用户详细信息
 */
class UserDialogFragment : DialogFragment() {
    private var number = 1

    /**
     * Returns the application context in every state, including before attach and after detach, so
     * BaseConfig.getToken in the request methods always receives a context.
     */
    override fun getContext(): Context? {
        return MainApp.applicationContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyMiddleDialogStyle)

    }

    private var dataBean: OnLineUserBean.DataBean? = null

    private lateinit var btn_tr: RadiusTextView

    private var item: JoinRoomBean? = null

    private var joinRoomBean: JoinRoomBean? = null


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val windowParams = window.attributes
        // A dim amount of 0.1 only takes effect when FLAG_DIM_BEHIND is set, so the flag is OR-ed
        // into the existing flags rather than replacing them.
        windowParams.dimAmount = 0.1f
        windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = windowParams
    }

    private lateinit var ivhead: SimpleDraweeView
    private lateinit var head_wear: SimpleDraweeView
    private lateinit var tv_nickname: TextView
    private lateinit var tv_vip: TextView
    private lateinit var tv_sex: ImageView
    private lateinit var tv_juewei: TextView
    private var tv_ages: TextView? = null
    private var tv_number: TextView? = null
    /**
     * Hooks supplied by the caller. rtlistener is called with a null view after a kick succeeds;
     * listener is called with the gift row's view when that row is tapped. Either one may be left
     * null.
     */
    var rtlistener: View.OnClickListener? = null
    var listener: View.OnClickListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.user_dialog, container)
        ivhead = view.findViewById(R.id.iv_head)
        head_wear = view.findViewById(R.id.head_wear)
        btn_tr = view.findViewById(R.id.btn_tr)
        tv_nickname = view.findViewById(R.id.tv_nickname)
        tv_ages = view.findViewById(R.id.tv_ages)
        tv_sex = view.findViewById(R.id.tv_sex)
        tv_vip = view.findViewById(R.id.tv_vip)
        tv_juewei = view.findViewById(R.id.tv_juewei)
        val tv_check = view.findViewById<LinearLayout>(R.id.tv_check)
        val tv_gift = view.findViewById<LinearLayout>(R.id.tv_gift)
        val tv_report = view.findViewById<LinearLayout>(R.id.tv_report)
        // setUserInfo must already have produced a non-null dataBean by this point.
        tv_nickname.text = dataBean!!.nick_name
        tv_report.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Builds an inner object holding the route, the member serialized back to JSON and
                // a type. Its string form then becomes the value of an outer object tagged
                // reportftagment, so the receiver gets JSON with a JSON string nested inside it.
                var gson = JsonObject()
                gson.addProperty("router", "/Mmiyo/chatroom/report")
                gson.addProperty("detail", GsonUtil.GsonString(dataBean))
                gson.addProperty("type", "user")
                var temp = JsonObject()
                temp.addProperty("type", "reportftagment")
                temp.addProperty("value", GsonUtil.GsonString(gson))
                LiveEventBus.get().with("PaidanFragment").postValue(GsonUtil.GsonString(temp))
                dismiss()

            }
        })
        // Uses the same envelope as the report button, but with the profile route, no inner type,
        // and the outer type otherFragment.
        tv_check.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var gson = JsonObject()
                gson.addProperty("router", "/Mmiyo/otheruserinfo")
                gson.addProperty("detail", GsonUtil.GsonString(dataBean))
                var temp = JsonObject()
                temp.addProperty("type", "otherFragment")
                temp.addProperty("value", GsonUtil.GsonString(gson))
                LiveEventBus.get().with("PaidanFragment").postValue(GsonUtil.GsonString(temp))
                dismiss()
            }
        })
        tv_gift.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener!!.onClick(v)
                }
            }
        })
        if (dataBean != null) {
            RefreshUserInfo(dataBean!!)
        }
        btn_tr?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                TiRe()
            }
        })
        // The kick button is visible only when power is not 4 and self differs from the member's
        // user_id. For example, power 2 with a different user shows it, while power 4, or the same
        // id, hides it. With no room bean, the layout's own visibility stays as it is.
        if (joinRoomBean != null) {
            if (joinRoomBean!!.power != 4 && !joinRoomBean!!.self.equals(dataBean!!.user_id)) {
                btn_tr.visibility = View.VISIBLE
            } else {
                btn_tr.visibility = View.GONE
            }

        }

        return view
    }

    /**
     * Posts the token, the member's id, the room id and time "60" to radio/addBlack. On code 1 it
     * closes the dialog and then calls rtlistener; any other code, or a failure, changes nothing.
     */
    private fun TiRe() {
        val params = HashMap<String, Any?>()
        params["token"] = BaseConfig.getToken(context)
        params["id"] = dataBean!!.user_id
        params["room_id"] = "${joinRoomBean!!.room_id}"
        params["time"] = "60"
        var json = Gson().toJson(params)
        var body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // The request runs on a new thread and the result is delivered on the main thread, where
        // dismiss and the view updates are allowed.
        MainService.getService()
                .addBlack("radio/addBlack", body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnRequestCallback(object : ResultListener<BaseResoultEntity> {
                    override fun onStart() {
                    }

                    override fun onSuccess(entity: BaseResoultEntity?) {
                        if (entity != null) {
                            if (entity?.code == 1) {
                                dismiss()
                                if (rtlistener != null) {
                                    rtlistener!!.onClick(null)
                                }

                            }
                        }
                    }

                    override fun onFailure(message: String?) {

                    }

                    override fun onEnd() {

                    }
                }))

    }

    /**
     * Requests the member's profile by token and id through otherInfo. Only a response with code 1
     * is used, and its data is parsed as a SelfInfoBean.
     */
    fun RefreshUserInfo(dataBean: OnLineUserBean.DataBean) {
        val params = HashMap<String, Any?>()
        params["token"] = BaseConfig.getToken(context)
        params["id"] = dataBean.user_id
        var json = Gson().toJson(params)
        var body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        BaseApi.retrofit().create(ServiceApi::class.java).otherInfo(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnRequestCallback(object : ResultListener<BaseResoultEntity> {
                    override fun onStart() {
                    }

                    override fun onSuccess(entity: BaseResoultEntity?) {
                        if (entity != null) {
                            if (entity?.code == 1) {
                                // tv_ages is assigned only in onCreateView, so null here means no
                                // view exists to fill.
                                if (tv_ages == null) {
                                    return
                                }
                                val bean = GsonUtil.GsonToBean(entity.data, SelfInfoBean::class.java)
                                FrescoUtils.loadImage(ivhead, bean.header_img)
                                tv_ages?.setText("${bean.age}")
                                // Only sex values 1 and 2 set an icon; any other value keeps the
                                // layout's default background.
                                when (bean.sex) {
                                    1 -> tv_sex.setBackgroundResource(R.mipmap.ic_sex_back)
                                    2 -> tv_sex.setBackgroundResource(R.mipmap.iv_sex_nv)
                                }
                                head_wear.setImageURI(bean.headWear);
                                val level = bean.level
                                val noble_id = bean.getNoble_id()
                                var drawabes: Drawable? = null
                                // The level is mapped to a drawable resource. Its bounds are set
                                // to its intrinsic size because setCompoundDrawables, unlike the
                                // WithIntrinsicBounds variant, draws nothing if no bounds are set.
                                val levelRes = LevelUtils.getInstance().getLevelRes(level)
                                drawabes = resources.getDrawable(levelRes)
                                drawabes?.setBounds(0, 0, drawabes.getIntrinsicWidth(), drawabes.getIntrinsicHeight())
                                if (drawabes != null) {
                                    tv_vip.setCompoundDrawables(null, null, drawabes, null) //画在右边
                                }
                            }
                        }

                    }

                    override fun onFailure(message: String?) {

                    }

                    override fun onEnd() {

                    }
                }))

    }

    /**
     * Parses s into dataBean and keeps joinRoomBean. Call this before the dialog is shown so that
     * onCreateView has both values.
     */
    fun setUserInfo(s: String?, joinRoomBean: JoinRoomBean?) {

        this.dataBean = GsonUtil.GsonToBean(s, OnLineUserBean.DataBean::class.java)
        this.joinRoomBean = joinRoomBean


    }

}
