// Stand-in for the HUAWEI account kit, which no registry here serves: only the members the app calls.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean email;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        email = params.email;
    }

    public AccountAuthParamsHelper setEmail() {
        email = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(email);
    }
}
