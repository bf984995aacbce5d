/*
 * Types inference numbers that point outside the lists and checks that each is refused with the
 * lists left as they were. This is tried in normal mode, with Infer or InferBack and OK, and in
 * simple mode, where only the numbers and arrow are typed. A valid inference then still proves the
 * congruence. Afterwards a premise index past the givens and proved items is refused as well.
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
public class MistypedInferenceTest {
    /**
     * Short names for the keypad buttons, so each key sequence reads like the inference it types.
     */
    private static final int INFER = R.id.buttonInferid, BACK = R.id.buttonInferBackid, STAR = R.id.buttonMultiplyid,
            TO = R.id.buttonProveid, ZERO = R.id.buttonZeroid, ONE = R.id.buttonOneid, OK = R.id.buttonOKid;

    /** Types the keys, checks the refusal of what they show and that the lists are as they were, then clears the input. */
    private static void refused(MainActivity main, String shown, int... keys) {
        User.press(main, keys);
        // The shown text repeats the typed input; INFER ONE TO ZERO OK shows 推导1->0.
        assertTrue(User.text(main, R.id.textViewid).startsWith("你发现:   " + shown + "\n这招不对！"));
        // After the goal and congruence on problem 47 there are two unproved items, no proved ones
        // and no backward inferences; a refusal must keep it so.
        assertEquals(2, MainActivity.provednotProps.size());
        assertTrue(MainActivity.provedProps.isEmpty() && MainActivity.inferBackList.isEmpty());
        // Clearing stops one refusal's keys from running into the next input.
        User.press(main, R.id.buttonClrid);
    }

    @Test
    public void inferenceNumbersOutOfRangeAreRefusedAndTheAppGoesOn() throws Exception {
        MainActivity main = User.inNormalModeAt47();
        User.findAidLine(main);
        User.describeGoalAndCongruenceOn47(main);

        // Items are numbered from 1, so 0 is out of range, and so is a missing conclusion.
        refused(main, "推导1->0", INFER, ONE, TO, ZERO, OK);
        refused(main, "推导0->1", INFER, ZERO, TO, ONE, OK);
        refused(main, "推导*0->1", BACK, STAR, ZERO, TO, ONE, OK);
        refused(main, "推导1->", INFER, ONE, TO, OK);

        main.findViewById(R.id.checkSimpleModeid).performClick();
        refused(main, "推导1->0", ONE, TO, ZERO);
        refused(main, "推导0->1", ZERO, TO, ONE);
        refused(main, "推导*0->1", STAR, ZERO, TO, ONE);
        main.findViewById(R.id.checkSimpleModeid).performClick();

        User.press(main, INFER, ONE, R.id.buttonAddid, R.id.buttonTwoid, TO, R.id.buttonTwoid, OK);
        // The valid 1+2->2 moves the congruence into the proved list at index 0.
        assertEquals("2ABFACF123", MainActivity.provedProps.get(0).code);

        // to prove: an equation that the data's dictionary lacks; premise 5 is past givens and proved
        User.press(main, R.id.buttonSegnumericid);
        User.trace(main, "BF");
        User.press(main, R.id.buttonMinusid);
        User.trace(main, "CF");
        User.press(main, OK, INFER, R.id.buttonFiveid, TO, R.id.buttonTwoid, OK);
        assertTrue(User.text(main, R.id.textViewid).startsWith("你发现:   推导5->2\n这招不对！"));
    }
}
