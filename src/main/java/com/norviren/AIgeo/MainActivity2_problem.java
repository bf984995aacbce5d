/*
 * Shows the text passed in the launching Intent's "str" extra in a scrolling 20sp text view, and
 * keeps MainActivity's static flags in step with this screen. While it is open, mainActive is
 * false. Text containing both "题目" and "求证" sets flagEnterProblem. Leaving through the button or
 * the back key sets mainActive to true, clears flagStartAPP and finishes.
 */
package com.norviren.AIgeo;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity2_problem extends AppCompatActivity {
    private TextView textView;
    /**
     * Public and static, so other classes can read the last shown text without an instance; each
     * onCreate overwrites it with the new extra.
     */
    public static String textShow ="";
    private String Tag = "MainActivity2_problem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before the layout is set up, and set back to true only in startActivity, so
        // MainActivity sees itself as inactive for this screen's whole life.
        MainActivity.mainActive = false;
        setContentView(R.layout.activity_main_activity2_problem);
        ActionBar actionbar = getSupportActionBar();
         //隐去标题栏
         if (actionbar != null) {
            actionbar.hide();
         }
        textView = (TextView) findViewById(R.id.textViewprobid);
        //流动textView
        textView.setMovementMethod(new ScrollingMovementMethod());
        Intent intent = getIntent();
        textShow = intent.getStringExtra("str");

        // Both substrings must be present; text with only one of them leaves flagEnterProblem
        // unchanged rather than setting it false.
        if(textShow.contains("题目")&&textShow.contains("求证")){
            MainActivity.flagEnterProblem = true;
        }
        textView.setText(textShow);
        textView.setTextSize(20);


    }





    public void startActivity(View view) {

        MainActivity.mainActive = true;
        // Reset together with mainActive so that returning to MainActivity is not treated as a
        // fresh app start.
        MainActivity.flagStartAPP=false;
          finish();
    }

    /** The system back key leaves the screen as the layout button does. */
    @Override
    public void onBackPressed() {
        startActivity((View) null);
    }


}
