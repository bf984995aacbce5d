/*
 * Pages through a list of guide images for the current problem, drawing each one stretched to the
 * display size as an image span inside a TextView. onCreate picks the list from
 * MainActivity.guideImgList by indProblem, or for problem 1 a staged list chosen by MainActivity's
 * guide-show flags, and writes progress flags back into MainActivity. The Previous and Next
 * buttons move indGuide and keep every button's enabled state in step. Leaving through the main
 * button or the back key tells MainActivity to restore its buttons.
 */
package com.norviren.AIgeo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MainActivity5_guide extends AppCompatActivity {

	private String Tag = "MainActivity5_guide";
	private ImageSpan span;
	private TextView textView;
	private Button buttonMain;
	private Button buttonPrevious;
	private Button buttonNext;
	/**
	 * indGuide is the zero-based page shown, and countGuide is the size of imgList.
	 */
	private int indGuide = 0;
	private int countGuide = 0;
	private ArrayList<Integer> imgList = new ArrayList<Integer>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_activity5_guide);

		MainActivity.mainActive = false;

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		MainActivity.hasEnterGuide = true;
		// flagGuided is indexed by indProblem - 1, so indProblem counts from 1; problem 1's slot
		// is set only in the first branch below.
		if(MainActivity.indProblem != 1) MainActivity.flagGuided[MainActivity.indProblem - 1] = true;

		buttonPrevious = (Button) this.findViewById(R.id.buttonPreviousGuideid);
		buttonNext = (Button) this.findViewById(R.id.buttonNextGuideid);
		buttonMain = (Button) this.findViewById(R.id.buttonMainid);

		ButtonListner btListner = new ButtonListner();
		buttonPrevious.setOnClickListener(btListner);
		buttonNext.setOnClickListener(btListner);

		textView = findViewById(R.id.textGuideid);
		indGuide = 0;

		imgList = MainActivity.guideImgList.get(MainActivity.indProblem - 1);
		if(MainActivity.indProblem == 1){
			// The checks run from the most flags set to the fewest, so the furthest stage wins.
			// For example, with EnterProblem and Describe set but Infer not, the Describe list is
			// shown. With none set, the list from guideImgList stays.
			if(MainActivity.flagGuideShowEnterProblem && MainActivity.flagGuideShowDescribe && MainActivity.flagGuideShowInfer && MainActivity.flagGuideShowNextProb){
				imgList = MainActivity.GuideShowNextProbList;
				MainActivity.flagEnterGuideShowNextProb = true;
				MainActivity.flagGuided[0] = true;
			}else if(MainActivity.flagGuideShowEnterProblem && MainActivity.flagGuideShowDescribe && MainActivity.flagGuideShowInfer){
				imgList = MainActivity.GuideShowInferList;
				MainActivity.flagEnterGuideShowInfer = true;
			}else if(MainActivity.flagGuideShowEnterProblem && MainActivity.flagGuideShowDescribe){
				imgList = MainActivity.GuideShowDescribeList;
			}else if(MainActivity.flagGuideShowEnterProblem){
				imgList = MainActivity.GuideShowEnterProblemList;
			}
		}
		// With 3 images, the main button is enabled only at index 2. With a single image it is
		// enabled at once, and both Previous and Next end up disabled.
		countGuide = imgList.size();
		if ((indGuide + 1) == countGuide) {
			buttonMain.setEnabled(true);
		} else {
			buttonMain.setEnabled(false);
			if(MainActivity.flagDebug){
				buttonMain.setEnabled(true);
			}
		}

		// An empty list gives countGuide 0, so nothing is drawn. Next is then disabled too, since
		// countGuide - 1 is -1.
		if (indGuide >= 0 && indGuide < countGuide) {
			drawGuide(imgList.get(indGuide));
		}

		if (indGuide == 0) {
			buttonPrevious.setEnabled(false);
		} else {
			buttonPrevious.setEnabled(true);
		}

		if (indGuide >= (countGuide - 1)) {
			buttonNext.setEnabled(false);
		} else {
			buttonNext.setEnabled(true);
		}

	}

	/**
	 * Sets MainActivity's shared flags before finishing so that setButtonsAfterGuide sees the main
	 * screen as active again.
	 */
	public void startActivity(View view) {
		MainActivity.startFromIntro = true;
		MainActivity.mainActive = true;
		MainActivity.setButtonsAfterGuide();
		finish();
	}

	/** The system back key leaves the screen as the layout button does. */
	@Override
	public void onBackPressed() {
		startActivity((View) null);
	}

	/**
	 * Rasterizes the drawable at its intrinsic size. ARGB_8888 keeps transparency when the
	 * drawable is not fully opaque, and opaque images use the smaller RGB_565.
	 */
	static Bitmap drawableToBitmap(Drawable drawable) {
		// 取 drawable 的长宽
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();

		// 取 drawable 的颜色格式
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		// 建立对应 bitmap
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		// 建立对应 bitmap 的画布
		Canvas canvas = new Canvas(bitmap);
		// A drawable paints into its bounds, so these must match the new bitmap before draw.
		drawable.setBounds(0, 0, w, h);
		// 把 drawable 内容画到画布中
		drawable.draw(canvas);
		return bitmap;
	}

	// 缩放 Drawable
	public Drawable zoomDrawable(Drawable drawable, int w, int h) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// drawable 转换成 bitmap
		Bitmap oldbmp = drawableToBitmap(drawable);
		// 创建操作图片用的 Matrix 对象
		Matrix matrix = new Matrix();
		// 计算缩放比例
		float sx = ((float) w / width);
		float sy = ((float) h / height);
		// 设置缩放比例
		matrix.postScale(sx, sy);
		// 建立新的 bitmap ，其内容是对原 bitmap 的缩放后的图
		Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
		return new BitmapDrawable(this.getResources(), newbmp);
	}
	/**
	 * Stretches the resource image to the full display width and height, then places it as a
	 * centered span over a single space, so the TextView shows only the image.
	 */
	private void drawGuide(int resID) {
		textView = (TextView) findViewById(R.id.textGuideid);
		span = new ImageSpan(this, resID);
		Drawable drawLeft = span.getDrawable();
		drawLeft.setBounds(0, 0, drawLeft.getIntrinsicWidth(), drawLeft.getIntrinsicHeight());
		drawLeft = zoomDrawable(drawLeft, getWindowManager().getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight());
		drawLeft.setBounds(0, 0, drawLeft.getIntrinsicWidth(), drawLeft.getIntrinsicHeight());
		ImageSpan zoomedSpan = new ImageSpan(drawLeft, ImageSpan.ALIGN_CENTER);
		SpannableString ss = new SpannableString(" ");
		ss.setSpan(zoomedSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
	}

	/**
	 * Shared by Previous and Next: the index is clamped to the list, then redrawn. The main button
	 * is updated only on Next, so once enabled it stays enabled when stepping back.
	 */
	class ButtonListner implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.buttonPreviousGuideid) {
				indGuide = indGuide - 1;
				if (indGuide < 0) {
					indGuide = 0;
				}
				if (indGuide >= 0 && indGuide < countGuide) {
					drawGuide(imgList.get(indGuide));
				}
			} else if (id == R.id.buttonNextGuideid) {
				indGuide = indGuide + 1;
				if (indGuide >= countGuide) {
					indGuide = countGuide - 1;
				}
				if (indGuide >= 0 && indGuide < countGuide) {
					drawGuide(imgList.get(indGuide));
				}
				if ((indGuide + 1) == countGuide) {
					buttonMain.setEnabled(true);
				} else {
					buttonMain.setEnabled(false);
					if(MainActivity.flagDebug){
						buttonMain.setEnabled(true);
					}
				}
			}
			if (indGuide == 0) {
				buttonPrevious.setEnabled(false);
			} else {
				buttonPrevious.setEnabled(true);
			}

			if (indGuide >= (countGuide - 1)) {
				buttonNext.setEnabled(false);
			} else {
				buttonNext.setEnabled(true);
			}
		}
	}

	public static String textShow = "";
}
