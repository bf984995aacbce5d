/*
 * Resumes problem 2 and checks that a false equality is refused with the no2 sound and leaves the
 * lists empty. Delete removes only the last traced element. Clr empties the typed inference, and
 * an out-of-range index is refused. The right inference then solves the problem. With no data for
 * problem 3, Next stays on problem 2, while Previous loads problem 1.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProblemTwoTest {
    @Test
    public void problemTwoRefusesWrongInputAndIsSolvedThenPreviousGoesBack() throws Exception {
        MainActivity main = User.resumeAt(2);
        assertEquals(3, User.readGuide(User.open(main)));

        User.press(main, R.id.buttonEqlineid);
        User.trace(main, "AB");
        User.trace(main, "BC");
        User.press(main, R.id.buttonOKid);
        // AB=BC does not hold in problem 2, so nothing is added.
        assertTrue(User.text(main, R.id.textViewid).contains("这招不对！"));
        assertEquals("no2", User.lastSound());
        assertTrue(MainActivity.provednotProps.isEmpty());

        User.press(main, R.id.buttonEqlineid);
        User.trace(main, "AC");
        User.trace(main, "BC");
        // Delete drops BC, the last traced element, and keeps AC.
        User.press(main, R.id.buttonDeleteid);
        assertEquals("线相等  AC", User.text(main, R.id.textPropViewid).trim());
        User.trace(main, "BD");
        User.press(main, R.id.buttonOKid);
        // An equality of segments has type digit 0 followed by both segments.
        assertEquals("0ACBD", MainActivity.provednotProps.get(0).code);

        // Clr empties both the shown input and MainActivity.inferElements.
        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonClrid);
        assertEquals("", User.text(main, R.id.textPropViewid).trim());
        assertTrue(MainActivity.inferElements.isEmpty());
        // Keys 11->1; there is no item 11, so it is refused and the single unproved item stays.
        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonOneid, R.id.buttonOKid);
        assertTrue(User.text(main, R.id.textViewid).contains("这招不对！"));
        assertEquals(1, MainActivity.provednotProps.size());

        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonOneid, R.id.buttonOKid);
        assertTrue(MainActivity.problemSolved);
        assertEquals("win", User.lastSound());

        // problem 3 has no data: Next stays on problem 2
        User.idle(main);
        User.press(main, R.id.buttonNextid);
        assertEquals(2, MainActivity.indProblem);
        // Previous loads problem 1 and shows its text in the main text view.
        User.press(main, R.id.buttonPreviousid);
        assertEquals(1, MainActivity.indProblem);
        assertTrue(MainActivity.description.contains("题目1"));
        assertTrue(User.text(main, R.id.textViewid).contains("题目1"));
    }
}
