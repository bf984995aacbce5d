// Stand-in for the HUAWEI account kit, which no registry here serves: only the members the app calls.
package com.huawei.hms.support.hwid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The sign-in button, a plain button. */
public class HuaweiIdAuthButton extends Button {
    public HuaweiIdAuthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
