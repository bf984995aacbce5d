package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs the app as a user does: presses enabled keys, traces strokes, opens started screens. */
final class User {
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();
    private static final Map<DataSource, String> soundNames = new HashMap<>();

    private User() {
    }

    /** The host's part: media info for each sound, and a record of the sounds played. */
    static void hostSounds() {
        String[] keys = {"cat1", "no2", "win", "yes1", "yes2"};
        int[] ids = {R.raw.cat1, R.raw.no2, R.raw.win, R.raw.yes1, R.raw.yes2};
        for (int i = 0; i < ids.length; i++) {
            DataSource source = DataSource.toDataSource("android.resource://com.norviren.AIgeo/" + ids[i]);
            soundNames.put(source, keys[i]);
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The sound that was played last. */
    static String lastSound() {
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertTrue(last.getState() == ShadowMediaPlayer.State.STARTED || last.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        return soundNames.get(last.getDataSource());
    }

    /** A first start: the privacy prompt is agreed to and the intro screen left. */
    static MainActivity startAndAgree() {
        hostSounds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(open(main), R.id.buttonAgreeid);
        press(open(main), R.id.buttonMain);
        idle(main);
        return main;
    }

    /**
     * A start that resumes the saved problem: the privacy prompt is agreed to and the problem
     * text that opens is read and left.
     */
    static MainActivity resumeAt(int problem) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = context.openFileOutput("currentIndProblem", Context.MODE_PRIVATE)) {
            out.write(String.valueOf(problem).getBytes());
        }
        hostSounds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(open(main), R.id.buttonAgreeid);
        Activity text = open(main);
        assertTrue(text(text, R.id.textViewprobid).startsWith("题目" + problem));
        press(text, R.id.buttonMain);
        idle(main);
        return main;
    }

    /**
     * Lets the main looper (and with it the 100 ms poll loop) run for 300 ms, or until a screen is
     * started: a device would show that screen at once, which stops the poll from starting it again.
     */
    static void idle(Activity main) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 300;
        while (shadowOf(main).peekNextStartedActivity() == null
                && looper.getNextScheduledTaskTime().toMillis() <= end) {
            looper.runOneTask();
        }
    }

    /** Creates and shows the screen that the activity started last, or gives null. */
    static Activity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves a guide screen through its pages; gives the number of pages. */
    static int readGuide(Activity guide) {
        assertTrue(guide instanceof MainActivity5_guide);
        int pages = 1;
        while (guide.findViewById(R.id.buttonNextGuideid).isEnabled()) {
            press(guide, R.id.buttonNextGuideid);
            pages++;
        }
        press(guide, R.id.buttonMainid);
        return pages;
    }

    /** The system back key. */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    static void press(Activity activity, int... ids) {
        for (int id : ids) {
            View key = activity.findViewById(id);
            assertTrue(activity.getResources().getResourceEntryName(id) + " is enabled", key.isEnabled());
            key.performClick();
            refresh(activity);
        }
    }

    /** What the screen refresh does on a device: an invalidated drawing draws itself. */
    static void refresh(Activity activity) {
        View drawing = activity.findViewById(R.id.mycustomsimpleviewid);
        if (drawing != null && drawing.isDirty()) {
            draw(drawing);
        }
    }

    /** Problem 47 resumed, its two guide pages read, and 极简 and 逆战 unchecked for normal mode. */
    static MainActivity inNormalModeAt47() throws Exception {
        MainActivity main = resumeAt(47);
        assertEquals(2, readGuide(open(main)));
        main.findViewById(R.id.checkSimpleModeid).performClick();
        main.findViewById(R.id.checkBackModeid).performClick();
        return main;
    }

    /** Problem 47: 辅助, the hidden segment A→F, OK. */
    static void findAidLine(MainActivity main) {
        press(main, R.id.buttonAidid);
        trace(main, "AF");
        press(main, R.id.buttonOKid);
    }

    /**
     * Problem 47 in normal mode: 角等 ∠BAF ∠CAF OK and 全等 △ABF △ACF OK put the goal and the
     * congruence on the to-prove list (1 and 2).
     */
    static void describeGoalAndCongruenceOn47(MainActivity main) {
        press(main, R.id.buttonEqangleid);
        trace(main, "BAF");
        trace(main, "CAF");
        press(main, R.id.buttonOKid, R.id.buttonIsoid);
        trace(main, "ABFA");
        trace(main, "ACFA");
        press(main, R.id.buttonOKid);
    }

    /** Problem 47 in normal mode: the goal and the congruence described, then 倒推 *2->1 OK stores a backward inference. */
    static void storeBackInferenceOn47(MainActivity main) {
        describeGoalAndCongruenceOn47(main);
        press(main, R.id.buttonInferBackid, R.id.buttonMultiplyid, R.id.buttonTwoid, R.id.buttonProveid,
                R.id.buttonOneid, R.id.buttonOKid);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Traces a stroke through the labelled points; the drawing draws during and after it. */
    static void trace(Activity activity, String letters) {
        refresh(activity);
        View view = activity.findViewById(R.id.mycustomsimpleviewid);
        long time = SystemClock.uptimeMillis();
        float[] from = at(view, letters.charAt(0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        for (int i = 1; i < letters.length(); i++) {
            float[] to = at(view, letters.charAt(i));
            for (int k = 1; k <= 10; k++) {
                int action = i == letters.length() - 1 && k == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10L * k, action,
                        from[0] + (to[0] - from[0]) * k / 10, from[1] + (to[1] - from[1]) * k / 10, 0));
                if (k == 1) {
                    refresh(activity);
                }
            }
            from = to;
        }
        refresh(activity);
    }

    /** How many pixels of the bitmap have the colour. */
    static int pixels(Bitmap bitmap, int colour) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return count;
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Where MyCustomSimpleView draws a point: the figure scaled into its borders, y upwards. */
    static float[] at(View view, char point) {
        int width = view.getMeasuredWidth(), height = view.getMeasuredHeight();
        int widBorder = (int) (width * 0.05f), heiBorder = (int) (height * 0.05f);
        int left = widBorder * 2, right = width - widBorder * 3, top = heiBorder, bottom = height - heiBorder * 2;
        int minX = 9999, minY = 9999, maxX = -9999, maxY = -9999;
        for (char c : MainActivity.pointxCoor.keySet()) {
            minX = Math.min(minX, MainActivity.pointxCoor.get(c));
            maxX = Math.max(maxX, MainActivity.pointxCoor.get(c));
            minY = Math.min(minY, MainActivity.pointyCoor.get(c));
            maxY = Math.max(maxY, MainActivity.pointyCoor.get(c));
        }
        float factor = Math.min((float) (right - left) / (maxX - minX), (float) (bottom - top) / (maxY - minY));
        int x = left, y = height - top - heiBorder;
        if (maxX > minX) {
            x = (int) ((MainActivity.pointxCoor.get(point) - minX) * factor) + left;
        }
        if (maxY > minY) {
            y = height - top - ((int) ((MainActivity.pointyCoor.get(point) - minY) * factor) + heiBorder);
        }
        return new float[] {x, y};
    }
}
