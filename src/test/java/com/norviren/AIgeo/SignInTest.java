/*
 * Checks the sign-in label: a result with an account shows its display name, a cancelled result
 * without an account leaves the label as it is, and the cancel button sets the signed-out text.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.huawei.hms.support.account.result.AuthAccount;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInShowsTheAccountAndCancelShowsSignedOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView login = main.findViewById(R.id.loginID);

        main.findViewById(R.id.HuaweiIdAuthButton).performClick();
        ShadowActivity.IntentForResult signIn;
        // The click may start other activities for result first; the loop skips them until request
        // code 1000.
        do {
            signIn = shadowOf(main).getNextStartedActivityForResult();
        } while (signIn.requestCode != 1000);
        // receiveResult delivers the result to the activity for the same request code, as a real
        // sign-in would.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AuthAccount.EXTRA, new AuthAccount("张三", "a@b.c", "o", "u", "")));
        assertEquals("张三", login.getText().toString());

        // a result without an account changes nothing
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("张三", login.getText().toString());

        // Signing out puts the label back to the signed-out text.
        main.findViewById(R.id.HuaweiIdCancelAuthButton).performClick();
        assertEquals("未登录", login.getText().toString());
    }
}
