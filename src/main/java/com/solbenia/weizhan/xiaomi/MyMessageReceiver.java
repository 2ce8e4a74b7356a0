package com.solbenia.weizhan.xiaomi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.solbenia.weizhan.NotificationUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Xiaomi push receiver. It stores the registration id on a successful register and sends it with
 * each pass-through message.
 */
public class MyMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "MyMessageReceiver";
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        JSONObject map;
        String domain = null;
        String deviceid = null;
        try {
            String content = message.getContent();
            JSONObject object = new JSONObject(content);
            // A missing "map" skips both the notification and the request. Only the JSON error is
            // logged.
            map = object.getJSONObject("map");
            if(map.has("domain")){
                domain = map.getString("domain");
            }
            // "+" in the registration id must be escaped for the query string
            deviceid = context.getSharedPreferences("data",Context.MODE_PRIVATE).getString("mRegId","")
                    .replaceAll("\\+","%2B");

            NotificationUtil.pop(context,content);
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(context.getSharedPreferences("data",Context.MODE_PRIVATE).getString("server","http://203.0.113.10")+"/weizhan/weizhan/user/onReceiveMessage.do?domain="+domain+"&deviceid="+deviceid)
                    .build();
            try {
                // This is a synchronous request. An IOException is logged and does not undo the
                // notification already shown.
                Response execute = okHttpClient.newCall(request).execute();
                Log.d(TAG, "onReceiveMessageData: "+execute.body().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e){
            e.printStackTrace();
        }

    }
    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        // Runtime permissions exist only on Android 6.0+ with a target of 6.0+, so
        // PermissionActivity is started only then.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.putExtra("permissions", permissions);
            intent.setComponent(new ComponentName(context.getPackageName(),
                    PermissionActivity.class.getCanonicalName()));
            // A receiver context can start an activity only with NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first argument carries the registration id. It is null when the list is null or
        // empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only a zero result code stores the id. A failed register leaves any earlier id in
            // place.
            if (message.getResultCode() == 0L) {
                SharedPreferences.Editor edit = context.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
                edit.putString("mRegId",cmdArg1);
                edit.apply();
                Log.d(TAG, "onReceiveRegisterResult: "+cmdArg1);
            }
        }

    }

}
