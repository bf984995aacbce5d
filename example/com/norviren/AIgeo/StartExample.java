/*
 * Runs the app under Robolectric as a screenshot tour, not as a check. It registers sound info,
 * builds MainActivity, then takes each intent the activity started and builds that screen from the
 * intent. Each screen is drawn to a PNG and its texts are printed. openStarted calls itself for
 * screens that carry a privacy link, so a screen started from a started screen is handled before
 * the agree button is pressed. The main looper is advanced after each launch and each click round,
 * so posted work runs before drawing.
 */
package com.norviren.AIgeo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app in its host, Robolectric: launches MainActivity, lets the main looper run, and
 * opens each screen that it starts, then the screens behind 题, 帮助, 引导, 历史 and the privacy
 * policy. Each screen is written to target/screens/NAME.png and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    /**
     * The path is relative to the working directory; start creates it before any screen is
     * written, because FileOutputStream throws FileNotFoundException when the folder is missing.
     */
    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The host's part: media info for the sounds, so that MediaPlayer.create finds them.
        for (int id : new int[] {R.raw.cat1, R.raw.no2, R.raw.win, R.raw.yes1, R.raw.yes2}) {
            // Each raw id becomes an android.resource URI under the app package; MediaInfo(200, 0)
            // means a 200 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.norviren.AIgeo/" + id),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        dir.mkdirs();
        // setup() runs create, start, postCreate, resume and visible, so the layout is attached
        // and measured before show draws it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        show(main, "main");
        // Handles screens started during the launch itself, before any button is pressed.
        openStarted(main);
        // Handling the started intents right after each click pairs each new screen with the
        // button that opened it.
        for (int id : new int[] {R.id.buttonProblem, R.id.buttonHelp, R.id.buttonGuide, R.id.buttonHistory}) {
            main.findViewById(id).performClick();
            openStarted(main);
        }
        // Captured again to show the main screen after every button and its screens have been
        // handled.
        show(main, "main-after");
    }

    /** Opens, shows and closes every screen that the activity has started since the last call. */
    private void openStarted(Activity from) throws Exception {
        Intent intent;
        // getNextStartedActivity removes the intent it returns, so each start is handled once and
        // the loop ends when none are left.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            // Works only with explicit intents: the component's class is loaded by name and
            // asSubclass throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the original intent keeps its extras for the new screen.
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            show(screen, type.getSimpleName());
            // findViewById returns null on screens without the privacy text, so only those screens
            // get the policy round.
            View policy = screen.findViewById(R.id.privacyAgreeTextid);
            if (policy != null) {
                // The click starts the policy screen from this screen, so the recursive call reads
                // this screen's own started intents, not those of from.
                policy.performClick();
                openStarted(screen);
                screen.findViewById(R.id.buttonAgreeid).performClick();
            }
            idle();
        }
    }

    private void idle() {
        // Moves the main looper clock forward by 300 ms and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void show(Activity activity, String name) throws Exception {
        // The decor view holds the whole window, so the PNG shows the full screen and not just the
        // content layout.
        View root = activity.getWindow().getDecorView();
        // Ends state-change drawable animations, so the bitmap shows final states and not a frame
        // in mid-transition.
        root.jumpDrawablesToCurrentState();
        // The size comes from the last layout pass; a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + " (" + dir + "/" + name + ".png)\n" + texts);
    }

    private void collectTexts(View view, StringBuilder texts) {
        // Returning at a view that is not visible also skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextView subclasses, so their labels are listed too; a disabled button
        // labelled OK shows up as "OK (off) | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(view.isEnabled() ? "" : " (off)").append(" | ");
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
