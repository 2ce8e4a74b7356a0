package com.solbenia.weizhan.huawei;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

/**
 * Passes every event straight to the Huawei PushReceiver handling.
 */
public class HuaweiPushRevicerEx extends PushReceiver {
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }
}
