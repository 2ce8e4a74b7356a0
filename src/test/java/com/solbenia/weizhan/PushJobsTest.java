package com.solbenia.weizhan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;

import com.igexin.sdk.message.GTTransmitMessage;
import com.solbenia.weizhan.getui.MyGTIntentService;
import com.solbenia.weizhan.huawei.HuaweiPushRevicer;
import com.solbenia.weizhan.xiaomi.*;
import com.xiaomi.mipush.sdk.*;

import java.util.*;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private static final String BODY = "{\"map\":{\"domain\":\"d1\"}}";

    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences data = app.getSharedPreferences("data", 0);
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(new MockResponse());
        data.edit().putString("server", "http://127.0.0.1:" + server.getPort()).apply();
    }

    List<String> notifications() {
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            shown.add(n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
        }
        return shown;
    }

    private void assertReported(String path) throws Exception {
        assertEquals(List.of(app.getString(R.string.app_name) + ": " + BODY), notifications());
        assertEquals(path, server.takeRequest().getPath());
    }

    @Test
    public void getuiStoresClientIdAndReportsMessage() throws Exception {
        MyGTIntentService service = Robolectric.buildService(MyGTIntentService.class).create().get();
        service.onReceiveClientId(service, "cid1");
        assertEquals("cid1", data.getString("clientid", null));
        service.onReceiveMessageData(service, new GTTransmitMessage(BODY.getBytes()));
        assertReported("/weizhan/weizhan/?domain=d1&deviceid=cid1");
    }

    @Test
    public void huaweiStoresTokenAndReportsMessage() throws Exception {
        HuaweiPushRevicer receiver = new HuaweiPushRevicer();
        receiver.onToken(app, "tok1", null);
        assertEquals("tok1", data.getString("token", null));
        receiver.onPushMsg(app, BODY.getBytes(), null);
        assertReported("/weizhan/weizhan/?domain=d1&deviceid=tok1");
    }

    @Test
    public void messageWithoutDomainReportsNullAndNonJsonShowsNothing() throws Exception {
        new HuaweiPushRevicer().onPushMsg(app, "{\"map\":{}}".getBytes(), null);
        assertEquals("/weizhan/weizhan/?domain=null&deviceid=", server.takeRequest().getPath());
        new HuaweiPushRevicer().onPushMsg(app, "not json".getBytes(), null);
        new MyMessageReceiver().onReceivePassThroughMessage(app, new MiPushMessage("not json"));
        assertEquals(1, notifications().size());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void xiaomiStoresOnlyRegisteredIdAndReportsMessageWithPlusEscaped() throws Exception {
        MyMessageReceiver receiver = new MyMessageReceiver();
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage("register", List.of("reg1"), 1));
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage("set-alias", List.of("reg2"), 0));
        assertNull(data.getString("mRegId", null));
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage("register", List.of("reg+1"), 0));
        assertEquals("reg+1", data.getString("mRegId", null));
        receiver.onReceivePassThroughMessage(app, new MiPushMessage(BODY));
        assertReported("/weizhan/weizhan/user/onReceiveMessage.do?domain=d1&deviceid=reg%2B1");
    }

    @Test
    public void xiaomiPermissionRequestStartsActivityThatAsksAndCloses() {
        String[] permissions = {"android.permission.CAMERA", "android.permission.SEND_SMS"};
        new MyMessageReceiver().onRequirePermissions(app, permissions);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, permissions, new int[] {0, -1});
        assertTrue(activity.isFinishing());
    }
}
