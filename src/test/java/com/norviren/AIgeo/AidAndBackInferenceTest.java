/*
 * Checks on problem 47 that the reminder first asks for an aid line, and that finding it adds
 * BF=CF to the givens and draws AF dashed. It then checks that a stored backward inference fires
 * once its premise is proved, which solves the problem. Every assertion reads static fields of
 * MainActivity, so each one depends on the steps before it having run in order.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AidAndBackInferenceTest {
    /** The colours of 50 pixels along the segment XY of the drawing. */
    private static Set<Integer> coloursAlong(MainActivity main, String xy) {
        View drawing = main.findViewById(R.id.mycustomsimpleviewid);
        Bitmap bitmap = User.draw(drawing);
        // The two letters of xy give the screen positions of the segment's ends.
        float[] from = User.at(drawing, xy.charAt(0)), to = User.at(drawing, xy.charAt(1));
        Set<Integer> colours = new HashSet<>();
        // k runs from 10 to 59 out of 70, about 14% to 84% of the way along, which keeps the
        // samples away from the end points where other lines meet; k=35 is the midpoint.
        for (int k = 10; k < 60; k++) {
            // The int casts truncate, so neighbouring k can hit the same pixel; the set keeps only
            // distinct colours.
            colours.add(bitmap.getPixel((int) (from[0] + (to[0] - from[0]) * k / 70), (int) (from[1] + (to[1] - from[1]) * k / 70)));
        }
        return colours;
    }

    @Test
    public void aidLineRevealsGivensAndABackInferenceFiresWhenItsPremiseIsProved() throws Exception {
        MainActivity main = User.inNormalModeAt47();

        main.findViewById(R.id.radioReminderid).performClick();
        assertTrue(User.text(main, R.id.textViewid).startsWith("需要添加辅助线！"));
        // Before the aid line is found, every sample on AF is colour 0, fully transparent, so
        // nothing is drawn there.
        assertEquals(Collections.singleton(0), coloursAlong(main, "AF"));
        assertFalse(MainActivity.historyString.contains("2: 线相等BF=CF"));

        User.findAidLine(main);
        assertTrue(User.text(main, R.id.textViewid).contains("恭喜，发现所有的辅助线！"));
        assertTrue(MainActivity.historyString.contains("2: 线相等BF=CF"));
        Set<Integer> dashed = coloursAlong(main, "AF");
        // A dashed line gives more than one colour along the segment, and no sample may still be
        // transparent.
        assertTrue(dashed.size() > 1 && !dashed.contains(0));

        User.describeGoalAndCongruenceOn47(main);
        // The digits after the six vertex letters encode which vertices correspond; 123 pairs them
        // in order.
        assertEquals("2ABFACF123", MainActivity.provednotProps.get(1).code);
        main.findViewById(R.id.radioReminderid).performClick();
        // The reminder now names the congruence as the goal, proved by side-side-side from AB=AC
        // and BF=CF.
        assertTrue(User.text(main, R.id.textViewid).startsWith("现在需要证明： ABF全等ACF.\n 根据： 边边边全等\n因为条件:\n线相等AB=AC,\n线相等BF=CF。"));

        // Keys *2->1: proving unproved item 2, the congruence, gives item 1. It is stored and not
        // applied, so both unproved items remain.
        User.press(main, R.id.buttonInferBackid, R.id.buttonMultiplyid, R.id.buttonTwoid, R.id.buttonProveid,
                R.id.buttonOneid, R.id.buttonOKid);
        assertEquals(1, MainActivity.inferBackList.size());
        assertEquals(2, MainActivity.provednotProps.size());

        // Keys 1+2->2: givens 1 and 2 (AB=AC, BF=CF) prove unproved item 2. That meets the stored
        // premise, so item 1 is set proved too and both lists empty.
        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonAddid, R.id.buttonTwoid, R.id.buttonProveid,
                R.id.buttonTwoid, R.id.buttonOKid);
        assertTrue(User.text(main, R.id.textViewid).contains("逆向推导前提条件满足。\n角相等BAF=CAF。 设为已证!"));
        assertTrue(MainActivity.inferBackList.isEmpty());
        assertTrue(MainActivity.provednotProps.isEmpty());
        assertTrue(MainActivity.problemSolved);
        assertEquals("win", User.lastSound());
    }
}
