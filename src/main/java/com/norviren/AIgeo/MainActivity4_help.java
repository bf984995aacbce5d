/*
 * Shows help text handed over by the launching intent under the key "help" in a scrollable screen
 * with the action bar hidden, and closes when the layout's button calls startActivity(View).
 */
package com.norviren.AIgeo;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity4_help extends AppCompatActivity {

	private String Tag = "MainActivity4_help";
	private TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_activity4_help);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		textView = this.findViewById(R.id.textViewprobid);
		textView.setMovementMethod(new ScrollingMovementMethod());
		// The text is kept in the public static helpStr, so it can still be read from other
		// classes after this screen closes.
		helpStr = getIntent().getStringExtra("help");
		Log.i(Tag, helpStr);
		textView.setText(helpStr);
		textView.setTextSize(20);
	}

	/**
	 * Bound from the layout; it only finishes, which returns to the launching activity.
	 */
	public void startActivity(View view) {
		finish();
	}

	public static String helpStr = "";
}
