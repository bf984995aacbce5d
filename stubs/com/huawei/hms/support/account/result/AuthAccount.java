// Stand-in for the HUAWEI account kit, which no registry here serves: only the members the app calls.
package com.huawei.hms.support.account.result;

import android.net.Uri;
import java.io.Serializable;

/** A signed-in account; a sign-in result intent carries it as the extra AuthAccount.EXTRA. */
public class AuthAccount implements Serializable {
    public static final String EXTRA = "authAccount";

    private final String displayName;
    private final String email;
    private final String openId;
    private final String unionId;
    private final String avatarUriString;

    public AuthAccount(String displayName, String email, String openId, String unionId,
            String avatarUriString) {
        this.displayName = displayName;
        this.email = email;
        this.openId = openId;
        this.unionId = unionId;
        this.avatarUriString = avatarUriString;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public Uri getAvatarUri() {
        return Uri.parse(avatarUriString);
    }
}
