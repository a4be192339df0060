// Stand-in for the phone: runs the app in Robolectric against the backend stand-in and follows it
// from screen to screen, driven by a small script file (see README, "Running the app").
package phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.method.KeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Script commands, one per line ("#" starts a comment):
 * launch | open Class [key=value or key:int=value ...] | tap #id or text | type #id text (or @sms) | back |
 * wait [seconds] | screen | png file | location latitude longitude | longtap #id or text | rate #id stars |
 * wheel n text | scroll [#id] | net off or on
 */
public class Phone {
    public static void main(String[] args) {
        System.setProperty("phone.script", args[0]);
        // Real drawing (for png) where Robolectric ships its native runtime; elsewhere (Linux on
        // Arm) the default graphics, which draw nothing.
        String arch = System.getProperty("os.arch");
        if (System.getProperty("os.name").startsWith("Mac") || arch.equals("amd64") || arch.equals("x86_64")) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result r = JUnitCore.runClasses(Run.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            StubServer server = StubServer.start(Integer.getInteger("phone.port", 0));
            System.setProperty("api.server", server.url());
            try {
                new Phone(server).play(Files.readAllLines(Paths.get(System.getProperty("phone.script")), StandardCharsets.UTF_8));
            } finally {
                server.stop();
            }
        }
    }

    private final StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** The back stack: the last one is on screen; each remembers the request code it was started with. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;

    public Phone(StubServer server) {
        this.server = server;
    }

    /** Runs script lines (the commands above). */
    public void run(String... lines) throws Exception {
        play(java.util.Arrays.asList(lines));
    }

    public void play(List<String> lines) throws Exception {
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "launch":
                    start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
                    break;
                case "open":
                    open(arg);
                    break;
                case "tap":
                    tap(find(arg), false);
                    break;
                case "longtap":
                    tap(find(arg), true);
                    break;
                case "rate":
                    rate(arg.split("\\s+"));
                    break;
                case "wheel":
                    wheel(arg.split("\\s+", 2));
                    break;
                case "scroll":
                    scroll(arg);
                    break;
                case "net":
                    net(arg.equals("on"));
                    break;
                case "type":
                    type(arg);
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    idle(arg.isEmpty() ? 2 : Double.parseDouble(arg));
                    break;
                case "screen":
                    screen();
                    break;
                case "png":
                    png(arg);
                    break;
                case "location":
                    locate(arg.split("\\s+"));
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + line);
            }
            idle(0.3);
        }
    }

    /** The phone's GPS gets a fix at the given place. */
    private void locate(String[] latLng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(Double.parseDouble(latLng[0]));
        l.setLongitude(Double.parseDouble(latLng[1]));
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** The connection goes off or on: Android reports it so, and sends the connectivity broadcast. */
    private void net(boolean on) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    // ---- the back stack

    /** The activity on screen. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Opens a registered activity by (simple) class name with string (or key:int) extras, as the host does. */
    private void open(String arg) throws Exception {
        String[] w = arg.split("\\s+");
        Intent intent = new Intent();
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(w[0]) || a.name.endsWith("." + w[0])) {
                intent.setComponent(new ComponentName(app.getPackageName(), a.name));
            }
        }
        if (intent.getComponent() == null) throw new IllegalArgumentException("no activity " + w[0] + " in the manifest");
        for (int i = 1; i < w.length; i++) {
            int eq = w[i].indexOf('=');
            String key = w[i].substring(0, eq), value = w[i].substring(eq + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        start(intent, -1);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws Exception {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // A chooser opens its wrapped intent straight away, with no list shown, where Android
            // lets the user pick an app first.
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // A permission request is answered at once with no dialog, where Android waits for the
            // user's choice.
            allow();
            return;
        }
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null) {
                // An intent nothing handles is only logged here; on Android, startActivity throws
                // ActivityNotFoundException in that case.
                System.out.println("[phone] no app on this phone handles " + intent);
                return;
            }
            c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        if (reuse(cls, c, intent)) return;
        Activity below = top();
        if (below != null) stack.get(stack.size() - 1).pause();
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls, intent).setup();
        stack.add(ctl);
        requestCodes.add(requestCode);
        if (below != null && !below.isFinishing()) stack.get(stack.size() - 2).stop();
        System.out.println("[phone] started " + cls.getSimpleName());
    }

    /** singleTask (singleTop: when on top): the running instance gets the intent, the screens above it close. */
    private boolean reuse(Class<? extends Activity> cls, ComponentName c, Intent intent) throws Exception {
        int mode = app.getPackageManager().getActivityInfo(c, 0).launchMode;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() != cls) continue;
            // Only the manifest launch modes singleTask and singleTop reuse an instance here;
            // singleInstance and intent flags such as FLAG_ACTIVITY_CLEAR_TOP are not looked at,
            // though Android honours them.
            if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && !(mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1)) return false;
            ActivityController<? extends Activity> ctl = stack.get(i);
            if (i == stack.size() - 1) {
                ctl.pause().newIntent(intent).resume();
                return true;
            }
            stack.get(stack.size() - 1).pause();
            while (stack.size() > i + 1) {
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                requestCodes.remove(requestCodes.size() - 1);
                above.get().finish();
                if (!above.get().isDestroyed()) above.stop().destroy();
                System.out.println("[phone] finished " + above.get().getClass().getSimpleName());
            }
            ctl.newIntent(intent).restart().resume();
            System.out.println("[phone] brought back " + cls.getSimpleName());
            return true;
        }
        return false;
    }

    /** The user allows what the screen on top asked for in the permission dialog. */
    private void allow() {
        ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(r.requestedPermissions);
        // Each result is 0, which is PERMISSION_GRANTED, so every permission counts as allowed; on
        // Android the results are whatever the user chose.
        top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        System.out.println("[phone] allowed " + String.join(", ", r.requestedPermissions));
    }

    /** Starts what the app asked for and closes what it finished, until nothing changes. */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                int code = -1;
                ShadowActivity.IntentForResult r = shadowOf(app).peekNextStartedActivityForResult();
                if (r != null && r.intent == next) {
                    shadowOf(app).getNextStartedActivityForResult();
                    code = r.requestCode;
                }
                start(next, code);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> ctl = stack.get(i);
                if (!ctl.get().isFinishing() && !ctl.get().isDestroyed()) continue;
                boolean wasTop = i == stack.size() - 1;
                Activity done = ctl.get();
                int code = requestCodes.get(i);
                if (!done.isDestroyed()) {
                    if (wasTop) ctl.pause();
                    ctl.stop().destroy();
                }
                stack.remove(i);
                requestCodes.remove(i);
                System.out.println("[phone] finished " + done.getClass().getSimpleName());
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    if (code >= 0) {
                        ShadowActivity sa = shadowOf(done);
                        // The result goes to whichever activity is now on top; Android delivers it
                        // to the activity that called startActivityForResult, which need not be
                        // the one below.
                        shadowOf(below.get()).callOnActivityResult(code, sa.getResultCode(), sa.getResultIntent());
                    }
                    below.restart().resume();
                }
                changed = true;
                break;
            }
        }
    }

    /** Lets pending work run: the main looper, and the app's background requests, for real time. */
    private void idle(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (top() != null) settle(top().getWindow().getDecorView());
            follow();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** What a frame does for scrolling views: moves running scrolls (pagers, scrollers) on. */
    private static void settle(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) settle(g.getChildAt(i));
        }
    }

    private void back() throws Exception {
        Dialog d = dialog();
        if (d != null) {
            // Back cancels the front dialog even if it was made not cancelable; Android's Dialog
            // cancels on back only when it is cancelable.
            d.cancel();
            return;
        }
        PopupWindow p = popup();
        if (p != null) {
            p.dismiss();
            return;
        }
        top().onBackPressed();
    }

    // ---- finding and using views

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The windows a tap can reach, the front one first. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) out.add(d.getWindow().getDecorView());
        PopupWindow p = popup();
        if (p != null) out.add(p.getContentView().getRootView());
        out.add(top().getWindow().getDecorView());
        return out;
    }

    /**
     * "#name" finds the view with that id; other text finds a shown view showing exactly that text
     * (an empty field: its hint), among the views on screen (not on other pager pages).
     */
    public View find(String target) {
        for (View root : windows()) {
            View v;
            if (target.startsWith("#")) {
                int id = app.getResources().getIdentifier(target.substring(1), "id", app.getPackageName());
                v = id == 0 ? null : shownWithId(root, id);
            } else {
                v = withText(root, target);
            }
            if (v != null) return v;
        }
        throw new IllegalStateException("nothing on screen matches " + target);
    }

    /** Shown, within the screen's width (not on other pager pages), and not a group given no room (a hidden fragment). */
    private static boolean shown(View v) {
        if (!v.isShown() || v.isLaidOut() && v.getWidth() == 0 && v.getHeight() == 0
                && v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) return false;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return v.getWidth() == 0 || at[0] < v.getResources().getDisplayMetrics().widthPixels && at[0] + v.getWidth() > 0;
    }

    private static View shownWithId(View v, int id) {
        if (!shown(v)) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = shownWithId(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (!shown(v)) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim().replace('\n', ' '))) return v;
        if (v instanceof EditText && ((EditText) v).length() == 0 && ((EditText) v).getHint() != null
                && text.equals(((EditText) v).getHint().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = withText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * A tap (a long press): the view's click (long click); a row of a list goes to the list's item
     * click (item long click); else the nearest clickable (long-clickable) parent.
     */
    private static void tap(View v, boolean longPress) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                if (!longPress) list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                else if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (longPress ? c.isLongClickable() : c.isClickable() || c.hasOnClickListeners()) {
                // The click is performed directly, with no touch events, so touch listeners and
                // parents that intercept touches are skipped, unlike a finger on Android.
                if (longPress) c.performLongClick(); else c.performClick();
                return;
            }
        }
        if (!longPress) v.performClick();
    }

    /** A finger's touch on a rating bar, in the middle of the given star. */
    private void rate(String[] w) {
        RatingBar r = (RatingBar) find(w[0]);
        float x = r.getPaddingLeft() + (r.getWidth() - r.getPaddingLeft() - r.getPaddingRight()) * (Float.parseFloat(w[1]) - 0.5f) / r.getNumStars();
        long t = SystemClock.uptimeMillis();
        r.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, r.getHeight() / 2f, 0));
        r.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, r.getHeight() / 2f, 0));
        System.out.println("[phone] " + r.getRating() + " stars");
    }

    /** Turns the n-th shown picker wheel of the front window (from the left) to the value it shows as that text, as a swipe does. */
    private void wheel(String[] w) {
        List<View> views = new ArrayList<>();
        shownViews(windows().get(0), views);
        views.removeIf(v -> !(v instanceof NumberPicker));
        NumberPicker p = (NumberPicker) views.get(Integer.parseInt(w[0]) - 1);
        for (int i = p.getMinValue(); i <= p.getMaxValue(); i++) {
            if (w[1].equals(p.getDisplayedValues() == null ? String.valueOf(i) : p.getDisplayedValues()[i - p.getMinValue()])) {
                ReflectionHelpers.callInstanceMethod(p, "setValueInternal",
                        ReflectionHelpers.ClassParameter.from(int.class, i), ReflectionHelpers.ClassParameter.from(boolean.class, true));
                return;
            }
        }
        throw new IllegalStateException("the wheel shows no " + w[1]);
    }

    /** A swipe up on a list (that one or the first in it, else the first on screen, that scrolls further): it moves on by its height. */
    private void scroll(String target) {
        List<View> views = new ArrayList<>();
        shownViews(target.isEmpty() ? windows().get(0) : find(target), views);
        for (View v : views) {
            if (!v.canScrollVertically(1)) continue;
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight());
            else v.scrollBy(0, v.getHeight());
            return;
        }
        throw new IllegalStateException("nothing on screen scrolls further");
    }

    private static void shownViews(View v, List<View> out) {
        if (!shown(v)) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) shownViews(g.getChildAt(i), out);
        }
    }

    private void type(String arg) {
        String[] w = arg.split("\\s+", 2);
        String text = w.length > 1 ? w[1] : "";
        if (text.equals("@sms")) {
            text = server.store.lastSmsCode();
            System.out.println("[phone] SMS code " + text);
        }
        View v = find(w[0]);
        v.requestFocus();
        // the keyboard types only what the field's input type takes (no '.' in a whole-number field)
        KeyListener keys = ((EditText) v).getKeyListener();
        CharSequence kept = keys instanceof InputFilter ? ((InputFilter) keys).filter(text, 0, text.length(), new SpannableStringBuilder(), 0, 0) : null;
        ((EditText) v).setText(kept != null ? kept : text);
    }

    // ---- showing the screen

    private void screen() {
        Activity a = top();
        System.out.println("== " + (a == null ? "(no activity)" : a.getClass().getName()));
        if (a != null) print(a.getWindow().getDecorView(), "  ");
        PopupWindow p = popup();
        if (p != null) {
            System.out.println("  -- popup");
            print(p.getContentView(), "    ");
        }
        Dialog d = dialog();
        if (d != null) {
            System.out.println("  -- dialog");
            print(d.getWindow().getDecorView(), "    ");
        }
        List<String> toasts = new ArrayList<>();
        int n = ShadowToast.shownToastCount();
        if (n > toastsSeen && ShadowToast.getTextOfLatestToast() != null) toasts.add(ShadowToast.getTextOfLatestToast());
        toastsSeen = n;
        // Only the latest toast's text is printed, even when several appeared since the last
        // screen, though a phone shows each of them in turn.
        for (String t : toasts) System.out.println("  -- toast: " + t);
    }

    /** Prints the texts of the shown views. */
    private void print(View v, String indent) {
        if (!shown(v)) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            if (text.isEmpty() && v instanceof EditText && t.getHint() != null) text = "(" + t.getHint() + ")";
            if (!text.isEmpty()) System.out.println(indent + name(v) + ": " + text.replace('\n', ' '));
        }
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            System.out.println(indent + name(v) + ": (web page) " + shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }

    private String name(View v) {
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return "-";
        try {
            return "#" + app.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    private static Bitmap draw(View root) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        return b;
    }

    private void png(String file) throws IOException {
        Bitmap b = draw(top().getWindow().getDecorView());
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[phone] saved " + file);
    }
}
