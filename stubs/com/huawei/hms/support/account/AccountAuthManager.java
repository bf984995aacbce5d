// Stand-in for the HUAWEI account kit, which no registry here serves: only the members the app calls.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    public static final int SIGN_IN_FAILED = 2003;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    /** Succeeds with the account that the sign-in result carries, fails when it carries none. */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        AuthAccount account = data == null ? null
                : (AuthAccount) data.getSerializableExtra(AuthAccount.EXTRA);
        if (account == null) {
            return Task.forException(new ApiException(SIGN_IN_FAILED, "no account in the result"));
        }
        return Task.forResult(account);
    }
}
