/*
 * Asks for privacy consent with the action bar hidden and MainActivity.mainActive cleared.
 * startActivity opens MainActivity7_privacy with an empty "str" extra. finishActivity kills the
 * app's own process, ending the app without returning anywhere. agreeBack2Main records consent in
 * MainActivity.flagAgreePrivacy and closes this screen.
 */
package com.norviren.AIgeo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity6_readprivacy extends AppCompatActivity {

	private String Tag = "MainActivity6_readprivacy";
	private TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.mainActive = false;
		setContentView(R.layout.activity_main_activity6_readprivacy);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
	}

	public void startActivity(View view) {
		Intent intent = new Intent(this, MainActivity7_privacy.class);
		intent.putExtra("str", "");
		startActivity(intent);
	}

	public void finishActivity(View view) {
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
	}

	public void agreeBack2Main(View view) {
		MainActivity.flagAgreePrivacy = true;
		finish();
	}

	public static String textShow = "";
}
