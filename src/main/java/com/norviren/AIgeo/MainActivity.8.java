package com.norviren.AIgeo;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is static, so the state is shared by all instances. propDict, propsDict and
 * all_inference_dict_inverse must be filled before the helpers below run.
 */
public class MainActivity extends AppCompatActivity {
    public static int countProblem = 50;

    ////指引图片list定义
    public static boolean flagTrial = true;
    public static ArrayList<Integer> GuideShowEnterProblemList = new ArrayList<Integer>();
    public static ArrayList<Integer> GuideShowDescribeList = new ArrayList<Integer>();
    public static ArrayList<Integer> GuideShowInferList = new ArrayList<Integer>();
    public static ArrayList<Integer> GuideShowNextProbList = new ArrayList<Integer>();


    public static Map<Integer, List<ArrayList<Integer>>> all_inference_dict_inverse;

    /**
     * Each digit token is one character, so a number such as 12 must arrive as two tokens.
     */
    public static List<String> numSet= Arrays.asList("0","1","2","3","4","5","6","7","8","9");
    public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<GeoInfer.Prop>();
    public static Map<String, Integer> propDict = new HashMap<String, Integer>();
    public static Map<Integer, String> propsDict = new HashMap<Integer, String>();

    public static ArrayList<ArrayList<Integer>> guideImgList = new ArrayList<ArrayList<Integer>>();
/////////////////////////////////////////////////////////////////////////////////////工具函数
    public static ArrayList<String> drawInferRT(ArrayList<String> textList_before){
        System.out.println("drawInferRT start");
        ArrayList<String> textList_after = new ArrayList<String>();
        String strAllAfter = "";
        boolean flagLastNum = true;
        boolean flagLastAdd = false;
        boolean flagLastMul = false;
        boolean flagEndArrow = false;
        boolean flagLastArrow = false;
        String strAll = "";
        int failType=-1;
        boolean checkOK = true;
        // 只允许数字、+、*和->
        for(int iii=0;iii<textList_before.size();iii++){
            String oneStr = textList_before.get(iii);
            strAll+=oneStr;
            if (numSet.contains(oneStr)||oneStr.equals("+")||oneStr.equals("*")){
            } else if (oneStr.equals("->")){
                flagLastArrow=true;
            }
            else{
                checkOK=false;
                failType=1;
            }
        }
        System.out.println("strAll: "+strAll);
        // flagLastArrow ends up meaning that an arrow occurs anywhere in the input. flagEndArrow
        // is set later, only for a trailing arrow.
        if (strAll.contains("->")) flagLastArrow=true;
        // 检查第一个->之前的结构：每个加号项只能是数字或*数字
        String crashStr="";
        for(int iii=0;iii<textList_before.size();iii++){
            String str1 = textList_before.get(iii);
            if (str1.equals("->")) break;
            else crashStr= crashStr+str1;
        }
        // String.split drops trailing empty pieces, so "1+2+" gives ["1","2"] and a trailing plus
        // passes. An empty piece remains only in the middle or at the front ("1++2", "+1"), or as
        // [""] when nothing comes before the arrow.
        String[] pres = crashStr.split("\\+");
        for(int iii=0;iii<pres.length;iii++){
            String onePre = pres[iii];
            if (NumericInfer.isNumeric(onePre)) ;
            else if (onePre.equals("")) {
                // A lone empty piece is allowed only when there is no arrow at all. So an empty
                // list passes, but ["->","5"] fails with type 4.
                if ((iii==pres.length-1)&&(!flagLastArrow));
                else {
                    checkOK=false;
                    failType=4;
                }}
            else if (onePre.substring(0,1).equals("*")){
                String onePre_crash = onePre.substring(1);
                if (onePre_crash.equals("")||NumericInfer.isNumeric(onePre_crash)) ;
                else{
                    checkOK=false;
                    failType=5;
                    System.out.println("onePre= "+onePre_crash);
                }
            } else if (NumericInfer.isNumeric(onePre)) ;
            else{
                checkOK=false;
                failType=6;
                System.out.println("onePre= "+onePre);
            }
        }
        if (!checkOK){
            System.out.println("drawInferRT failed because wrong infer format: "+failType);
            return textList_after;
        }

        if (textList_before.size()>0) {
            String lastOne = textList_before.get(textList_before.size() - 1);
            if (numSet.contains(lastOne)) {
                flagLastNum = true;
            } else if (lastOne.equals("+")) {
                flagLastNum = false;
                flagLastAdd = true;
            } else if (lastOne.equals("*")) {
                flagLastNum = false;
                flagLastMul = true;
            } else if (lastOne.equals("->")) {
                flagLastNum = false;
                flagEndArrow = true;
            } else {
                flagLastNum = false;
            }
            System.out.println("drawInferRT flags: " + flagLastNum + ";" + flagLastAdd + ";" + flagLastMul + ";" + flagEndArrow + ";" + flagLastArrow);
            // The work is done on a copy, so the caller's list is never modified.
            textList_after.clear();
            for (int iii = 0; iii < textList_before.size(); iii++) textList_after.add(textList_before.get(iii));
            String strAllBefore = "";
            for (int iii = 0; iii < textList_after.size(); iii++) strAllBefore += textList_after.get(iii);
            System.out.println("strAllBefore: " + strAllBefore);
            // 按末项补全推导式
            if (flagEndArrow) {
                textList_after.add("9");
                textList_after.add("9");
                textList_after.add("9");
            } else if (flagLastNum) {
                // A final digit with an arrow earlier means the derivation is already complete, so
                // the result is emptied, the same as on a format error.
                if (flagLastArrow) {
                    textList_after.clear();
                } else {
                    textList_after.add("->");
                    textList_after.add("9");
                    textList_after.add("9");
                    textList_after.add("9");
                }
            } else if (flagLastAdd || flagLastMul) {
                textList_after.add("9");
                textList_after.add("9");
                textList_after.add("9");
                textList_after.add("->");
                textList_after.add("9");
                textList_after.add("9");
                textList_after.add("9");
            } else {
                textList_after.clear();
            }
        }
        for(int iii=0;iii<textList_after.size();iii++)     strAllAfter+=textList_after.get(iii);
        System.out.println("drawInferRT before and after: "+strAll+"\n"+strAllAfter);
        return textList_after;
    }

