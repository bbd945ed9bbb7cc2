/*
 * Handles JPush callbacks. When a notification arrives while the app's task is on top, a type 1
 * payload becomes a PaiDanBean that is saved to the local database unless its tips_id is already
 * stored. When a notification is opened in the foreground, types 1 and 2 are reposted as JSON on
 * the "PaidanFragment" event channel; otherwise the splash screen is started. Both paths are gated
 * on isAppAlive returning 1.
 */
package com.system.miyoproject.recriver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.JsonObject;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.miyoproject.MainApp;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.PaiDanBean;
import com.system.miyoproject.db.PaiDanBeanDao;
import com.system.miyoproject.recriver.bean.NotificBean;
import com.system.miyoproject.ui.login.SplashActivity;

import java.util.List;

public class JpReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        System.out.println();

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);

        // Only result 1 (this package's task is on top) takes the event path. Results 2 and 0 both
        // fall through to the splash launch below.
        if (isAppAlive(MainApp.applicationContext, "com.system.miyoproject") == 1) {

            // Empty extras or a literal "{}" carry no type, so the tap is ignored instead of being
            // parsed as JSON.
            if (!TextUtils.isEmpty(message.notificationExtras) && !message.notificationExtras.equals("{}")) {
                JsonObject jsonObject = GsonUtil.GsonToBean(message.notificationExtras, JsonObject.class);
                int type = jsonObject.get("type").getAsInt();
                switch (type) {
                    case 1:
                    case 2:
                        JsonObject jd = new JsonObject();
                        // Types 1 and 2 are relabelled for the listener, and any other type posts
                        // nothing. For extras {"type":2,"data":{"a":1}} the posted string is
                        // {"type":"dd","value":"{\"a\":1}"}, so value holds the data as a JSON
                        // string, not as a nested object.
                        jd.addProperty("type", type==1?"opeandiandan":"dd");
                        jd.addProperty("value", GsonUtil.GsonString(jsonObject.get("data")));
                        LiveEventBus.get().with("PaidanFragment").postValue(GsonUtil.GsonString(jd));
                        break;
                }
            }
        } else {
            Intent intent = new Intent(MainApp.applicationContext, SplashActivity.class);
            // The receiver's context is not an activity, so the new-task flag is needed to start
            // an activity from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns 1 when the top activity of the first of up to 20 running tasks belongs to
     * packageName. Returns 2 when the package only tops some later task, and 0 otherwise. For
     * tasks [other app, this app], the first check fails and the loop returns 2.
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcessInfos = activityManager.getRunningTasks(20);
        if (!appProcessInfos.isEmpty() && appProcessInfos.get(0).topActivity.getPackageName().equals(packageName)) {

            return 1;

        } else {

            for (ActivityManager.RunningTaskInfo runningTaskInfo : appProcessInfos) {

                if (runningTaskInfo.topActivity.getPackageName().equals(packageName)) {

                    return 2;

                }
            }

            return 0;
        }
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        // A notification that arrives while the app is not in front is never saved here.
        if (isAppAlive(MainApp.applicationContext, "com.system.miyoproject") == 1) {
            if (!TextUtils.isEmpty(message.notificationExtras) && !message.notificationExtras.equals("{}")) {
                JsonObject jsonObject = GsonUtil.GsonToBean(message.notificationExtras, JsonObject.class);
                if (jsonObject.get("type").getAsInt() == 1) {
                    NotificBean bean = GsonUtil.GsonToBean(GsonUtil.GsonString(jsonObject.get("data")), NotificBean.class);
                    PaiDanBean danBean = new PaiDanBean();
                    danBean.setCreate_time(bean.getCreate_time());
                    danBean.setRoom_id(bean.getRoom_id());
                    danBean.setSkill_name(bean.getSkill_name());
                    danBean.setTips_id(bean.getTips_id());
                    danBean.setRemark(bean.getRemark());
                    danBean.setSkill_img(bean.getSkill_img());
                    PaiDanBeanDao paiDanBeanDao = GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao();
                    //查询本地数据里是否存在该数据
                    List<PaiDanBean> list = paiDanBeanDao.queryBuilder().where(PaiDanBeanDao.Properties.Tips_id.eq(danBean.getTips_id())).list();
                    // tips_id is the dedupe key: a repeated push with the same tips_id leaves the
                    // existing row unchanged.
                    if (list == null || list.size() == 0) {
                        paiDanBeanDao.save(danBean);
                    }
                }
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
        System.out.println();
    }

}
