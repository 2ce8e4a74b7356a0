package com.solbenia.weizhan.getui;

import com.igexin.sdk.PushService;

/**
 * Adds nothing to the Getui PushService it extends.
 */
public class MyPushService extends PushService {
}
