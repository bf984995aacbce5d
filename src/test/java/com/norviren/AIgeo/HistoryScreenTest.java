/*
 * Starts problem 47 from saved progress and opens the history screen. It checks the summary of
 * givens, unproved items and stored backward inferences, and the indicator's verdict on the input
 * typed there. It also checks the three draw buttons, and that an inference typed on the history
 * screen can finish the problem. It ends with the return to the main screen, first by buttonMain
 * and then by back, reading MainActivity.mainActive each time.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryScreenTest {
    @Test
    public void historyShowsProgressDrawsAndTakesAnInference() throws Exception {
        MainActivity main = User.resumeAt(47);
        // Closes the screen that resuming opened, so the main activity is active again before the
        // steps begin.
        User.back(User.open(main));
        assertTrue(MainActivity.mainActive);
        User.findAidLine(main);
        User.trace(main, "BAF");
        User.trace(main, "CAF");
        User.trace(main, "ABFA");
        User.trace(main, "ACFA");
        // Keys *2->1 with no OK; the history summary below lists it as a backward inference.
        User.press(main, R.id.buttonMultiplyid, R.id.buttonTwoid, R.id.buttonProveid, R.id.buttonOneid);

        User.press(main, R.id.buttonHistory);
        MainActivity3_history history = (MainActivity3_history) User.open(main);
        assertTrue(User.text(history, R.id.textViewprobid).startsWith("--推导历史简要：--\n已知和已证：\n1: 线相等AB=AC\n2: 线相等BF=CF"));
        assertTrue(User.text(history, R.id.textViewNotProvedid).contains("2: ABF全等ACF\n已逆向推导：\n1: 推导*2->1"));
        // With nothing typed yet on this screen, the indicator reads as not valid.
        assertEquals("不合理", User.text(history, R.id.buttonIndicatorid));

        View drawing = history.findViewById(R.id.mycustomsimpleviewid);
        history.findViewById(R.id.buttonDrawInferBack).performClick();
        assertTrue(User.pixels(User.draw(drawing), 0xffff0000) > 100);
        // Drawing the backward inference also makes its proposition the current one.
        assertEquals(MainActivity.inferBackList.get(0).inferProp, MainActivity.currentProp);
        history.findViewById(R.id.buttonDrawProb).performClick();
        assertTrue(User.pixels(User.draw(drawing), 0xffff0000) > 100);
        assertEquals(0, User.pixels(User.draw(drawing), 0xffff0000));
        history.findViewById(R.id.buttonDrawProof).performClick();
        assertTrue(User.pixels(User.draw(drawing), 0xff0000ff) > 100);

        // BC-BF-CF holds on the line B-F-C, so the indicator turns valid once CF is traced.
        User.trace(history, "BC");
        User.press(history, R.id.buttonMinusid);
        User.trace(history, "BF");
        User.press(history, R.id.buttonMinusid);
        User.trace(history, "CF");
        assertEquals("合理", User.text(history, R.id.buttonIndicatorid));
        // 1+2->2 proves the congruence, the stored backward inference fires, and the indicator
        // shows the proof is done.
        User.press(history, R.id.buttonOneid, R.id.buttonAddid, R.id.buttonTwoid, R.id.buttonProveid, R.id.buttonTwoid);
        assertEquals("证毕", User.text(history, R.id.buttonIndicatorid));
        assertTrue(User.text(history, R.id.textViewprobid).startsWith("恭喜，问题得证！"));
        assertEquals("win", User.lastSound());

        // Cleared by hand, so the assertion below can only pass if buttonMain sets it again.
        MainActivity.mainActive = false;
        User.press(history, R.id.buttonMain);
        assertTrue(MainActivity.mainActive && history.isFinishing());
        User.press(main, R.id.buttonHistory);
        User.back(User.open(main));
        assertTrue(MainActivity.mainActive);
    }
}
