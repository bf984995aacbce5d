/*
 * Shows the privacy policy in a WebView loaded from a fixed web address, with the action bar
 * hidden and MainActivity.mainActive cleared. The layout button's startActivity handler only
 * finishes, returning to the activity that launched this screen.
 */
package com.norviren.AIgeo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity7_privacy extends AppCompatActivity {

	private String Tag = "MainActivity7_privacy";
	private TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.mainActive = false;
		setContentView(R.layout.activity_main_activity7_privacy);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		WebView webView = (WebView)findViewById(R.id.webPrivacyId);
		webView.loadUrl("https://privacy-page.example/3");
	}

	public void startActivity(View view) {
		finish();
	}

	public static String textShow = "";
}
