/*
 * Declares no members of its own, so all behaviour comes from the Umeng WXCallbackActivity it
 * extends.
 */
package com.garlevo.dogal.togethertravel.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
