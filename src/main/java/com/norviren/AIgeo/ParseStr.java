/*
 * Turns newline-separated text records into the app's data: point and segment lists, aid point and
 * line names, angle and length props, inference tables keyed by premises or by conclusion, proofs,
 * and rule and prop dictionaries. Every parser splits on "\n" and then on "," or ":". All methods
 * are static. parseAngleFromPropDict, parseSegFromPropDict, expand_all_inference_dict and
 * parseProofs read static tables on MainActivity, so those tables must be filled before these
 * methods are called. parseProofs also writes its formal proofs back to
 * MainActivity.proofs_formal.
 */
package com.norviren.AIgeo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseStr {

    /*input Str shoud be like "A,FIXED,0\nB,500,0\nC,FREE,0\nD,500,500\nE,FREE,0"*/
    public static Map<String, String> parsepointonline(String input_str) {
        // Later lines can overwrite keys set by earlier ones, since put replaces the value for a
        // pair that appears again.
        Map<String, String> dict = new HashMap<String, String>();
        String b[] = input_str.split("\n");
        for (int i = 0; i < b.length; i++) {
            String cd = b[i];
            String[] cs = cd.split(",");
            // A line with fewer than two fields ends parsing at once and returns the pairs
            // gathered so far, so later lines are never read.
            if (cs.length < 2) {
                return dict;
            }
            for (int j = 0; j < cs.length; j++) {
                // Each field is cut to its first character, so "FIXED" becomes "F", and an empty
                // field throws StringIndexOutOfBoundsException.
                cs[j] = cs[j].substring(0, 1);
            }
            String Smallpointname1 = "Z";
            // Both searches start from "Z", so only names that sort below "Z" can be picked; if
            // none do, the name stays "Z".
            String Smallpointname = "Z";
            for (int j = 0; j < cs.length; j++) {
                if (cs[j].compareTo(Smallpointname) < 0) Smallpointname = cs[j];
            }
            for (int j = 0; j < cs.length; j++) {
                // The second smallest is the least name below "Z" that differs from the smallest.
                if (cs[j].compareTo(Smallpointname1) < 0 && !cs[j].equals(Smallpointname))
                    Smallpointname1 = cs[j];
            }
            // every pair of names on the line maps to the composite of the two smallest names
            String compositeName = Smallpointname + Smallpointname1;

            // Worked example for "B,A,C": the smallest is A, the second is B and the composite is
            // "AB". The pairs give keys "AB", "BC" and "AC", each mapped to "AB". Keys are written
            // in sorted order. The inner loop starts at 1 rather than j+1, so pairs of equal names
            // are dropped only by the check below.
            for (int j = 0; j < cs.length - 1; j++) {
                String one = cs[j];
                for (int k = 1; k < cs.length; k++) {
                    String two = cs[k];
                    String three = one + two;
                    if (one.compareTo(two) > 0)
                        three = two + one;
                    if (!one.equals(two)) {
                        dict.put(three, compositeName);
                    }
                }
            }
        }
        return dict;
    }

    /*input Str shoud be like "A,FIXED,0\nB,500,0\nC,FREE,0\nD,500,500\nE,FREE,0"*/
    public static String[] parsepointonlineStr(String input_str) {
        // The result has one slot per line, and "A,FIXED,0" fills its slot with "AF0". If a line
        // has fewer than two fields the method returns early, and the slots for that line and all
        // later ones stay null.
        String b[] = input_str.split("\n");
        String[] pointnamesStr = new String[b.length];
        for (int i = 0; i < b.length; i++) {
            String cd = b[i];
            String[] cs = cd.split(",");
            if (cs.length < 2) {
                return pointnamesStr;
            }
            String pointname = "";
            for (int j = 0; j < cs.length; j++) {
                pointname += cs[j].substring(0, 1);
            }
            pointnamesStr[i] = pointname;
        }
        return pointnamesStr;
    }

    //find out the point need to be added aid
    //return {} when can not find a aid point to add
    public static String[] parsepointAid(String input_str) {
        String b[] = input_str.split("\n");
        String[] res = {};
        // String.split drops trailing empty strings, so "B,C\n" counts as one line and returns an
        // empty array; the text needs a non-empty second line.
        if (b.length != 2) {
            return res;
        }
        String pointstr = b[0];
        String pointAid[] = pointstr.split(",");
        res = new String[pointAid.length];
        for (int i1 = 0; i1 < pointAid.length; i1++) {
            // Example: "B, C\nAB" gives {"B","C"}.
            res[i1] = pointAid[i1].trim();
        }
        // A blank first line gives an empty array rather than one empty name.
        if (pointstr.trim().equals(""))
            return new String[]{};
        return res;
    }

    //find out the line need to be added aid
    //return {} when the input does not have exactly two lines
    public static String[] parselineAid(String input_str) {
        String b[] = input_str.split("\n");
        String[] res = {};
        if (b.length != 2) {
            return res;
        }
        // Names come from the second line, so "B\nAB, CD" gives {"AB","CD"}. A whitespace-only
        // second line gives one empty string rather than an empty array.
        String linestr = b[1];
        String lineAid[] = linestr.split(",");
        res = new String[lineAid.length];
        for (int i1 = 0; i1 < lineAid.length; i1++) {
            res[i1] = lineAid[i1].trim();
        }
        return res;
    }

    /**
     * Holder for a named point with double coordinates, filled by parsePoint.
     */
    public static class Point {
        public String name;
        public double x;
        public double y;
    }

    public static List<Point> parsePoint(String PointStr) {
        String[] strs = PointStr.split("\n");
        List<Point> points = new ArrayList<Point>();
        for (int i = 0; i < strs.length; i++) {
            // Each line must be "name,x,y". A missing field throws ArrayIndexOutOfBoundsException
            // and a non-numeric coordinate throws NumberFormatException.
            String[] info = strs[i].split(",");
            Point temp = new Point();
            temp.name = info[0];
            temp.x = Double.valueOf(info[1]);
            temp.y = Double.valueOf(info[2]);
            points.add(temp);
        }
        return points;
    }

    /**
     * Holder for a segment name with an aid flag and a length; a length of -1 means no length was
     * parsed.
     */
    public static class Seg {
        public String name = "";
        public boolean aid = false;
        public double length = -1;
    }

    public static List<Seg> parseSeg(String SegStr) {
        String[] strs = SegStr.split("\n");
        List<Seg> segs = new ArrayList<Seg>();
        for (int i = 0; i < strs.length; i++) {
            String temp = strs[i];
            Seg tempseg = new Seg();
            //format AB, or ABa, (a marks an aid segment)
            if (temp.charAt(2) == 'a') {
                tempseg.aid = true;
            }
            // Dropping the last character removes the trailing comma, and a three-character result
            // keeps only its first two characters. So "ABa," gives name "AB" with aid true, and
            // "AB," gives "AB" with aid false. Lines shorter than three characters throw
            // StringIndexOutOfBoundsException at charAt(2).
            tempseg.name = temp.substring(0, temp.length() - 1);

            if (tempseg.name.length() == 3) {
                tempseg.name = tempseg.name.substring(0, 2);
            }
            segs.add(tempseg);
        }
        return segs;
    }

    /**
     * Holder for an angle's three-letter name and its degree; an unparsed angle keeps an empty
     * name and 0.0.
     */
    public static class Angle {
        public String name = "";
        public double degree = 0.0;
    }


    //parse an angle-degree prop into angle name and degree
    public static Angle parseAngleFromPropDict(String propStr) {
        Angle angle = new Angle();
        if (propStr.equals(""))
            return angle;
        // The angle-degree type code may be one or two characters long. The one-character branch
        // is taken only when isNumeric rejects the next character, so a two-digit code sharing the
        // first digit is not read as the shorter one. For a code c, the string c+"ABC60" gives
        // name "ABC" and degree 60.0. If neither prefix matches, the empty angle is returned.
        if (propStr.substring(0, 1).equals("" + MainActivity.propTypeDict.get("angledegree")) && !NumericInfer.isNumeric(propStr.substring(1, 2))) {
            angle.name = propStr.substring(1, 4);
            angle.degree = Double.parseDouble(propStr.substring(4, propStr.length()));
        } else if (propStr.substring(0, 2).equals("" + MainActivity.propTypeDict.get("angledegree"))) {
            angle.name = propStr.substring(2, 5);
            angle.degree = Double.parseDouble(propStr.substring(5, propStr.length()));
        }

        return angle;
    }

    //parse a segment-length prop into segment name and length
    public static Seg parseSegFromPropDict(String propStr) {
        Seg seg = new Seg();
        if (propStr.equals(""))
            return seg;
        // Same layout as angles but with a two-letter name: for a code c, c+"AB5" gives name "AB"
        // and length 5.0. The one-character branch is tried on the first character alone. If
        // neither prefix matches, the length stays -1.
        if (propStr.substring(0, 1).equals("" + MainActivity.propTypeDict.get("seglength"))) {
            seg.name = propStr.substring(1, 3);
            seg.length = Double.parseDouble(propStr.substring(3, propStr.length()));
        } else if (propStr.substring(0, 2).equals("" + MainActivity.propTypeDict.get("seglength"))) {
            seg.name = propStr.substring(2, 4);
            seg.length = Double.parseDouble(propStr.substring(4, propStr.length()));
        }

        return seg;
    }

    /**
     * Keeps the untrimmed part of each line before the first colon, in line order.
     */
    public static List<String> parsePropType(String PropTypeStr) {
        String[] strs = PropTypeStr.split("\n");
        List<String> props = new ArrayList<String>();
        for (int i = 0; i < strs.length; i++) {
            String[] info = strs[i].split(":");
            props.add(info[0]);
        }
        return props;
    }

    /*
    input all_inference_dict
    output: 让一个原因能推出所有可能（递归包含，有向，不重复，无空集）的结论  */
    public static Map<String, List<String[]>> expand_all_inference_dict(Map<String, List<String[]>> all_inference_dict) {
        // For each single-premise key whose prop type is 0 to 3, adds every conclusion reachable
        // by chaining single-premise inferences and marks the new entries with rule "-1". Only the
        // map is new: each value is the same List object as in the input, so the additions also
        // appear in all_inference_dict.
        Map<String, List<String[]>> all_inference_dict_expand = new HashMap<>();
        for (String key : all_inference_dict.keySet()) {
            all_inference_dict_expand.put(key, all_inference_dict.get(key));
        }
        for (String key : all_inference_dict.keySet()) {
            // Keys joined by ";" and the empty key are left unchanged; a single key is used as an
            // index into MainActivity.propList.
            if (key.split(";").length == 1 && !key.equals("")) {
                String prop = "";
                prop = MainActivity.propList.get(Integer.parseInt(key));
                if (prop.length() < 2)
                    continue;
                // The type is the first character, or the first two when isNumeric accepts the
                // second, so a two-digit type is never expanded.
                String propType = prop.substring(0, 1);
                if (NumericInfer.isNumeric(prop.substring(1, 2)))// Types over 10
                    propType = prop.substring(0, 2);
                List<String[]> lp = all_inference_dict.get(key);
                if (propType.equals("0") || propType.equals("1") || propType.equals("2") || propType.equals("3")) {
                    boolean foundInfer = true;
                    List<String> foundInferKey = new ArrayList<String>();
                    for (int ik = 0; ik < lp.size(); ik++)
                        foundInferKey.add(lp.get(ik)[0]);
                    // Grows foundInferKey to a fixed point. Each pass looks up every listed ID as
                    // a key and appends conclusions not yet listed, and the loop stops after a
                    // pass that adds nothing. Example: with "1"→{2} and "2"→{3}, the list for key
                    // "1" goes from [2] to [2,3].
                    while (foundInfer) {
                        foundInfer = false;
                        for (int in2 = 0; in2 < foundInferKey.size(); in2++) {
                            String found0 = foundInferKey.get(in2);
                            if (all_inference_dict.containsKey(found0)) {
                                List<String[]> lp0 = all_inference_dict.get(found0);
                                for (int in = 0; in < lp0.size(); in++)
                                    if (!foundInferKey.contains(lp0.get(in)[0])) {
                                        foundInferKey.add(lp0.get(in)[0]);
                                        foundInfer = true;
                                    }
                            }
                        }
                    }
                    List<String> addtmp = new ArrayList<String>();
                    // The first lp.size() IDs are the direct conclusions, which are listed already.
                    for (int in2 = lp.size(); in2 < foundInferKey.size(); in2++) {
                        String newKeyFound = foundInferKey.get(in2);
                        for (int in = 0; in < lp.size(); in++)
                            if (!newKeyFound.equals(lp.get(in)[0]) && !addtmp.contains(newKeyFound)) {
                                addtmp.add(newKeyFound);
                                // Derived conclusions are stored as {id, "-1"}, so "-1" stands
                                // where a rule ID would be; in the example, key "1" gains
                                // {"3","-1"}.
                                all_inference_dict_expand.get(key).add(new String[]{newKeyFound, "-1"});
                            }
                    }
                }
            }
        }
        return all_inference_dict_expand;
    }

    /*1,2,0:1
    1,0,2:2
    2,0,3:3
    3,2,4:4
    3,2,5:5
    4,0,6:6
    5,0,7:7
    6,5,8:8*/
    /*input all_inference_dict_str
    output: Map<String,List<String[]>> all_inference_dict*/
    public static Map<String, List<String[]>> parseall_inference_dict(String all_inference_dict_str) {
        // Builds a map from a canonical premise key to {conclusionID, ruleID} pairs; the text
        // after the colon is not used. For "2,0,3:3" the key "0" gains {"3","2"}. A line with no
        // premises, such as "1,,0:1", files its pair under the empty key.
        String b[] = all_inference_dict_str.split("\n");
        Map<String, List<String[]>> all_inference_dict = new HashMap<String, List<String[]>>();
        for (int i = 0; i < b.length; i++) {
            String tmp[] = b[i].split(":");
            String leftStr = tmp[0];
            String rightStr = tmp[1];
            String leftStrs[] = leftStr.split(",");
            String ruleID = leftStrs[0];
            String premiseList = leftStrs[1];
            String conclusionID = leftStrs[2];
            if (!"".equals(premiseList)) {
                //premise should be sorted
                String premiseList0[] = premiseList.split(";");
                // Sorting makes the key independent of the order premises are written in, but it
                // compares strings, so "3;12" and "12;3" both become "12;3".
                Arrays.sort(premiseList0);
                premiseList = premiseList0[0];
                for (int i0 = 1; i0 < premiseList0.length; i0++)
                    premiseList += ";" + premiseList0[i0];
            }
            if (all_inference_dict.containsKey(premiseList)) {
                all_inference_dict.get(premiseList).add(new String[]{conclusionID, ruleID});
            } else {
                all_inference_dict.put(premiseList, new ArrayList<String[]>());
                all_inference_dict.get(premiseList).add(new String[]{conclusionID, ruleID});
            }
        }
        return all_inference_dict;
    }

    /*input all_inference_dict
    output: Map<Integer,List<ArrayList<Integer>>> all_inference_dict_inverse*/
    public static Map<Integer, List<ArrayList<Integer>>> parseall_inference_dict_inverse(String all_inference_dict_str) {
        String b[] = all_inference_dict_str.split("\n");
        // Maps each conclusion ID to lists of its premise IDs in string order, then the rule ID.
        // A line with no premises gives just [rule ID].
        Map<Integer, List<ArrayList<Integer>>> all_inference_dict_inverse = new HashMap<Integer, List<ArrayList<Integer>>>();
        for (int i = 0; i < b.length; i++) {
            String tmp[] = b[i].split(":");
            String leftStr = tmp[0];
            String rightStr = tmp[1];
            String leftStrs[] = leftStr.split(",");
            String ruleIDStr = leftStrs[0];
            String premiseList = leftStrs[1];
            String conclusionIDStr = leftStrs[2];
            int ruleID = Integer.parseInt(ruleIDStr);
            int conclusionID = Integer.parseInt(conclusionIDStr);
            ArrayList<Integer> premiseListInt = new ArrayList<Integer>();
            if (!"".equals(premiseList)) {
                //premise should be sorted
                String premiseList0[] = premiseList.split(";");
                // Example: "4,3;12,6:6" files [12, 3, 4] under conclusion 6, because "12" sorts
                // before "3".
                Arrays.sort(premiseList0);
                premiseList = premiseList0[0];
                premiseListInt.add(Integer.parseInt(premiseList0[0]));
                for (int i0 = 1; i0 < premiseList0.length; i0++) {
                    premiseList += ";" + premiseList0[i0];
                    premiseListInt.add(Integer.parseInt(premiseList0[i0]));
                }
            }
            premiseListInt.add(ruleID);
            if (all_inference_dict_inverse.containsKey(conclusionID)) {
                all_inference_dict_inverse.get(conclusionID).add(premiseListInt);
            } else {
                all_inference_dict_inverse.put(conclusionID, new ArrayList<ArrayList<Integer>>());
                all_inference_dict_inverse.get(conclusionID).add(premiseListInt);
            }
        }
        return all_inference_dict_inverse;
    }

    /*input proofsStr
    output: List<List<List<Integer>>> proofs
   each proof in proofs is a list of inferences, each as [rule, premises..., conclusion]*/
    public static List<List<List<Integer>>> parseProofs(String proofsStr) {
        // Each line is "rule,premises,conclusion" with premises joined by ";", and any line that
        // does not split into exactly three fields closes the current proof. A proof is appended
        // only when such a line follows it, so inference lines after the last one are not
        // returned. MainActivity.rulesDict and MainActivity.propsDict must already map every rule
        // and prop ID used.
        String b[] = proofsStr.split("\n");
        List<List<List<Integer>>> proofs = new ArrayList<>();
        List<List<GeoInfer.Infer>> proofs_formal = new ArrayList<>();
        List<List<Integer>> proof = new ArrayList<>();
        List<GeoInfer.Infer> proof_formal = new ArrayList<>();
        for (int i = 0; i < b.length; i++) {
            String tmp[] = b[i].split(",");
            if (tmp.length != 3) {//new proof of a question
                proofs.add(proof);
                proof = new ArrayList<>();
                proofs_formal.add(proof_formal);
                proof_formal = new ArrayList<>();
            } else {
                String ruleIDStr = tmp[0];
                String ruleStr = MainActivity.rulesDict.get(Integer.parseInt(ruleIDStr.trim()));
                String premiseID = tmp[1];
                String conclusionIDStr = tmp[2];
                String conclusionStr = MainActivity.propsDict.get(Integer.parseInt(conclusionIDStr.trim()));
                // This GeoInfer instance is used here only as the enclosing object needed to
                // create its inner Prop and Infer classes.
                GeoInfer geoInfer1 = new GeoInfer();
                GeoInfer.Prop conclusion_formal = geoInfer1.new Prop(conclusionStr);
                String premiseList[] = premiseID.split(";");
                ArrayList<GeoInfer.Prop> premiseList_formal = new ArrayList<>();
                List<Integer> inferProofFormat = new ArrayList<>();
                GeoInfer.Infer infer_formal = geoInfer1.new Infer();
                inferProofFormat.add(Integer.parseInt(ruleIDStr.trim()));
                infer_formal.rule = ruleStr;
                infer_formal.conclusion = conclusion_formal;
                for (int i0 = 0; i0 < premiseList.length; i0++) {
                    // Empty premise fields are skipped, so "3,,7" gives [3, 7]. Premises keep
                    // their line order here and are not sorted.
                    if (!premiseList[i0].equals("")) {
                        inferProofFormat.add(Integer.parseInt(premiseList[i0].trim()));
                        String premiseStrTmp = MainActivity.propsDict.get(Integer.parseInt(premiseList[i0].trim()));
                        premiseList_formal.add(geoInfer1.new Prop(premiseStrTmp));
                    }
                }
                inferProofFormat.add(Integer.parseInt(conclusionIDStr.trim()));
                proof.add(inferProofFormat);
                infer_formal.premiseList = premiseList_formal;
                proof_formal.add(infer_formal);
            }

        }
        // Replaces the static MainActivity.proofs_formal, whose entries line up one to one with
        // the returned proofs.
        MainActivity.proofs_formal = proofs_formal;
        return proofs;
    }

    //each line: rule:id
    public static Map<Integer, String> parseRulesDict(String rulesDict_str) {
        String b[] = rulesDict_str.split("\n");
        Map<Integer, String> rulesDict = new HashMap<Integer, String>();
        for (int i = 0; i < b.length; i++) {
            String tmp[] = b[i].split(":");
            String leftStr = tmp[0];
            leftStr = leftStr.trim();
            // The ID after the colon becomes the key and the trimmed text before it becomes the
            // value; a repeated ID keeps the last line.
            rulesDict.put(Integer.parseInt(tmp[1].trim()), leftStr);
        }
        return rulesDict;
    }

    //each line: prop:id, lines with an empty prop are skipped
    public static Map<Integer, String> parsePropsDict(String propDict_str) {
        String b[] = propDict_str.split("\n");
        Map<Integer, String> propsDict = new HashMap<Integer, String>();
        for (int i = 0; i < b.length; i++) {
            String tmp[] = b[i].split(":");
            String leftStr = tmp[0];
            leftStr = leftStr.trim();
            // Blank props are skipped, so their IDs are absent from the map.
            if (leftStr == null || leftStr.equals(""))
                continue;
            propsDict.put(Integer.parseInt(tmp[1].trim()), leftStr);
        }
        return propsDict;
    }

    //所有可用命题的格式
    public static List<String> parsePropDict(String propDict_str) {
        // Unlike parsePropsDict, the text is not trimmed and blank lines inside the input are
        // kept, so list positions follow line positions.
        String b[] = propDict_str.split("\n");
        List<String> propDicts = new ArrayList<String>();
        for (int i = 0; i < b.length; i++) {
            String tmp[] = b[i].split(":");
            propDicts.add(tmp[0]);
        }
        return propDicts;
    }

    public static ArrayList<GeoInfer.Prop> parseGivenProps(String GivenProps_str) {
        ArrayList<GeoInfer.Prop> GivenProps = new ArrayList<>();
        // Only the exact empty string gives an empty list; any other text yields one Prop per
        // line, each built from the trimmed line.
        if (GivenProps_str.equals(""))
            return GivenProps;
        String[] givenPropsStr = GivenProps_str.split("\n");
        GeoInfer geoInfer1 = new GeoInfer();
        for (int i = 0; i < givenPropsStr.length; i++) {
            String prop = givenPropsStr[i].trim();
            GivenProps.add(geoInfer1.new Prop(prop));
        }
        return GivenProps;
    }

    //return a List of GeoInfer.prop
    public static ArrayList<GeoInfer.Prop> parseSolvedProps(String s) {
        String[] p = s.split("\n");
        ArrayList<GeoInfer.Prop> props = new ArrayList<>();
        // Whitespace-only input also gives an empty list, because the check trims first.
        if (s.trim().equals(""))
            return props;
        GeoInfer geoInfer1 = new GeoInfer();
        for (int i = 0; i < p.length; i++) {
            String prop = p[i].trim();
            props.add(geoInfer1.new Prop(prop));
        }

        return props;
    }

}
