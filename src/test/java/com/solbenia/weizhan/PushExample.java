package com.solbenia.weizhan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.support.api.push.PushReceiver;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solbenia.weizhan.getui.*;
import com.solbenia.weizhan.huawei.*;
import com.solbenia.weizhan.xiaomi.*;
import com.xiaomi.mipush.sdk.*;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;

// The start (README): plays the push SDKs on -Dbody, -Did and -Dpermissions.
public class PushExample extends PushJobsTest {

    @Test
    public void run() throws Exception {
        String body = System.getProperty("body"), id = System.getProperty("id");
        Robolectric.buildService(MyPushService.class).create().startCommand(0, 1);
        MyGTIntentService getui = Robolectric.buildService(MyGTIntentService.class).create().get();
        getui.onReceiveClientId(getui, id);
        getui.onReceiveMessageData(getui, new GTTransmitMessage(body.getBytes()));
        HuaweiPushRevicer huawei = new HuaweiPushRevicer();
        huawei.onToken(app, id, null);
        huawei.onPushMsg(app, body.getBytes(), null);
        new HuaweiPushRevicerEx().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, null);
        MyMessageReceiver xiaomi = new MyMessageReceiver();
        xiaomi.onReceiveRegisterResult(app, new MiPushCommandMessage("register", List.of(id), 0));
        xiaomi.onReceivePassThroughMessage(app, new MiPushMessage(body));
        xiaomi.onRequirePermissions(app, System.getProperty("permissions").split(","));

        System.out.println("data: " + data.getAll());
        System.out.println("notifications: " + notifications());
        for (int i = server.getRequestCount(); i > 0; i--) {
            System.out.println("server got: " + server.takeRequest().getPath());
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        System.out.println("started: " + intent.getComponent().getClassName()
                + " permissions=" + Arrays.toString(intent.getStringArrayExtra("permissions")));
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        System.out.println("it asked for: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
