/*
 * Saves problem 47's progress after the aid line and a backward inference, and checks the exact
 * text written. It then solves the problem, loads the file again, and checks that the lists, the
 * aid flag and the backward inference come back. The loaded backward inference fires a second
 * time. Purge writes an empty file, after which loading gives empty lists.
 */
package com.norviren.AIgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressFileTest {
    /**
     * The file name carries the problem number, so this reads only problem 47's saved progress, as
     * UTF-8.
     */
    private static String saved(Context context) throws Exception {
        return new String(Files.readAllBytes(context.getFileStreamPath("prob_47_middleResults").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void loadRestoresTheSavedListsAndPurgeEmptiesThem() throws Exception {
        MainActivity main = User.inNormalModeAt47();
        User.findAidLine(main);
        User.storeBackInferenceOn47(main);

        User.press(main, R.id.buttonSaveid);
        // Each part opens with a part_ line: no proved items, two unproved items, aid line found
        // with value 1, and the backward inference field by field.
        assertEquals("part_provedProps\npart_provednotProps\nEqangle;angle_BAF;angle_CAF\n全等;triangle_ABF;triangle_ACF\n"
                + "part_aid\ntrue;1\npart_inferBackList\ninferInd--0\ninferProp--InferBack;*;2;->;1\n"
                + "premise--全等;triangle_ABF;triangle_ACF\nconclusion--Eqangle;angle_BAF;angle_CAF\npremiseIsNot--true",
                saved(main));

        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonAddid, R.id.buttonTwoid, R.id.buttonProveid,
                R.id.buttonTwoid, R.id.buttonOKid);
        // The problem is solved before loading, so the load must put back the earlier lists and
        // not keep the current ones.
        assertTrue(MainActivity.problemSolved);

        User.press(main, R.id.buttonLoadid);
        assertEquals(0, MainActivity.provedProps.size());
        assertEquals("1BAFCAF1", MainActivity.provednotProps.get(0).code);
        assertEquals("2ABFACF123", MainActivity.provednotProps.get(1).code);
        assertEquals(1, MainActivity.inferBackList.size());
        // The aid flag comes back from the part_aid line.
        assertTrue(MainActivity.aidFound);
        // the loaded backward inference fires again
        User.press(main, R.id.buttonInferid, R.id.buttonOneid, R.id.buttonAddid, R.id.buttonTwoid, R.id.buttonProveid,
                R.id.buttonTwoid, R.id.buttonOKid);
        assertTrue(MainActivity.provednotProps.isEmpty());
        assertEquals(2, MainActivity.provedProps.size());

        // After purge the file is empty, so loading gives empty lists, not the earlier ones.
        User.press(main, R.id.buttonPurgeid);
        assertEquals("", saved(main));
        User.press(main, R.id.buttonLoadid);
        assertTrue(MainActivity.provedProps.isEmpty());
        assertTrue(MainActivity.provednotProps.isEmpty());
    }
}
