/*
 * Resumes problem 47 with both checkboxes that the guide leaves on, then works the problem through
 * strokes and keys. It checks that simple mode names a traced figure without a type key being
 * pressed first. It checks that back mode refuses forward inferences that reach nothing a stored
 * backward inference needs, and that such refusals leave the lists unchanged. After one backward
 * inference is stored, the same forward step solves the problem. State is read from static fields
 * of MainActivity, and each press asserts that its key is enabled.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleAndBackModeTest {
    @Test
    public void simpleModeGuessesTypesAndBackModeRefusesOtherForwardSteps() throws Exception {
        // Writes 47 as the saved problem before start, then idles the poll loop so that it starts
        // the guide.
        MainActivity main = User.resumeAt(47);
        User.readGuide(User.open(main));
        assertTrue(MainActivity.checkSimpleMode.isChecked() && MainActivity.checkBackMode.isChecked());
        // Adds the hidden segment AF, so that the following strokes can pass through F.
        User.findAidLine(main);

        User.trace(main, "BAF");
        User.trace(main, "CAF");
        // Two three-point strokes read as an angle equality; a stroke that returns to its first
        // point reads as a triangle.
        assertTrue(User.text(main, R.id.textViewid).startsWith("你发现:   角相等BAF=CAF\n正确, 新发现!"));
        User.trace(main, "ABFA");
        User.trace(main, "ACFA");
        assertTrue(User.text(main, R.id.textViewid).contains("你发现:   ABF全等ACF\n正确, 新发现!"));
        User.trace(main, "AB");
        User.trace(main, "AC");
        // AB=AC is reported as a known condition rather than a new finding.
        assertTrue(User.text(main, R.id.textViewid).startsWith("你发现:   线相等AB=AC\n这招是已知条件"));
        User.press(main, R.id.buttonClrid);
        // a wrong inference, before the history screen was ever opened
        User.press(main, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonOneid);
        assertTrue(User.text(main, R.id.textViewid).contains("你发现:   推导1->1\n这招不对！"));
        User.press(main, R.id.buttonClrid);

        // ABF≅ACF is neither the goal nor a premise of a stored backward inference
        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonAddid, R.id.buttonTwoid, R.id.buttonProveid,
                R.id.buttonTwoid, R.id.buttonOKid);
        // Step 1+2→2: back mode refuses it, and no option to mark it proved is offered.
        assertTrue(User.text(main, R.id.textViewid).contains("因为逆战模式， 不能推出！"));
        assertFalse(User.text(main, R.id.textViewid).contains("设为已证"));
        User.press(main, R.id.buttonOneid, R.id.buttonAddid, R.id.buttonTwoid, R.id.buttonProveid, R.id.buttonTwoid);
        assertTrue(User.text(main, R.id.textViewid).contains("因为逆战模式， 不能推出！"));
        assertFalse(User.text(main, R.id.textViewid).contains("设为已证"));
        // Both refusals left the two described items unproved and the proved list empty.
        assertEquals(2, MainActivity.provednotProps.size());
        assertTrue(MainActivity.provedProps.isEmpty());
        User.press(main, R.id.buttonClrid);

        // The multiply key stores the backward inference 2→1.
        User.press(main, R.id.buttonMultiplyid, R.id.buttonTwoid, R.id.buttonProveid, R.id.buttonOneid);
        assertEquals(1, MainActivity.inferBackList.size());
        User.press(main, R.id.buttonOneid, R.id.buttonAddid, R.id.buttonTwoid, R.id.buttonProveid, R.id.buttonTwoid);
        // Now 1+2→2 proves the premise of that stored inference, which completes the problem and
        // plays the win sound.
        assertTrue(MainActivity.problemSolved);
        assertEquals("win", User.lastSound());
    }
}
