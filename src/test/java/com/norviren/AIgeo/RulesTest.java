package com.norviren.AIgeo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on, with problem 47 loaded (lines B-F-C, A-B, A-C, A-F). */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Before
    public void loadProblem47() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = context.openFileOutput("currentIndProblem", Context.MODE_PRIVATE)) {
            out.write("47".getBytes());
        }
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static GeoInfer.Prop prop(String... tokens) {
        List<String> input = new ArrayList<>(Arrays.asList(tokens));
        input.add("OK");
        return new GeoInfer().new Prop(new ArrayList<>(input));
    }

    @Test
    public void codesAreCanonicalAndValidOnlyWhenTheFigureHasThem() {
        assertEquals("1BAFCAF1", prop("Eqangle", "angle_CAF", "angle_BAF").code);
        GeoInfer.Prop sides = prop("Eqline", "segment_AC", "segment_AB");
        assertTrue(sides.isValid && !sides.isRawTrue);
        assertEquals("0ABAC", sides.code);
        assertFalse(prop("Eqline", "segment_AB", "segment_BC").isValid);
        assertTrue(prop("Eqline", "segment_AB", "segment_AB").isRawTrue);

        // congruence: the order of the vertices tells which ones correspond
        assertTrue(prop("全等", "triangle_ABF", "triangle_ACF").isValid);
        GeoInfer.Prop swapped = prop("全等", "triangle_ABF", "triangle_AFC");
        assertEquals("2ABFACF132", swapped.code);
        assertFalse(swapped.isValid);

        // a linear pair on B-F-C is plainly supplementary, not equal
        assertTrue(prop("EqangleC", "angle_AFB", "angle_AFC").isRawTrue);
        assertFalse(prop("Eqangle", "angle_AFB", "angle_AFC").isRawTrue);
    }

    @Test
    public void segmentEquationsHoldByTheLengthsAndSplitsAlongALine() {
        GeoInfer.Prop split = prop("Segnumeric", "segment_BC", "-", "segment_BF", "-", "segment_CF");
        assertTrue(split.isValid && split.isRawTrue);
        assertFalse(prop("Segnumeric", "segment_BC", "-", "segment_BF").isValid);
        assertFalse(prop("Segnumeric", "segment_AB", "-", "segment_BF", "-", "segment_CF").isValid);
        // balanced, but with no single whole segment it is no split
        assertFalse(prop("Segnumeric", "segment_BF", "+", "segment_BC", "-", "segment_CF", "-", "segment_BC").isRawTrue);
        // angle equations hold by angle values, which problem 47's data has none of
        assertFalse(prop("Anglenumeric", "angle_BAF", "+", "angle_CAF", "-", "angle_BAC").isValid);

        // the numeric route of an inference: an equation conclusion must hold, whatever its sign
        assertTrue(new NumericInfer().new Formula(new ArrayList<>(Arrays.asList("AB-CD", "BC-AB-CD", "BC-CD-CD"))).isValid);
        assertFalse(new NumericInfer().new Formula(new ArrayList<>(Arrays.asList("AB-CD", "AB+CD"))).isValid);
    }

    @Test
    public void assetParsers() {
        // premises are keyed in string order, whatever order the line gives
        assertEquals(2, ParseStr.parseall_inference_dict("0,12;3,4:0\n1,3;12,5:0").get("12;3").size());
        // a proof is kept only once a line closes it
        assertEquals(0, ParseStr.parseProofs("0,0;1,2\n1,2,3").size());
        assertEquals(2, ParseStr.parseProofs("0,0;1,2\n1,2,3\nend").get(0).size());
        // aid points need a line of aid lines after them
        assertEquals(0, ParseStr.parselineAid("F\n").length);
        assertArrayEquals(new String[] {"AF"}, ParseStr.parselineAid("F\nAF"));
        // every pair on a line stands for the line's two smallest points
        assertEquals("AB", ParseStr.parsepointonline("C,A,B\n").get("BC"));

        // chains are followed for premises of types 0 to 3 (AB=AC here), not for others (BC=6)
        Map<String, List<String[]>> chained = ParseStr.expand_all_inference_dict(ParseStr.parseall_inference_dict("0,0,2:0\n1,2,3:1"));
        assertArrayEquals(new String[] {"3", "-1"}, chained.get("0").get(1));
        // a direct conclusion is not listed again as an indirect one
        assertEquals(3, ParseStr.expand_all_inference_dict(ParseStr.parseall_inference_dict("0,0,2:0\n1,0,5:1\n1,2,3:1")).get("0").size());
        // each conclusion's premises, in string order, then the rule
        assertEquals("[[3, 0], [2, 5, 1]]", ParseStr.parseall_inference_dict_inverse("0,3,4:0\n1,5;2,4:1").get(4).toString());
        assertEquals(1, ParseStr.expand_all_inference_dict(ParseStr.parseall_inference_dict("0,4,2:0\n1,2,3:1")).get("4").size());
    }

    @Test
    public void strokesAreRecognisedFromTheLabelledPoints() {
        // an arm through F and C from B is named by its smallest point; opposite rays stay apart
        assertEquals("ABC", AnalyzeTouch.cannonAngle("FBA"));
        assertEquals("AFC", AnalyzeTouch.cannonAngle("CFA"));
        assertEquals("AFB", AnalyzeTouch.cannonAngle("AFB"));

        Map<Character, Integer> xs = new HashMap<>(), ys = new HashMap<>();
        xs.put('A', 100); ys.put('A', 100);
        xs.put('B', 500); ys.put('B', 100);
        xs.put('C', 100); ys.put('C', 500);
        xs.put('D', 500); ys.put('D', 500);
        List<String> segs = Arrays.asList("AB", "CA");
        assertEquals("segment_AB", analyze(xs, ys, segs, 500, 100, 100, 100));
        assertEquals("segment_CA", analyze(xs, ys, segs, 100, 100, 100, 500));
        assertEquals("None_none", analyze(xs, ys, segs, 500, 100, 100, 500));
        assertEquals("point_A", analyze(xs, ys, segs, 105, 98));
        assertEquals("angle_BAC", analyze(xs, ys, segs, 500, 100, 100, 100, 100, 500));
        // running on to a label with no listed line there adds no corner
        assertEquals("angle_BAC", analyze(xs, ys, segs, 500, 100, 100, 100, 100, 500, 500, 500));
    }

    /**
     * The result of a stroke through the given corners, ten samples a leg (one for a tap), with
     * each segment's line as MyCustomSimpleView passes it.
     */
    private static String analyze(Map<Character, Integer> xs, Map<Character, Integer> ys, List<String> segs, int... corners) {
        ArrayList<float[]> stroke = new ArrayList<>();
        stroke.add(new float[] {corners[0], corners[1]});
        for (int i = 2; i < corners.length; i += 2) {
            for (int k = 1; k <= 10; k++) {
                stroke.add(new float[] {corners[i - 2] + (corners[i] - corners[i - 2]) * k / 10f,
                        corners[i - 1] + (corners[i + 1] - corners[i - 1]) * k / 10f});
            }
        }
        ArrayList<double[]> lines = new ArrayList<>();
        for (String seg : segs) {
            int x0 = xs.get(seg.charAt(0)), y0 = ys.get(seg.charAt(0)), x1 = xs.get(seg.charAt(1)), y1 = ys.get(seg.charAt(1));
            lines.add(new double[] {y1 - y0, x0 - x1, x1 * y0 - x0 * y1, Math.hypot(x1 - x0, y1 - y0)});
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        AnalyzeTouch.Result result = AnalyzeTouch.analyze(stroke, canvas, xs, ys, segs, lines);
        return result.touchType + "_" + result.touchEle;
    }

    @Test
    public void simpleModeGuessesTheTypeFromTheElements() {
        assertEquals("[eqline, para, perp]", guesses("segment_AB", "segment_AC"));
        assertEquals("[eqangle, eqangle]", guesses("angle_BAF", "angle_CAF"));
        assertEquals("[eq3triangle, rect30triangle, isorecttriangle]", guesses("triangle_ABF"));
        assertEquals("[simtriangle, eqtriangle]", guesses("triangle_ABF", "triangle_ACF"));
        assertEquals("[segnumeric]", guesses("segment_BC", "-", "segment_BF"));
        assertEquals("[]", guesses("1", "+", "2"));
        List<GeoInfer.Prop> back = MainActivity.analyzeinferElementsSimpleMode(new ArrayList<>(Arrays.asList("*", "2", "->", "1")));
        assertTrue(back.get(0).isInferBack);
        assertFalse(MainActivity.analyzeinferElementsSimpleMode(new ArrayList<>(Arrays.asList("1", "+", "2", "->", "2"))).get(0).isInferBack);
    }

    private static String guesses(String... elements) {
        List<String> names = new ArrayList<>();
        for (GeoInfer.Prop guess : MainActivity.analyzeinferElementsSimpleMode(new ArrayList<>(Arrays.asList(elements)))) {
            names.add(guess.propName);
        }
        return names.toString();
    }
}