    /**
     * Prints the tokens joined with no separator, prefixed by ctx.
     */
    public static void showStringList(int ctx, ArrayList<String> texts){
        String strAll = "";
        for(int iii=0;iii<texts.size();iii++){
            strAll+=texts.get(iii);
        }
        System.out.println(ctx+":"+strAll);
    }

    /**
     * Two props are similar only if both are valid, share a propName, and are angledegree, eqangle
     * or eqline. For angledegree their second elements must also have the same nameCannon.
     * Finally, the last entry of some proof of one must equal the last entry of some proof of the
     * other.
     */
    public static boolean isSimiliarProof(GeoInfer.Prop prop1, GeoInfer.Prop prop2){
        System.out.println("isSimiliarProof: " + prop1.showForm + "; "+ prop2.showForm);
        if (prop1.isValid&&prop2.isValid) ;
        else{
            System.out.println("isSimiliarProof 1");
            return false;
        }
        if (prop1.propName.equals(prop2.propName)) ;
        else{
            System.out.println("isSimiliarProof 2");
            return false;
        }
        if (prop1.propName.equals("angledegree")&&(!prop1.elements.get(1).nameCannon.equals(prop2.elements.get(1).nameCannon))) {
            System.out.println("isSimiliarProof 3"+prop1.elements.get(1).nameCannon+";"+prop2.elements.get(1).nameCannon);
            return false;}
        if (prop1.propName.equals("angledegree")||prop1.propName.equals("eqangle")||prop1.propName.equals("eqline")) ;
        else {            System.out.println("isSimiliarProof 4");return false;        }

        // propDict must hold both codes, because unboxing a null from get throws
        // NullPointerException. all_inference_dict_inverse must also hold both indices.
        int idx1 = propDict.get(prop1.code);
        int idx2 = propDict.get(prop2.code);
        boolean flagSimiliar = false;
        for (int jjj=0;jjj<all_inference_dict_inverse.get(idx1).size();jjj++) {
            ArrayList<Integer> proofOne1 = all_inference_dict_inverse.get(idx1).get(jjj);
            // Every proof list must be non-empty, since its last entry is read with size()-1.
            int lastProof1 = proofOne1.get(proofOne1.size()-1);
            for (int kkk=0;kkk<all_inference_dict_inverse.get(idx2).size();kkk++) {
                ArrayList<Integer> proofOne2 = all_inference_dict_inverse.get(idx2).get(kkk);
                int lastProof2 = proofOne2.get(proofOne2.size()-1);
                // Only the inner loop breaks. The outer loop keeps scanning, which changes nothing
                // once flagSimiliar is true.
                if (lastProof1==lastProof2) {
                    flagSimiliar = true; break;
                }
            }
        }
        if (!flagSimiliar) System.out.println("isSimiliarProof 5");
        return flagSimiliar;
    }
    /**
     * Groups given props, then raw-true props, into classes keyed by prop index. Classes are
     * labelled -1, -2, ... in order of first appearance. A prop joins the class of the first
     * existing key with the same propName, element count and rightForm length.
     */
    public static void produceSimiliarProp(){
        // 按命题名、元素个数和右式长度把命题分成等价组
        Map<Integer, Integer> equalClass4rawTrue = new HashMap<Integer, Integer>();
        GeoInfer geoinfer = new GeoInfer();
        int classNum = 0;
        System.out.println("produceSimiliarProp: ");
        System.out.println("In given props: ");
        for(int idx=0;idx<givenProps.size();idx++){
            GeoInfer.Prop prop = givenProps.get(idx);
            int idxNow = propDict.get(prop.code);
            String propName1 = prop.propName;
            int num1 = prop.elements.size();
            int lenRight1 = prop.rightForm.length();
            System.out.println("prop: "+propName1+"; "+num1+"; "+lenRight1);
            boolean flagNoSimiliar = false;
            for (int key: equalClass4rawTrue.keySet()) {
                int id0 = key;
                String line = propsDict.get(id0);
                GeoInfer.Prop prop1 = geoinfer.new Prop(line);
                String propName2 = prop1.propName;
                int num2 = prop1.elements.size();
                int lenRight2 = prop1.rightForm.length();
                System.out.println("prop1: "+propName2+"; "+num2+"; "+lenRight2);
                // flagNoSimiliar is set when a match is found, which ends the key scan.
                if ((propName2==propName1)&&(num2==num1)&&(lenRight2==lenRight1)) {
                    equalClass4rawTrue.put(idxNow,equalClass4rawTrue.get(id0));
                    flagNoSimiliar = true;
                }
                System.out.println("flagNoSimiliar: "+flagNoSimiliar);
                if (flagNoSimiliar) break;
            }
            if (!flagNoSimiliar) {
                classNum++;
                equalClass4rawTrue.put(idxNow,-classNum);
            }
        }
        System.out.println("In isRawTrue props: ");
        for (int ii:propsDict.keySet()) {
            String line = propsDict.get(ii);
            // Null or empty lines in propsDict are skipped instead of being parsed.
            if (line==null||line.equals("")){
                System.out.println("nullkey="+ii);
                continue;}
            GeoInfer.Prop prop = geoinfer.new Prop(line);
            prop.checkGraphFact();
            if (prop.isRawTrue){
                int idxNow = propDict.get(prop.code);
                String propName1 = prop.propName;
                int num1 = prop.elements.size();
                int lenRight1 = prop.rightForm.length();
                System.out.println("raw true prop: "+propName1+"; "+num1+"; "+lenRight1);
                boolean flagNoSimiliar = false;
                for (int key:equalClass4rawTrue.keySet()) {
                    int id0 = key;
                    String line0 = propsDict.get(id0);
                    GeoInfer.Prop prop1 = geoinfer.new Prop(line0);
                    String propName2 = prop1.propName;
                    int num2 = prop1.elements.size();
                    int lenRight2 = prop1.rightForm.length();
                    System.out.println("prop1: "+propName2+"; "+num2+"; "+lenRight2);
                    if ((propName2==propName1)&&(num2==num1)&&(lenRight2==lenRight1)) {
                        equalClass4rawTrue.put(idxNow,equalClass4rawTrue.get(id0));
                        flagNoSimiliar = true;
                    }
                    System.out.println("flagNoSimiliar: "+flagNoSimiliar);
                    if (flagNoSimiliar) break;
                }
                if (!flagNoSimiliar) {
                    classNum++;
                    equalClass4rawTrue.put(idxNow,-classNum);
                }
            }
        }
    }

