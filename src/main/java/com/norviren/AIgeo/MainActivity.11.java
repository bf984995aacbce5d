package com.norviren.AIgeo;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen that shows a geometry problem, hints for its proof and the Huawei account sign-in
 * state. The problem and proof state live in static fields shared across the app.
 */
public class MainActivity extends AppCompatActivity {

    private static TextView textPropView;
    private static TextView textView;

    private static TextView loginID;

    public static String showText;

    public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<>(); //给出的已知条件
    public static ArrayList<GeoInfer.Prop> provedProps = new ArrayList<>(); //可以推出的已知条件
    public static ArrayList<GeoInfer.Prop> provednotProps = new ArrayList<>(); //无法推出的已知条件
    public static List<String> conclusionList = new ArrayList<>();
    public static List<GeoInfer.Infer> proofInferList = new ArrayList<>();  //推理路径

    public static Map<String, Integer> lineAidDict = new HashMap<>();//辅助线字典
    public static String description = ""; //题干
    public static boolean aidFound = false;
    public static Map<String, String> ruleNameDict = new HashMap<>();

    private static Button buttonNext;

    public static void setButtonsAfterSolved() {
        buttonNext.setEnabled(true);
    }

    public static void setButtonsAfterGuide() { }

    /**
     * Handles the option buttons. Every click first resets the proposition view to black on white.
     */
    class RadioButtonListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            textPropView.setBackgroundColor(Color.WHITE);
            textPropView.setTextColor(Color.BLACK);

