/*
 * A plain start loads problem 1 and draws it. Pixels in the segment colour and in the point colour
 * must both appear. It also checks that start opens both the problem text screen and the privacy
 * screen. Once the activity is destroyed, its repeating poll must leave nothing on the main
 * looper.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startLoadsAndDrawsProblemOneAndOpensIntroAndPrivacy() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        assertTrue(MainActivity.description.contains("题目1"));
        // The first solved property of problem 1 is already present after setup.
        assertEquals("0ABECBD1", MainActivity.solvedProps.get(0).code);

        View drawing = main.findViewById(R.id.mycustomsimpleviewid);
        // The view is rendered into a bitmap of its own size; native graphics mode makes the pixel
        // counts real.
        Bitmap bitmap = User.draw(drawing);
        assertTrue("segments", User.pixels(bitmap, 0xffbebebe) > 0);
        assertTrue("points and labels", User.pixels(bitmap, 0xffff00ff) > 0);

        Set<String> started = new HashSet<>();
        // Each call takes the next started intent, and the set makes the check independent of
        // their order.
        started.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        started.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(started.contains(MainActivity2_problem.class.getName()));
        assertTrue(started.contains(MainActivity6_readprivacy.class.getName()));

        // the 100 ms poll loop ends with its activity
        controller.pause().stop().destroy();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 3000;
        // Runs every task due within 3000 ms; a poll that kept reposting itself every 100 ms would
        // still have a task queued afterwards.
        while (looper.getNextScheduledTaskTime().toMillis() > 0 && looper.getNextScheduledTaskTime().toMillis() <= end) {
            looper.runOneTask();
        }
        // A zero next time means the queue is empty.
        assertEquals(0, looper.getNextScheduledTaskTime().toMillis());
    }
}
