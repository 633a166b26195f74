package com.calneto.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.calneto.shoppingguide.AppTestSupport.startServer;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;

import android.widget.EditText;

import com.calneto.shoppingguide.page.personal.login.UserLoginActivity;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;

/**
 * The favourites tab (收藏) of IndexActivity and the login page, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexCollectFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    @Test
    public void loginRefusesAWrongPasswordAndSavesTheRightOne() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        submit(login, "abc124");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(login));

        submit(login, "abc123");
        waitFor(login::isFinishing);
        assertTrue(LoginChecker.isLoggedIn(login));
    }

    private static void submit(UserLoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }
}
