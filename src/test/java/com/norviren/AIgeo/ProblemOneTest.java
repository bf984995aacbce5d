/*
 * Follows a new user from agreement through the guide stages of problem 1, reading the value
 * User.readGuide gives for each guide screen. The angle button stays disabled until the problem
 * text has been seen. Then an equal-angle finding is added and proved with 1->1. Next moves to
 * problem 2, which has four points and the line button enabled.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProblemOneTest {
    @Test
    public void guideStagesLeadANewUserThroughProblemOneToProblemTwo() {
        MainActivity main = User.startAndAgree();
        // The first guide opens right after agreement, before any button is pressed.
        assertEquals(3, User.readGuide(User.open(main)));
        assertFalse(main.findViewById(R.id.buttonEqangleid).isEnabled());

        User.press(main, R.id.buttonProblem);
        Activity problem = User.open(main);
        assertTrue(User.text(problem, R.id.textViewprobid).contains("求证：∠ABE=∠CBD"));
        User.back(problem);
        User.idle(main);
        // Returning from the problem screen brings up the next guide stage.
        assertEquals(6, User.readGuide(User.open(main)));

        User.press(main, R.id.buttonEqangleid);
        User.trace(main, "ABE");
        User.trace(main, "DBC");
        User.press(main, R.id.buttonOKid);
        assertTrue(User.text(main, R.id.textViewid).contains("正确, 新发现!"));
        assertEquals("yes2", User.lastSound());
        // DBC was traced but the code reads CBD, since the angle is stored in canonical order with
        // the smaller end letter first.
        assertEquals("0ABECBD1", MainActivity.provednotProps.get(0).code);
        User.idle(main);
        assertEquals(2, User.readGuide(User.open(main)));

        // 1->1: unproved item 1 is also the goal, so proving it solves the problem.
        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonOneid, R.id.buttonOKid);
        assertTrue(User.text(main, R.id.textViewid).contains("恭喜，问题得证！"));
        assertEquals("win", User.lastSound());
        assertTrue(MainActivity.historyString.contains("我的问题证明如下：\n证明：\n1: 角相等ABE=CBD"));
        User.idle(main);
        assertEquals(2, User.readGuide(User.open(main)));
        // flagGuided[0] records that problem 1's guide is done.
        assertTrue(MainActivity.flagGuided[0]);

        User.press(main, R.id.buttonNextid);
        assertEquals(2, MainActivity.indProblem);
        assertTrue(MainActivity.description.contains("题目2"));
        assertEquals(4, MainActivity.pointxCoor.size());
        User.idle(main);
        assertEquals(3, User.readGuide(User.open(main)));
        assertTrue(main.findViewById(R.id.buttonEqlineid).isEnabled());
    }
}
