package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProblemTwoTest {
    @Test
    public void problemTwoRefusesWrongInputAndIsSolvedThenPreviousGoesBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = context.openFileOutput("currentIndProblem", Context.MODE_PRIVATE)) {
            out.write("2".getBytes());
        }
        User.hostSounds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        User.press(User.open(main), R.id.buttonAgreeid);
        Activity problem = User.open(main);
        assertTrue(User.text(problem, R.id.textViewprobid).contains("求证：AC=BD"));
        User.press(problem, R.id.buttonMain);
        User.idle(main);
        assertEquals(3, User.readGuide(User.open(main)));

        User.press(main, R.id.buttonEqlineid);
        User.trace(main, "AB");
        User.trace(main, "BC");
        User.press(main, R.id.buttonOKid);
        assertTrue(User.text(main, R.id.textViewid).contains("这招不对！"));
        assertEquals("no2", User.lastSound());
        assertTrue(MainActivity.provednotProps.isEmpty());

        User.press(main, R.id.buttonEqlineid);
        User.trace(main, "AC");
        User.trace(main, "BC");
        User.press(main, R.id.buttonDeleteid);
        assertEquals("线相等  AC", User.text(main, R.id.textPropViewid).trim());
        User.trace(main, "BD");
        User.press(main, R.id.buttonOKid);
        assertEquals("0ACBD", MainActivity.provednotProps.get(0).code);

        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonClrid);
        assertEquals("", User.text(main, R.id.textPropViewid).trim());
        assertTrue(MainActivity.inferElements.isEmpty());
        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonOneid, R.id.buttonOKid);
        assertTrue(User.text(main, R.id.textViewid).contains("这招不对！"));
        assertEquals(1, MainActivity.provednotProps.size());

        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonProveid, R.id.buttonOneid, R.id.buttonOKid);
        assertTrue(MainActivity.problemSolved);
        assertEquals("win", User.lastSound());

        User.press(main, R.id.buttonPreviousid);
        assertEquals(1, MainActivity.indProblem);
        assertTrue(MainActivity.description.contains("题目1"));
        assertTrue(User.text(main, R.id.textViewid).contains("题目1"));
    }
}
