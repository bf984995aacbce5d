// Stand-in for the HUAWEI account kit, which no registry here serves: only the members the app calls.
package com.huawei.hms.support.account.request;

/** The sign-in parameters: whether the e-mail address is asked for. */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false);

    public final boolean email;

    AccountAuthParams(boolean email) {
        this.email = email;
    }
}
