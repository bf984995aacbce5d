// Stand-in for the HUAWEI account kit, which no registry here serves: only the members the app calls.
package com.huawei.hms.support.account.service;

import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

/** No account is ever signed in silently: sign-in goes through the intent of getSignInIntent. */
public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    public static final int SIGN_IN_REQUIRED = 2002;

    public Task<AuthAccount> silentSignIn() {
        return Task.forException(new ApiException(SIGN_IN_REQUIRED, "sign in required"));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        return Task.forResult(null);
    }

    public Task<Void> cancelAuthorization() {
        return Task.forResult(null);
    }
}