            int id = v.getId();
            if (id == R.id.radioQuestionid) {  // 问题
                textView.setText(description);// 填充TextView
            } else if (id == R.id.radioActionid) {  //作图
                showText = defaultText;
                textView.setText(showText);// 填充TextView
            } else if (id == R.id.radioReminderid) {  // 提醒
                // 找出conclusionList中第一个既不在已知条件中、也未被推出的结论

                String preconc = "None";
                boolean iscandefinehardly = false; //目标结论是否在provednotProps中
                int i;
                // Stops at the first conclusion that is neither given nor proved. After the loop,
                // i is that conclusion's index, or equals the list size when every conclusion is
                // covered.
                for (i = 0; i < conclusionList.size(); i++) {
                    preconc = conclusionList.get(i);
                    boolean inconcGiven = false;//目标结论是否在givenProps中
                    for (int j = 0; j < givenProps.size(); j++) {
                        if (preconc.equals(givenProps.get(j).showForm)) {
                            inconcGiven = true;
                        }
                    }
                    boolean iscandefinealy = false; //目标结论是否在provedProps
                    for (int j = 0; j < provedProps.size(); j++) {
                        if (preconc.equals(provedProps.get(j).showForm)) {
                            iscandefinealy = true;
                        }
                    }
                    // Reset for each conclusion, so after the loop the flag describes only the
                    // conclusion where the loop stopped.
                    iscandefinehardly = false;
                    for (int j = 0; j < provednotProps.size(); j++) {
                        if (preconc.equals(provednotProps.get(j).showForm)) {
                            iscandefinehardly = true;
                        }
                    }
                    if (inconcGiven || iscandefinealy) {
                        continue;
                    }
                    break;
                }
                // 所有结论都已给出或已推出
                if (i >= conclusionList.size()) {
                    // Without this, preconc would still hold the last conclusion checked.
                    preconc = "None";
                }

                String reminStringTmp = "";
                if (preconc.equals("None")) {
                    reminStringTmp += "已完成证明！";//没有提醒的情况
                } else {
                    reminStringTmp += "现在需要证明： " +  preconc + ".\n";
                    if(iscandefinehardly) {
                        // Uses the same index i as conclusionList, so proofInferList must hold the
                        // inference for conclusion i at position i.
                        String ruleName = proofInferList.get(i).rule;
                        reminStringTmp += " 根据： " + ruleNameDict.get(ruleName.trim()) + "\n" + "因为条件:\n";
                        for (int j = 0; j < proofInferList.get(i).premiseList.size() ; j++) {
                            reminStringTmp += proofInferList.get(i).premiseList.get(j).showForm.trim() + ",\n";
                        }

                    }

                    // Drops the trailing ".\n" from the target line, or the ",\n" after the last
                    // premise. For example, "现在需要证明： AB=CD.\n" becomes "现在需要证明： AB=CD" before "。"
                    // is added.
                    reminStringTmp = reminStringTmp.substring(0, reminStringTmp.length() - 2);//去掉最后的两个字符
                    reminStringTmp += "。";
                }

                reminStringTmp = reminStringTmp + "\n";

                // While an auxiliary line is needed and not yet found, the computed reminder is
                // replaced by the auxiliary-line prompt.
                if ((!aidFound) && (lineAidDict.size() != 0)) { //尚未找到辅助线
                    textView.setText("需要添加辅助线！" + "\n" + reminderString);
                } else {
                    textView.setText(reminStringTmp + reminderString);
                }
                // Only this branch sets the size, so the text stays at 15 after switching to
                // another option.
                textView.setTextSize(15.0f);
            } else if (id == R.id.radioIntroid) { //介绍
                textView.setText(introString);// 填充TextView
            }

        }
    }

    /**
     * Reads a private app file and joins its lines with no separator between them. Returns an
     * empty string if the file is missing, and whatever was read so far if reading fails.
     */
    public String readFromFile(String fileName) {
        String result = "";
        BufferedReader in = null;
        try {
            FileInputStream fis = openFileInput(fileName);
            in = new BufferedReader(new InputStreamReader(fis));
            String currentline = "";
            while ((currentline = in.readLine()) != null) {
                result += currentline;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /*
     **华为的帐号系统
     */
    private AccountAuthService mAuthService;

    private void silentSignInByHwId() {
        Log.i("Account", "silentSignInByHwId: step 1");
        // The listeners run asynchronously, so the "step 3" and "step 10" logs appear before any
        // callback runs.
        Task<AuthAccount> task = mAuthService.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Log.i("Account", "silentSignInByHwId: step 2");
                Toast.makeText(MainActivity.this,
                        "您已经成功登录华为账号，如果需要重新登录，请点击取消授权，再点登录", Toast.LENGTH_LONG).show();
                // The sign-in is successful.
                dealWithResultOfSignIn(authAccount);
            }
        });
        Log.i("Account", "silentSignInByHwId: step 3");
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("Account", "silentSignInByHwId: step 4");
                // Failures that are not ApiException only get logged and do not lead to explicit
                // sign-in.
                if (e instanceof ApiException) {
                    Log.i("Account", "silentSignInByHwId: step 5");
                    ApiException apiException = (ApiException) e;
                    // The sign-in failed. Try to sign in explicitly using getSignInIntent().
                    Intent signInIntent = mAuthService.getSignInIntent();

                    signInIntent.putExtra("signInParams", true);

                    Log.i("Account", "silentSignInByHwId: step 6");
                    // Request code 1000 must match the check in onActivityResult, or the result is
                    // ignored.
                    startActivityForResult(signInIntent, 1000);
                    Log.i("Account", "silentSignInByHwId: step 7");

                }
            }
        });
        Log.i("Account", "silentSignInByHwId: step 10");
    }

    /**
     * Logs the account fields and shows the display name as the login label.
     */
    private void dealWithResultOfSignIn(AuthAccount authAccount) {
        Log.i("Account", "display name:" + authAccount.getDisplayName());
        Log.i("Account", "photo uri string:" + authAccount.getAvatarUriString());
        Log.i("Account", "photo uri:" + authAccount.getAvatarUri());
        Log.i("Account", "email:" + authAccount.getEmail());
        Log.i("Account", "openid:" + authAccount.getOpenId());
        Log.i("Account", "unionid:" + authAccount.getUnionId());
        loginID.setText(authAccount.getDisplayName());
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the explicit sign-in started with code 1000 are handled here.
        if (requestCode == 1000) {
            Log.i("Account", "onActivitResult of sigInInIntent, request code: 1000");
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, and the authAccount that contains the HUAWEI ID information is obtained.
                AuthAccount authAccount = authAccountTask.getResult();
                dealWithResultOfSignIn(authAccount);
                Log.i("Account", authAccount.getDisplayName() + "signin success");
                Log.i("Account", "onActivitResult of sigInInIntent, request code: 1000");
            } else {
                // The sign-in failed. Only the status code is logged.
                Log.e("Account", "sign in failed : " +((ApiException)authAccountTask.getException()).getStatusCode());
            }
        }
    }

    private void signOut() {
        // Only logs the outcome. The login label is left unchanged, unlike in cancelAuthorization.
        Task<Void> signOutTask = mAuthService.signOut();
        signOutTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Sign-out is successful.
                Log.i("Account", "signOut Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Sign-out fails.
                Log.i("Account", "signOut fail");
            }
        });
    }

    //取消对Account的授权
    private void cancelAuthorization() {
        Task<Void> task = mAuthService.cancelAuthorization();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Processing after a successful authorization cancellation
                Log.i("Account", "cancelAuthorization success");
                // Resets the label so the screen no longer shows an account after its
                // authorization is revoked.
                loginID.setText("未登录");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("Account", "cancelAuthorization failure:" + e.getClass().getSimpleName());
            }
        });
    }

}
