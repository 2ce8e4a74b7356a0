package com.solbenia.weizhan.getui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solbenia.weizhan.NotificationUtil;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Getui callback service. The client id saved in onReceiveClientId is read back from the "data"
 * preferences and sent as deviceid when a message arrives.
 */
public class MyGTIntentService extends GTIntentService {

    private static final String TAG = "MyGTIntentService";

    public MyGTIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Log.d(TAG, "onReceiveMessageData: msg");
        Log.d(TAG, "onReceiveMessageData: "+new String(gtTransmitMessage.getPayload()));
        JSONObject object;
        JSONObject map;
        String domain = null;
        String deviceid = null;
        // The payload is decoded with the platform default charset. It must be JSON with a "map"
        // object, or the method returns before any notification or request.
        String send = new String(gtTransmitMessage.getPayload());
        try {
            object = new JSONObject(send);
            map = object.getJSONObject("map");
            // domain stays null when the key is absent.
            domain = map.optString("domain", null);
            // This is an empty string until onReceiveClientId has stored an id.
            deviceid = context.getSharedPreferences("data",Context.MODE_PRIVATE).getString("clientid","");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        NotificationUtil.pop(context,send);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(context.getSharedPreferences("data",Context.MODE_PRIVATE).getString("server","http://203.0.113.10")+"/weizhan/weizhan/?domain="+domain+"&deviceid="+deviceid)
                .build();
        try {
            // This is a blocking call on the callback's thread. Network failures are only logged,
            // after the notification has already been shown.
            Response execute = okHttpClient.newCall(request).execute();
            Log.d(TAG, "onReceiveMessageData: "+execute.body().string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        Log.d(TAG, "onReceiveClientId: "+s);
        SharedPreferences.Editor edit = context.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
        edit.putString("clientid",s);
        edit.apply();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

}
