package com.solbenia.weizhan.huawei;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.solbenia.weizhan.NotificationUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Huawei push receiver. The token saved in onToken becomes the deviceid reported when a
 * pass-through message arrives.
 */
public class HuaweiPushRevicer extends PushReceiver {

    private static final String TAG = "HuaweiPushRevicer";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.d(TAG, "onToken: "+token);
        SharedPreferences.Editor edit = context.getSharedPreferences("data",Context.MODE_PRIVATE).edit();
        edit.putString("token",token);
        edit.apply();
    }

    //透传消息时执行此方法
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            JSONObject object = new JSONObject(content);
            // A payload without a "map" object throws JSONException, so no notification is shown
            // and no request is sent.
            JSONObject map = object.getJSONObject("map");
            String domain = null;
            if(map.has("domain")){
                domain = map.getString("domain");
            }
            // This is an empty string until onToken has run.
            String deviceid = context.getSharedPreferences("data",Context.MODE_PRIVATE).getString("token","");
            NotificationUtil.pop(context,content);
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(context.getSharedPreferences("data",Context.MODE_PRIVATE).getString("server","http://203.0.113.10")+"/weizhan/weizhan/?domain="+domain+"&deviceid="+deviceid)
                    .build();
            // This blocks until the server answers. An IOException here comes after the
            // notification was shown.
            Response execute = okHttpClient.newCall(request).execute();
            Log.d(TAG, "onReceiveMessageData: " + new String(execute.body().bytes()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns false on every path, whether or not the request succeeded.
        return false;
    }
}