    /**
     * Creates countProblem empty slots first, so every get(i) below with i under countProblem has
     * a list. Slot i holds the guide images for problem i+1 (guide_13001 is in slot 12). Problems
     * without images keep an empty list.
     */
    private static void loadGuideImgList(){
        for(int iii=0;iii<countProblem;iii++) guideImgList.add(new ArrayList<Integer>());

        // These four lists hold the same thirteen images as slot 0, split into groups. Within a
        // group the order can differ from slot 0 (1011 comes before 1010).
        GuideShowEnterProblemList.add(R.mipmap.guide_1001);GuideShowEnterProblemList.add(R.mipmap.guide_1002);GuideShowEnterProblemList.add(R.mipmap.guide_1009);
        GuideShowDescribeList.add(R.mipmap.guide_1003a);GuideShowDescribeList.add(R.mipmap.guide_1003b);GuideShowDescribeList.add(R.mipmap.guide_1003);GuideShowDescribeList.add(R.mipmap.guide_1004);GuideShowDescribeList.add(R.mipmap.guide_1005);GuideShowDescribeList.add(R.mipmap.guide_1006);
        GuideShowInferList.add(R.mipmap.guide_1007);GuideShowInferList.add(R.mipmap.guide_1008);
        GuideShowNextProbList.add(R.mipmap.guide_1011);GuideShowNextProbList.add(R.mipmap.guide_1010);

        guideImgList.get(0).add(R.mipmap.guide_1001);guideImgList.get(0).add(R.mipmap.guide_1002);guideImgList.get(0).add(R.mipmap.guide_1003a);guideImgList.get(0).add(R.mipmap.guide_1003b);guideImgList.get(0).add(R.mipmap.guide_1003);guideImgList.get(0).add(R.mipmap.guide_1004);
        guideImgList.get(0).add(R.mipmap.guide_1005);guideImgList.get(0).add(R.mipmap.guide_1006);guideImgList.get(0).add(R.mipmap.guide_1007);guideImgList.get(0).add(R.mipmap.guide_1008);guideImgList.get(0).add(R.mipmap.guide_1009);guideImgList.get(0).add(R.mipmap.guide_1010);
        guideImgList.get(0).add(R.mipmap.guide_1011);
        guideImgList.get(1).add(R.mipmap.guide_2001);guideImgList.get(1).add(R.mipmap.guide_2002);guideImgList.get(1).add(R.mipmap.guide_2003);
        guideImgList.get(2).add(R.mipmap.guide_3001);guideImgList.get(2).add(R.mipmap.guide_3002);guideImgList.get(2).add(R.mipmap.guide_3003);guideImgList.get(2).add(R.mipmap.guide_3004);
        guideImgList.get(3).add(R.mipmap.guide_4001);
        guideImgList.get(4).add(R.mipmap.guide_5001);guideImgList.get(4).add(R.mipmap.guide_5002);guideImgList.get(4).add(R.mipmap.guide_5003);
        guideImgList.get(5).add(R.mipmap.guide_6001);
        guideImgList.get(12).add(R.mipmap.guide_13001);
        guideImgList.get(13).add(R.mipmap.guide_14001);
        guideImgList.get(15).add(R.mipmap.guide_16001);
        guideImgList.get(17).add(R.mipmap.guide_18001);
        guideImgList.get(18).add(R.mipmap.guide_19001);
        guideImgList.get(19).add(R.mipmap.guide_20001);
        guideImgList.get(21).add(R.mipmap.guide_22001);
        guideImgList.get(22).add(R.mipmap.guide_23001);
        guideImgList.get(25).add(R.mipmap.guide_26001);
        guideImgList.get(27).add(R.mipmap.guide_28001);
        guideImgList.get(28).add(R.mipmap.guide_29001);
        guideImgList.get(29).add(R.mipmap.guide_30001);
        guideImgList.get(30).add(R.mipmap.guide_31001);guideImgList.get(30).add(R.mipmap.guide_31002);
        guideImgList.get(31).add(R.mipmap.guide_32001);guideImgList.get(31).add(R.mipmap.guide_32002);
        guideImgList.get(32).add(R.mipmap.guide_33001);guideImgList.get(32).add(R.mipmap.guide_33002);
        guideImgList.get(33).add(R.mipmap.guide_34001);
        guideImgList.get(34).add(R.mipmap.guide_35001);
        guideImgList.get(35).add(R.mipmap.guide_36001);
        guideImgList.get(36).add(R.mipmap.guide_37001);
        guideImgList.get(37).add(R.mipmap.guide_38001);
        guideImgList.get(38).add(R.mipmap.guide_39001);guideImgList.get(38).add(R.mipmap.guide_39002);guideImgList.get(38).add(R.mipmap.guide_39003);guideImgList.get(38).add(R.mipmap.guide_39004);
        guideImgList.get(39).add(R.mipmap.guide_40001);
        guideImgList.get(40).add(R.mipmap.guide_41001);guideImgList.get(40).add(R.mipmap.guide_41002);guideImgList.get(40).add(R.mipmap.guide_41003);
        guideImgList.get(41).add(R.mipmap.guide_42001);
        guideImgList.get(42).add(R.mipmap.guide_43001);
        guideImgList.get(44).add(R.mipmap.guide_45001);guideImgList.get(44).add(R.mipmap.guide_45002);
        guideImgList.get(45).add(R.mipmap.guide_46001);
        guideImgList.get(46).add(R.mipmap.guide_47001);guideImgList.get(46).add(R.mipmap.guide_47002);
        guideImgList.get(47).add(R.mipmap.guide_48001);
        guideImgList.get(49).add(R.mipmap.guide_50001);
        if (!flagTrial){
            guideImgList.get(50).add(R.mipmap.guide_51001);guideImgList.get(50).add(R.mipmap.guide_51002);
            guideImgList.get(80).add(R.mipmap.guide_81001);guideImgList.get(80).add(R.mipmap.guide_81002);guideImgList.get(80).add(R.mipmap.guide_81003);
        }
    }
}
