/*
 * Receives Aliyun push callbacks for a message and for a notification being shown, clicked with no
 * action, opened, received in the app or removed. Each override only joins its arguments into a
 * text line with a StringBuilder and does nothing else, so the service changes no app state and
 * shows nothing.
 */
package com.fenlezo.lib.push;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {

  private String tag = "IUtilsss";

  @Override
  protected void onMessage(Context context, CPushMessage message) {
    new StringBuilder().append("onMessage消息 ： ").append(message.getTitle()).append(", content:").append(message.getContent());
  }

  @Override
  protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    new StringBuilder().append("onNotification通知 ： ").append(title).append(", summary:").append(summary);
  }

  @Override
  protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    new StringBuilder().append("onNotificationClickedWithNoAction ：  : ").append(title).append(" : ").append(summary).append(" : ").append(extraMap);
  }

  @Override
  protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    new StringBuilder().append("onNotificationOpened ：  : ").append(title).append(" : ").append(summary).append(" : ").append(extraMap);
  }

  /**
   * Unlike the other callbacks, this one gets the extras as a Map together with the open type,
   * activity and URL. All seven values are joined with separators, and the map appears in its
   * toString form.
   */
  @Override
  protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    new StringBuilder().append("onNotificationReceivedInApp ：  : ").append(title).append(" : ").append(summary).append("  ").append(extraMap).append(" : ").append(openType).append(" : ").append(openActivity).append(" : ").append(openUrl);
  }

  @Override
  protected void onNotificationRemoved(Context context, String messageId) {
    new StringBuilder().append("onNotificationRemoved ： ").append(messageId);
  }
}
