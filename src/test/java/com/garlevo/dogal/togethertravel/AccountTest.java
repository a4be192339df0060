/*
 * Drives the account screens through scripted taps and typing on the phone driver: register,
 * login, forgotten password, settings, phone change and profile editing. Each test checks both
 * what the screen shows and what the test server's store holds afterwards. Helpers reach the login
 * screen, read a TextInputLayout's error, find a picker wheel and look up a seeded user.
 */
package com.garlevo.dogal.togethertravel;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.ForgetPwdActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.RegisterActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Past the first-run guide, nobody logged in: the Me tab's head opens the login screen. */
    private void toLogin() throws Exception {
        // Marks the first-run guide as already seen, so launch goes straight to the main screen.
        SPUtil.SetShareBoolean(app, "firstLogin", true);
        phone.run("launch", "wait 3", "tap #main_tab4", "wait 1", "tap #home_fragment5_head");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    private String error(String til) {
        // Returns null, not "", when the field has no error set, so assertions can tell "no error"
        // apart from an empty one.
        CharSequence e = ((TextInputLayout) phone.find(til)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Depth-first search that returns the first NumberPicker in child order, or null when the tree
     * has none. A view that is not a ViewGroup fails the loop test at once.
     */
    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private JsonObject user(String id) {
        return server.store.find("users", "id", id);
    }

    @Test
    public void registerWithTheSmsCodeLeadsToLogin() throws Exception {
        toLogin();
        phone.run("tap #login_new_register", "type #register_phone 13900000009", "tap #register_get_verify", "wait 1",
                "type #register_verify @sms", "type #register_new_pwd 654321", "type #register_again_pwd 654321",
                "tap #register_ok_btn", "wait 1");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("13900000009", text("#login_phone"));
        // The password is stored exactly as it was typed on the register screen.
        assertEquals("654321", Store.str(server.store.find("users", "mobile", "13900000009"), "user_pass"));
    }

    @Test
    public void registerRefusesATakenNumberMismatchedPasswordsAndAWrongCode() throws Exception {
        toLogin();
        phone.run("tap #login_new_register", "type #register_phone 13800000002", "tap #register_get_verify", "wait 1");
        // A number that already has an account gets a toast instead of a code.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The button text is unchanged, so no countdown was started for the refused number.
        assertEquals("获取验证码", text("#register_get_verify"));

        phone.run("type #register_phone 13900000009", "tap #register_get_verify", "wait 1");
        // Builds a four-digit code one higher than the one sent, wrapping at 10000. For example,
        // sent "0427" gives "0428", and sent "9999" gives (9999 + 1) % 10000 = 0, which formats as
        // "0000".
        String wrong = String.format("%04d", (Integer.parseInt(server.store.smsCodes.get("13900000009")) + 1) % 10000);
        phone.run("type #register_verify " + wrong, "type #register_new_pwd 654321", "type #register_again_pwd 654320", "tap #register_ok_btn");
        // The mismatch error appears with no wait after the tap.
        assertEquals("两次密码输入不一致", error("#register_again_pwd_til"));
        phone.run("type #register_again_pwd 654321", "tap #register_ok_btn", "wait 1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class, phone.top().getClass());
        // No account is created for the number after the wrong code.
        assertNull(server.store.find("users", "mobile", "13900000009"));
    }

    @Test
    public void loginStoresTheUserAndReturnsToTheMainScreen() throws Exception {
        toLogin();
        phone.run("type #login_phone 13800000001", "type #login_pwd 123456", "tap #login_login_btn", "wait 2");
        assertEquals(MainActivity.class, phone.top().getClass());
        // A successful login stores the user's id under "uid".
        assertEquals("1", SPUtil.GetShareString(app, "uid"));
        phone.run("tap #home2_use_car_tv");
        assertEquals(UserCarActivity.class, phone.top().getClass());
        // Back from the car screen, the Me tab shows the seeded user's nickname.
        phone.run("back", "tap #main_tab4", "wait 1");
        assertEquals("李小游", text("#home_fragment5_nickname"));
    }

    @Test
    public void loginRefusesBadInputAWrongPasswordAndAnUnknownNumber() throws Exception {
        toLogin();
        // The phone number here has ten digits, one short, and is refused on the field.
        phone.run("type #login_phone 1380000000", "type #login_pwd 123456", "tap #login_login_btn");
        assertEquals("请输入正确的手机号", error("#login_name_til"));
        phone.run("type #login_phone 13800000001", "type #login_pwd 12345", "tap #login_login_btn");
        // Five characters are refused; the message asks for six or more.
        assertEquals("请输入6位以上密码", error("#login_pwd_til"));
        phone.run("type #login_pwd 111111", "tap #login_login_btn", "wait 1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The password field still holds 111111; only the number is changed to one with no
        // account.
        phone.run("type #login_phone 13900000000", "tap #login_login_btn", "wait 1");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
        // Every refused attempt leaves "uid" empty.
        assertEquals("", SPUtil.GetShareString(app, "uid"));
    }

    @Test
    public void aLoginThatCannotReachTheServerSaysSo() throws Exception {
        toLogin();
        // Switched only after the login screen is reached, so the launch steps above still used
        // the test server. Nothing listens on loopback port 1.
        System.setProperty("api.server", "http://127.0.0.1:1/");
        phone.run("type #login_phone 13800000001", "type #login_pwd 123456", "tap #login_login_btn", "wait 1");
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        toLogin();
        phone.run("tap #login_forget_pwd", "type #forget_phone 13800000001", "tap #forget_get_verify", "wait 1");
        String wrong = String.format("%04d", (Integer.parseInt(server.store.smsCodes.get("13800000001")) + 1) % 10000);
        phone.run("type #forget_verify " + wrong, "type #forget_new_pwd 111111", "type #forget_again_pwd 111111", "tap #forget_ok_btn", "wait 1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(ForgetPwdActivity.class, phone.top().getClass());
        // The wrong code leaves the seeded password 123456 untouched.
        assertEquals("123456", Store.str(user("1"), "user_pass"));

        // The new-password fields keep 111111 from the failed attempt; only the code is retyped.
        phone.run("type #forget_verify @sms", "tap #forget_ok_btn", "wait 1");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("111111", Store.str(user("1"), "user_pass"));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        loggedIn("1");
        SPUtil.SetShareString(app, "phone", "13800000001");
        File junk = new File(app.getCacheDir(), "junk.bin");
        // An 8192-byte file gives the cache a nonzero size before it is cleared.
        Files.write(junk.toPath(), new byte[8192]);
        phone.run("launch", "wait 3", "tap #main_tab4", "wait 1", "tap #home_fragment5_setting", "tap #set_cache");
        assertFalse(junk.exists());
        assertEquals("0K", text("#set_cache_num"));
        // The middle four digits are masked: 13800000001 shows as 138****0001.
        assertEquals("138****0001", text("#setting_phone"));

        phone.run("tap #set_exit_login", "tap 确定", "wait 2");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("", SPUtil.GetShareString(app, "uid"));
        // After logout, the login screen is filled with the last phone number and shows its clear
        // icon.
        assertEquals("13800000001", text("#login_phone"));
        assertTrue(phone.find("#login_chahao_img").isShown());
    }

    @Test
    public void phoneNumberChangesToAnUnusedVerifiedOne() throws Exception {
        loggedIn("1");
        SPUtil.SetShareString(app, "phone", "13800000001");
        phone.run("launch", "wait 3", "tap #main_tab4", "wait 1", "tap #home_fragment5_setting", "tap #set_account",
                "type #change_phone_old 13800000001", "type #change_phone_new 13800000002", "tap #change_phone_get_verify", "wait 1");
        // A number that already has an account is refused on the new-number field, before any code
        // is sent.
        assertEquals("该手机号已注册", error("#change_phone_new_til"));

        phone.run("type #change_phone_new 13900000011", "tap #change_phone_get_verify", "wait 1");
        // Overwrites the code kept for the new number, so 4321 cannot match it.
        server.store.smsCodes.put("13900000011", "1234");
        phone.run("type #change_phone_verify 4321", "tap #change_phone_ok", "wait 1");
        assertEquals("验证码错误", error("#change_phone_verify_til"));
        // The refused code leaves the stored mobile unchanged.
        assertEquals("13800000001", Store.str(user("1"), "mobile"));

        phone.run("type #change_phone_verify @sms", "tap #change_phone_ok", "wait 1");
        assertEquals(SettingActivity.class, phone.top().getClass());
        assertEquals("139****0011", text("#setting_phone"));
        assertEquals("13900000011", Store.str(user("1"), "mobile"));
    }

    @Test
    public void personalDataChangesNicknameAgeSexAndPlace() throws Exception {
        loggedIn("1");
        phone.run("launch", "wait 3", "tap #main_tab4", "wait 1", "tap #home_fragment5_head", "wait 1",
                "tap #personal_data_nickname_txt", "type #change_data_et 小游游", "tap #title_bar_close", "wait 1");
        assertEquals("小游游", text("#personal_data_nickname_txt"));
        // The nickname is stored in the user's user_login field.
        assertEquals("小游游", Store.str(user("1"), "user_login"));

        phone.run("tap #personal_data_age_arr", "type #change_data_et 85", "tap #title_bar_close");
        // 85 is refused with the age-limit message, and nothing is saved until a valid age is
        // typed.
        assertEquals("您的年龄超过同行规定的最大年龄限制", error("#change_data_til"));
        phone.run("type #change_data_et 30", "tap #title_bar_close", "wait 1");
        assertEquals("30", text("#personal_data_age"));

        phone.run("tap #personal_data_gender_arr", "tap 男", "wait 1");
        assertEquals("男", text("#personal_data_gender"));
        // 男 is stored as sex "1".
        assertEquals("1", Store.str(user("1"), "sex"));

        phone.run("tap #personal_data_address_arr", "wait 1");
        // Starts from the dialog's root view, so the first wheel found is the province wheel.
        NumberPicker province = firstWheel(phone.find("选择城市").getRootView());
        // Selects the province by its index among the wheel's displayed names.
        province.setValue(Arrays.asList(province.getDisplayedValues()).indexOf("浙江省"));
        phone.run("tap 确定", "wait 1");
        // The city and county wheels fall to their first entries under 浙江省, which gives 杭州市 and
        // 上城区.
        assertEquals("浙江省-杭州市-上城区", text("#personal_data_address"));
        assertEquals("浙江省", Store.str(user("1"), "province"));
        assertEquals("上城区", Store.str(user("1"), "county"));
    }

    @Test
    public void guideEditsTheProfileFieldsOneByOne() throws Exception {
        // User 4 is the seeded account whose profile has guide fields.
        loggedIn("4");
        phone.run("launch", "wait 3", "tap #main_tab4", "wait 1", "tap #home_fragment5_change", "wait 1",
                "tap #home_fragment5_guwen_data_detail", "wait 1");
        // Each row holds the row view to tap, the value to type, and the user field the value must
        // be stored in.
        String[][] edits = {{"#guide_detail_name_et", "周海峰二", "real_name"}, {"#guide_detail_business_age", "16", "guide_age"},
                {"#guide_detail_long_business", "出境游", "guide_good"}, {"#guide_detail_personal_phone", "13812345678", "guide_mobile"},
                {"#guide_detail_xuanyan_et", "诚信第一", "guide_signature"}};
        for (String[] e : edits) {
            phone.run("tap " + e[0], "type #change_data_et " + e[1], "tap #title_bar_close", "wait 1");
            assertEquals(e[1], Store.str(user("4"), e[2]));
        }
        // After the loop, the last edited field also shows its new value on screen.
        assertEquals("诚信第一", text("#guide_detail_xuanyan_et"));
    }
}
