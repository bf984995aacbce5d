package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startLoadsAndDrawsProblemOneAndOpensIntroAndPrivacy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(MainActivity.description.contains("题目1"));
        assertEquals("0ABECBD1", MainActivity.solvedProps.get(0).code);

        View drawing = main.findViewById(R.id.mycustomsimpleviewid);
        Bitmap bitmap = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue("segments", colours.contains(0xffbebebe));
        assertTrue("points and labels", colours.contains(0xffff00ff));

        Set<String> started = new HashSet<>();
        started.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        started.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(started.contains(MainActivity2_problem.class.getName()));
        assertTrue(started.contains(MainActivity6_readprivacy.class.getName()));
    }
}
