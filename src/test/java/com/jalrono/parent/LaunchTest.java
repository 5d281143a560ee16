package com.jalrono.parent;

import android.content.Intent;

import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.main.MainActivity;
import com.jalrono.parent.app.others.WelcomeGuideActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LaunchTest extends AppTestCase {

    @Test
    public void firstLaunchOpensGuideThenLoginThenMain() {
        Intent intent = next(start(LaunchActivity.class));
        assertEquals(WelcomeGuideActivity.class.getName(), intent.getComponent().getClassName());

        intent = next(start(LaunchActivity.class));
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        login();
        intent = next(start(LaunchActivity.class));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
