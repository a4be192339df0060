// Stands in for Umeng share's WXCallbackActivity: the base of the app's WeChat entry activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
