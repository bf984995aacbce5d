/*
 * Checks the three info options on problem 47, the red highlight of the draw-problem button and
 * its press counter, and the help screen. It then checks that choosing problem 47 again by number
 * resets the stored lists and history and opens the problem screen, and that choosing 1 loads
 * problem 1.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProblemMenuTest {
    @Test
    public void optionsDrawingHelpAndChoosingAProblem() throws Exception {
        MainActivity main = User.inNormalModeAt47();

        main.findViewById(R.id.radioIntroid).performClick();
        assertTrue(User.text(main, R.id.textViewid).startsWith("软件介绍："));
        main.findViewById(R.id.radioActionid).performClick();
        assertTrue(User.text(main, R.id.textViewid).startsWith("你可以："));
        main.findViewById(R.id.radioQuestionid).performClick();
        assertTrue(User.text(main, R.id.textViewid).startsWith("题目47"));

        View drawing = main.findViewById(R.id.mycustomsimpleviewid);
        // 0xffff0000 is opaque red; before any draw button the figure contains no red.
        assertEquals(0, User.pixels(User.draw(drawing), 0xffff0000));
        main.findViewById(R.id.buttonDrawProbid).performClick();
        assertTrue(User.pixels(User.draw(drawing), 0xffff0000) > 100);
        // The highlight lasts one draw; the next plain draw has no red again.
        assertEquals(0, User.pixels(User.draw(drawing), 0xffff0000));
        User.press(main, R.id.buttonDrawProbid);
        // One click and one keyed press make the count 2.
        assertEquals(2, MainActivity.countDrawProb);

        User.press(main, R.id.buttonHelp);
        Activity help = User.open(main);
        assertTrue(help instanceof MainActivity4_help);
        assertTrue(User.text(help, R.id.textViewprobid).startsWith("帮助\n解题步骤："));

        User.storeBackInferenceOn47(main);
        assertEquals(1, MainActivity.inferBackList.size());

        // Keys 4, 7, OK; reloading the problem drops the backward inference stored just before,
        // along with its history line.
        User.press(main, R.id.buttonChooseprobid, R.id.buttonFourid, R.id.buttonSevenid, R.id.buttonOKid);
        assertTrue(User.open(main) instanceof MainActivity2_problem);
        assertTrue(MainActivity.provednotProps.isEmpty());
        assertTrue(MainActivity.inferBackList.isEmpty());
        assertFalse(MainActivity.historyString.contains("推导*2->1"));

        // A single digit before OK chooses problem 1.
        User.press(main, R.id.buttonChooseprobid, R.id.buttonOneid, R.id.buttonOKid);
        assertEquals(1, MainActivity.indProblem);
        assertTrue(MainActivity.description.startsWith("题目1"));
    }
}
