package com.garlevo.dogal.togethertravel;

import android.widget.TextView;

import com.garlevo.dogal.togethertravel.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

import backend.StubServer;
import phone.Phone;

/**
 * Each test runs the app on the phone stand-in against its own backend stand-in, started fresh
 * from the seed data on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Phone phone;

    @Before
    public void startServer() throws Exception {
        // as in a new app process, no screen left open by an earlier test listens on the EventBus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = StubServer.start(0);
        System.setProperty("api.server", server.url());
        phone = new Phone(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The state LoginActivity leaves for a seeded user (uid), past the first-run guide. */
    protected void loggedIn(String uid) {
        SPUtil.SetShareBoolean(RuntimeEnvironment.getApplication(), "firstLogin", true);
        SPUtil.SetShareString(RuntimeEnvironment.getApplication(), "uid", uid);
    }

    /** The text of the view found by "#id" or by its text. */
    protected String text(String target) {
        return ((TextView) phone.find(target)).getText().toString();
    }

    /** The text served at this address (a web page the app loads). */
    protected String fetch(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
