package com.norviren.AIgeo;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static fields hold the current problem and the player's progress. Switching problem reassigns
 * them from probAll, and ButtonListner applies every key press to them.
 */
public class MainActivity extends AppCompatActivity {

    public static Map<String, List<String[]>> all_inference_dict;
    public static Map<String, List<String[]>> all_inference_dict_expand;
    public static Map<Integer, List<ArrayList<Integer>>> all_inference_dict_inverse;

    public static CheckBox checkBackMode;
    public static CheckBox checkSimpleMode;

    /**
     * Highest valid problem number. indProblem stays within 1..countProblem and reads
     * probAll[indProblem - 1].
     */
    public static int countProblem = 50;

    public static GeoInfer.Infer currentInferBack;
    public static GeoInfer.Prop currentProp;

    /**
     * Reset to "none" whenever the simple-mode buffer is empty; it selects which inputs simple
     * mode accepts.
     */
    private static String eleTyleSimpleMode = "none";

    public static boolean hasRightPropSimpleMode = false;
    public static boolean hasValidInferSimpleMode = false;

    public static String[] lineAidList;
    public static String[] lineDict;

    public static MyCustomSimpleView myCustomSimpleView;

    public static String[] pointAidList;
    public static Map<Character, Integer> pointxCoor;
    public static Map<Character, Integer> pointyCoor;

    public static List<String> propList;
    public static Map<String, String> propTypeDict;
    public static List<String> propTypeList;

    private static android.widget.RadioButton radioAction;
    private static android.widget.RadioButton radioQuestion;

    public static Map<String, String> segCannonDict;
    public static List<String> segs;
    public static List<String> segsIsAid;

    public static String showText;

    private static TextView textPropView;
    private static TextView textView;

    public static List<String> signSet = Arrays.asList("+", "-", "*", "/");
    public static List<String> numSet = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");

    /**
     * Keys that are never added to the simple-mode buffer.
     */
    public static List<String> keyFunctionSet = Arrays.asList("OK", "Del", "Clr", "前一题", "下一题", "chooseprob",
            "saveprob",
            "loadprob",
            "purgesave"
    );

    public static String historyString0 = "回忆一下你的推导吧!";
    public static String historyStringShort = "";
    public static String historyStringShortUnproved = "";
    private static String historyFinishString = "回忆一下你的推导吧!";
    private static String questionString = "";
    private static String givenPropsStr0 = "已知";
    public static String givenPropsStr = "";

    public static int sizeNeedFoundProp = 0;
    public static int sizeNeedProveProp = 0;
    public static int sizeAllSolvedProp = 0;

    public static int sizeFoundSolvedProp = 0;
    public static int sizeProvedSolvedProp = 0;

    /**
     * Fields ending in 0 hold fixed headings. The matching fields without it are rebuilt from the
     * heading plus numbered entries after each change.
     */
    private static String provedPropsStr0 = "已证明：";
    private static String provednotPropsStr0 = "要证明：";
    private static String solvedProblemPropsStr0 = "求证：";
    private static String inferBackListStr0 = "已逆向倒推出（*表示 要证明 中的序号）：";
    private static String provedPropsStr = "已证明：";
    private static String provednotPropsStr = "要证明：";
    private static String solvedProblemPropsStr = "求证：";
    private static String inferBackListStr = "已逆向倒推出（*表示 要证明 中的序号）：";

    public static String historyString = historyString0 + "\n" + provedPropsStr + "\n\n" +
    provednotPropsStr + "\n\n" +
            inferBackListStr + "\n\n" +
            solvedProblemPropsStr;

    public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<GeoInfer.Prop>();
    /**
     * Parallel to givenProps: a nonzero entry marks an aid given, hidden until aidFound.
     */
    public static ArrayList<Integer> givenPropsisAid = new ArrayList<Integer>();
    public static ArrayList<GeoInfer.Prop> foundProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<GeoInfer.Prop> provedProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<GeoInfer.Prop> provednotProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<GeoInfer.Prop> solvedProps = new ArrayList<GeoInfer.Prop>();

    public static Map<String, Integer> propDict = new HashMap<String, Integer>();
    public static Map<Integer, String> rulesDict = new HashMap<Integer, String>();
    public static List<List<List<Integer>>> proofs = new ArrayList<List<List<Integer>>>();
    public static List<List<GeoInfer.Infer>> proofs_formal = new ArrayList<List<GeoInfer.Infer>>();
    public static Map<String, Integer> conclusionInd = new HashMap<String, Integer>();
    public static List<String> conclusionList = new ArrayList<String>();
    public static List<GeoInfer.Infer> proofInferList = new ArrayList<GeoInfer.Infer>();
    public static String proofStr = "";

    public static Map<Integer, String> propsDict = new HashMap<Integer, String>();

    /**
     * 1-based; it also names the save file for the current problem.
     */
    public static int indProblem = 1;

    //处理规则输入按钮事件
    class ButtonListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Colors are reset on every click; only a successful simple-mode result recolors them.
            textPropView.setBackgroundColor(Color.WHITE);
            textPropView.setTextColor(Color.BLACK);

            String inputElementStr = "";

            if (v.getId()==R.id.buttonPreviousid){
                inputElementStr = "前一题";

                // Changing problem drops pending simple-mode input and all back inferences, whose
                // numbers refer to the old problem.
                inferElementsSimple.clear();
                inferBackList = new ArrayList<GeoInfer.Infer>();

                // read problem
                indProblem--;

                // Clamped, so pressing previous at problem 1 reloads problem 1.
                if (indProblem<1){
                    indProblem=1;
                }

                // probAll is 0-based while indProblem is 1-based: problem 1 is probAll[0]. An
                // empty entry leaves the current problem data in place, but indProblem keeps its
                // new value.
                Problem pr = probAll[indProblem-1];
                if (pr.isEmpty){
                    System.out.println("problem is empty: " + indProblem);
                }
                else {
                    // These assignments share the Problem entry's objects instead of copying them.
                    // Later changes to givenProps, lineAidDict and the other collections also
                    // change that entry in probAll.
                    propTypeDict = pr.propTypeDict;
                    propTypeList = pr.propTypeList;
                    segCannonDict = pr.segCannonDict;
                    lineDict = pr.lineDict;
                    pointAidList = pr.pointAidList;
                    pointAidDict = pr.pointAidDict;
                    lineAidList = pr.lineAidList;
                    lineAidDict = pr.lineAidDict;
                    propList = pr.propList;
                    propDict = pr.propDict;
                    rulesDict = pr.rulesDict;
                    proofs = pr.proofs;
                    proofs_formal = pr.proofs_formal;
                    propsDict = pr.propsDict;
                    proofStr = pr.proofStr;
                    conclusionInd = pr.conclusionInd;
                    conclusionList = pr.conclusionList;
                    proofInferList = pr.proofInferList;

                    AngleDict = pr.AngleDict;
                    SegDict = pr.SegDict;

                    all_inference_dict = pr.all_inference_dict;
                    all_inference_dict_expand = pr.all_inference_dict_expand;
                    all_inference_dict_inverse = pr.all_inference_dict_inverse;

                    sizeAllSolvedProp = pr.sizeAllSolvedProp;
                    sizeNeedFoundProp = pr.sizeNeedFoundProp;
                    sizeNeedProveProp = pr.sizeNeedProveProp;

                    // The count of proved goals restarts for the new problem.
                    sizeProvedSolvedProp = 0;

                    givenProps = pr.givenProps;
                    givenPropsisAid = pr.givenPropsisAid;
                    sizeGivenProp = pr.sizeGivenProp;

                    pointxCoor = pr.pointxCoor;
                    pointyCoor = pr.pointyCoor;
                    segs = pr.segs;
                    segsIsAid = pr.segsIsAid;

                    solvedProps = pr.solvedProps;
                    description = pr.description;

                    aidFound = false;
                    problemSolved = pr.problemSolved;

                    // put on an existing key does not change the map's structure, so overwriting
                    // values during this iteration is allowed. Every aid line starts at 0 when a
                    // problem is loaded.
                    for (Map.Entry<String, Integer> entry : lineAidDict.entrySet()) {
                        String key = entry.getKey();
                        lineAidDict.put(key, 0);
                    }

                    givenPropsStr = givenPropsStr0;
                    for (int i=0; i<givenProps.size(); i++){
                        // An aid given (nonzero flag) is listed by number only until aidFound. The
                        // "+ 0" unboxes the Integer, so the test compares values. With
                        // givenPropsisAid [0, 1] and no aid found yet, the second line reads "2:
                        // ".
                        if (givenPropsisAid.get(i)+ 0 != 0 && !aidFound){
                            givenPropsStr = givenPropsStr + "\n" + (i+1) + ": ";
                        }
                        else{
                            givenPropsStr = givenPropsStr + "\n" + (i+1) + ": " + givenProps.get(i).showForm;
                        }
                    }

                    provedPropsStr = provedPropsStr0;
                    // Proved and to-prove lists start empty for the new problem, so their listings
                    // hold only the heading.
                    provedProps = new ArrayList<GeoInfer.Prop>();

                    for (int i=0; i<provedProps.size(); i++){
                        provedPropsStr = provedPropsStr + "\n" + (i+1+ givenProps.size()) + ": " + provedProps.get(i).showForm;
                    }
                    provednotPropsStr = provednotPropsStr0;
                    provednotProps = new ArrayList<GeoInfer.Prop>();

                    for (int i=0; i<provednotProps.size(); i++){
                        provednotPropsStr = provednotPropsStr + "\n" + (i+1) + ": " + provednotProps.get(i).showForm;
                    }
                    solvedProblemPropsStr = solvedProblemPropsStr0;
                    for (int i=0; i<solvedProps.size(); i++){
                        solvedProblemPropsStr = solvedProblemPropsStr + "\n" + (i+1) + ": " + solvedProps.get(i).showForm;
                    }
                    inferBackListStr = inferBackListStr0;

                    // Full history order: intro, givens, proved, to-prove, back inferences, goals,
                    // separated by blank lines.
                    historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" +
                            provednotPropsStr + "\n\n" +
                            inferBackListStr + "\n\n" +
                            solvedProblemPropsStr;

                    // prepare historyStringShort
                    {
                        // The short history numbers givens and proved props in one run, then lists
                        // to-prove, back inferences and goals.
                        historyStringShort = "已知和已证：";
                        for (int i = 0; i < givenProps.size(); i++) {
                            if (givenPropsisAid.get(i) + 0 != 0 && !aidFound) {
                                historyStringShort = historyStringShort + "\n" + (i + 1) + ": ";
                            } else {
                                historyStringShort = historyStringShort + "\n" + (i + 1) + ": " + givenProps.get(i).showForm;
                            }
                        }
                        String provedStr = "";
                        for (int j = 0; j < provedProps.size(); j++) {
                            // Proved props continue the given numbering: with 3 givens the first
                            // proved prop is 4.
                            provedStr += "\n" + (j + 1 + givenProps.size()) + ": " + provedProps.get(j).showForm;
                        }
                        historyStringShort += provedStr;

                        // unproved list
                        String unproveStr = provednotPropsStr0;
                        for (int j = 0; j < provednotProps.size(); j++) {
                            // To-prove props are numbered from 1 on their own; back inferences
                            // refer to them as "*n".
                            unproveStr += "\n" + (j + 1) + ": " + provednotProps.get(j).showForm;
                        }
                        historyStringShort = historyStringShort + "\n\n\n" + unproveStr;

                        String backStr = "已逆向推导：";
                        for (int j = 0; j < inferBackList.size(); j++) {
                            backStr += "\n" + (j + 1) + ": " + inferBackList.get(j).inferProp.showForm;
                        }
                        historyStringShort = historyStringShort + "\n" + backStr;

                        // final goal list
                        String finalStr;
                        finalStr = solvedProblemPropsStr0;
                        for (int j = 0; j < solvedProps.size(); j++) {
                            finalStr += "\n" + (j + 1) + ": " + solvedProps.get(j).showForm;
                        }
                        historyStringShort = historyStringShort + "\n" + finalStr;

                        historyStringShort = "--推导历史简要：--\n" + historyStringShort;
                        // Holds only the to-prove, back-inference and goal parts, without givens
                        // or proved props.
                        historyStringShortUnproved = unproveStr + "\n" + backStr + "\n" + finalStr;
                    }

                    myCustomSimpleView.invalidate();

                    System.out.println("description previous: " + description);

                    textView.setText(description);
                    textView.setTextSize(15);
                }

            }

            else if (v.getId()==R.id.buttonDrawProbid){
                System.out.println("draw problem in MainAct");

                // Shows the problem view and returns early, so none of the shared input handling
                // below runs for this button.
                radioQuestion.setChecked(true);

                flagDrawProb = true;
                updateView = true;

                myCustomSimpleView.invalidate();
                textView.setText(description);

                return;
            }

            else if (v.getId()==R.id.buttonNextid){
                inputElementStr = "下一题";

                inferElementsSimple.clear();
                inferBackList = new ArrayList<GeoInfer.Infer>();

                // read problem
                indProblem++;
                // Clamped, so pressing next at the last problem reloads it.
                if (indProblem > countProblem){
                    indProblem = countProblem;
                }

                Problem pr = probAll[indProblem-1];
                if (pr.isEmpty){
                    System.out.println("problem is empty: " + indProblem);
                }
                else {
                    propTypeDict = pr.propTypeDict;
                    propTypeList = pr.propTypeList;
                    segCannonDict = pr.segCannonDict;
                    lineDict = pr.lineDict;
                    pointAidList = pr.pointAidList;
                    pointAidDict = pr.pointAidDict;
                    lineAidList = pr.lineAidList;
                    lineAidDict = pr.lineAidDict;
                    propList = pr.propList;
                    propDict = pr.propDict;
                    rulesDict = pr.rulesDict;
                    proofs = pr.proofs;
                    proofs_formal = pr.proofs_formal;
                    propsDict = pr.propsDict;
                    proofStr = pr.proofStr;
                    conclusionInd = pr.conclusionInd;
                    conclusionList = pr.conclusionList;
                    proofInferList = pr.proofInferList;

                    AngleDict = pr.AngleDict;
                    SegDict = pr.SegDict;

                    all_inference_dict = pr.all_inference_dict;
                    all_inference_dict_expand = pr.all_inference_dict_expand;
                    all_inference_dict_inverse = pr.all_inference_dict_inverse;

                    sizeAllSolvedProp = pr.sizeAllSolvedProp;
                    sizeNeedFoundProp = pr.sizeNeedFoundProp;
                    sizeNeedProveProp = pr.sizeNeedProveProp;

                    sizeProvedSolvedProp = 0;

                    givenProps = pr.givenProps;
                    givenPropsisAid = pr.givenPropsisAid;
                    sizeGivenProp = pr.sizeGivenProp;

                    pointxCoor = pr.pointxCoor;
                    pointyCoor = pr.pointyCoor;
                    segs = pr.segs;
                    segsIsAid = pr.segsIsAid;

                    solvedProps = pr.solvedProps;
                    description = pr.description;

                    aidFound = false;
                    problemSolved = pr.problemSolved;

                    for (Map.Entry<String, Integer> entry : lineAidDict.entrySet()) {
                        String key = entry.getKey();
                        lineAidDict.put(key, 0);
                    }

                    givenPropsStr = givenPropsStr0;
                    for (int i=0; i<givenProps.size(); i++){
                        if (givenPropsisAid.get(i)+ 0 != 0 && !aidFound){
                            givenPropsStr = givenPropsStr + "\n" + (i+1) + ": ";
                        }
                        else{
                            givenPropsStr = givenPropsStr + "\n" + (i+1) + ": " + givenProps.get(i).showForm;
                        }
                    }
                    provedPropsStr = provedPropsStr0;
                    provedProps = new ArrayList<GeoInfer.Prop>();
                    for (int i=0; i<provedProps.size(); i++){
                        provedPropsStr = provedPropsStr + "\n" + (i+1+ givenProps.size()) + ": " + provedProps.get(i).showForm;
                    }
                    provednotPropsStr = provednotPropsStr0;
                    provednotProps = new ArrayList<GeoInfer.Prop>();
                    for (int i=0; i<provednotProps.size(); i++){
                        provednotPropsStr = provednotPropsStr + "\n" + (i+1) + ": " + provednotProps.get(i).showForm;
                    }
                    solvedProblemPropsStr = solvedProblemPropsStr0;
                    for (int i=0; i<solvedProps.size(); i++){
                        solvedProblemPropsStr = solvedProblemPropsStr + "\n" + (i+1) + ": " + solvedProps.get(i).showForm;
                    }
                    inferBackListStr = inferBackListStr0;

                    historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" +
                            provednotPropsStr + "\n\n" +
                            inferBackListStr + "\n\n" +
                            solvedProblemPropsStr;

                    myCustomSimpleView.invalidate();

                    textView.setText(description);
                    textView.setTextSize(15);

                    // prepare historyStringShort
                    {
                        historyStringShort = "已知和已证：";
                        for (int i = 0; i < givenProps.size(); i++) {
                            if (givenPropsisAid.get(i) + 0 != 0 && !aidFound) {
                                historyStringShort = historyStringShort + "\n" + (i + 1) + ": ";
                            } else {
                                historyStringShort = historyStringShort + "\n" + (i + 1) + ": " + givenProps.get(i).showForm;
                            }
                        }
                        String provedStr = "";
                        for (int j = 0; j < provedProps.size(); j++) {
                            provedStr += "\n" + (j + 1 + givenProps.size()) + ": " + provedProps.get(j).showForm;
                        }
                        historyStringShort += provedStr;

                        // unproved list
                        String unproveStr = provednotPropsStr0;
                        for (int j = 0; j < provednotProps.size(); j++) {
                            unproveStr += "\n" + (j + 1) + ": " + provednotProps.get(j).showForm;
                        }
                        historyStringShort = historyStringShort + "\n\n\n" + unproveStr;

                        String backStr = "已逆向推导：";
                        for (int j = 0; j < inferBackList.size(); j++) {
                            backStr += "\n" + (j + 1) + ": " + inferBackList.get(j).inferProp.showForm;
                        }
                        historyStringShort = historyStringShort + "\n" + backStr;

                        // final goal list
                        String finalStr;
                        finalStr = solvedProblemPropsStr0;
                        for (int j = 0; j < solvedProps.size(); j++) {
                            finalStr += "\n" + (j + 1) + ": " + solvedProps.get(j).showForm;
                        }
                        historyStringShort = historyStringShort + "\n" + finalStr;

                        historyStringShort = "--推导历史简要：--\n" + historyStringShort;
                        historyStringShortUnproved = unproveStr + "\n" + backStr + "\n" + finalStr;
                    }
                }

            }

            else if (v.getId()==R.id.buttonAddid){
                inputElementStr = "+";
                // questionString only records raw keys. It is emptied once it passes 100
                // characters.
                questionString = questionString + "+";
            }
            else if (v.getId()==R.id.buttonMinusid){
                inputElementStr = "-";
                questionString = questionString + "-";
            }
            else if (v.getId()==R.id.buttonMultiplyid){
                inputElementStr = "*";
                questionString = questionString + "*";
            }
            else if (v.getId()==R.id.buttonEqualid){
                inputElementStr = "=";
                questionString = questionString + "=";
            }
            else if (v.getId()==R.id.buttonDeleteid){
                inputElementStr = "Del";
                questionString = questionString + "Del";
            }
            else if (v.getId()==R.id.buttonParaid){
                inputElementStr = "//";
                questionString = questionString + "//";
            }
            else if (v.getId()==R.id.buttonPerpid){
                inputElementStr = "垂直";
                questionString = questionString + "垂直";
            }
            else if (v.getId()==R.id.buttonSimid){
                inputElementStr = "相似";
                questionString = questionString + "相似";
            }
            else if (v.getId()==R.id.buttonIsoid){
                inputElementStr = "全等";
                questionString = questionString + "全等";
            }
            else if (v.getId()==R.id.buttonOKid){
                inputElementStr = "OK";
                questionString = questionString + "OK";

                myCustomSimpleView.invalidate();
            }
            else if (v.getId()==R.id.buttonClrid){
                inputElementStr = "Clr";
                questionString = questionString + "Clr";
            }
            else if (v.getId()==R.id.buttonAidid){
                inputElementStr = "Aid";
                questionString = questionString + "Aid";
            }
            else if (v.getId()==R.id.buttonEqlineid){
                inputElementStr = "Eqline";
                questionString = questionString + "Eqline";
            }
            else if (v.getId()==R.id.buttonEqangleid){
                inputElementStr = "Eqangle";
                questionString = questionString + "Eqangle";
            }
            else if (v.getId()==R.id.buttonSquareid){
                inputElementStr = "square";
                questionString = questionString + "square";
            }
            else if (v.getId()==R.id.buttonRectid){
                inputElementStr = "rect";
                questionString = questionString + "rect";
            }
            else if (v.getId()==R.id.buttonParaGramid){
                inputElementStr = "parallelogram";
                questionString = questionString + "parallelogram";
            }
            else if (v.getId()==R.id.buttonDiamondid){
                inputElementStr = "diamond";
                questionString = questionString + "diamond";
            }
            else if (v.getId()==R.id.buttonOncircleid){
                inputElementStr = "Oncircle";
                questionString = questionString + "Oncircle";
            }
            else if (v.getId()==R.id.buttonCircleid){
                inputElementStr = "Circle";
                questionString = questionString + "Circle";
            }
            else if (v.getId()==R.id.buttonEqratioid){
                inputElementStr = "Eqratio";
                questionString = questionString + "Eqratio";
            }
            else if (v.getId()==R.id.buttonZeroid){
                inputElementStr = "0";
                // Appending the int 0 yields the same text as "0".
                questionString = questionString + 0;
            }
            else if (v.getId()==R.id.buttonOneid){
                inputElementStr = "1";
                questionString = questionString + "1";
            }
            else if (v.getId()==R.id.buttonTwoid){
                inputElementStr = "2";
                questionString = questionString + "2";
            }
            else if (v.getId()==R.id.buttonThreeid){
                inputElementStr = "3";
                questionString = questionString + "3";
            }
            else if (v.getId()==R.id.buttonFourid){
                inputElementStr = "4";
                questionString = questionString + "4";
            }
            else if (v.getId()==R.id.buttonFiveid){
                inputElementStr = "5";
                questionString = questionString + "5";
            }
            else if (v.getId()==R.id.buttonSixid){
                inputElementStr = "6";
                questionString = questionString + "6";
            }
            else if (v.getId()==R.id.buttonSevenid){
                inputElementStr = "7";
                questionString = questionString + "7";
            }
            else if (v.getId()==R.id.buttonEightid){
                inputElementStr = "8";
                questionString = questionString + "8";
            }
            else if (v.getId()==R.id.buttonNineid){
                inputElementStr = "9";
                questionString = questionString + "9";
            }
            else if (v.getId()==R.id.buttonDotid){
                inputElementStr = ".";
                questionString = questionString + ".";
            }
            else if (v.getId()==R.id.buttonEqangleCid){
                inputElementStr = "EqangleC";
                questionString = questionString + "EqangleC";
            }
            else if (v.getId()==R.id.buttonAngledegreeid){
                inputElementStr = "Angledegree";
                questionString = questionString + "Angledegree";
            }
            else if (v.getId()==R.id.buttonSegnumericid){
                inputElementStr = "Segnumeric";
                questionString = questionString + "Segnumeric";
            }
            else if (v.getId()==R.id.buttonAnglenumericid){
                inputElementStr = "Anglenumeric";
                questionString = questionString + "Anglenumeric";
            }
            else if (v.getId()==R.id.buttonDivid){
                inputElementStr = "/";
                questionString = questionString + "/";
            }
            else if (v.getId()==R.id.buttonInferid){
                inputElementStr = "Infer";
                questionString = questionString + "Infer";
            }
            else if (v.getId()==R.id.buttonInferBackid){
                inputElementStr = "InferBack";
                questionString = questionString + "InferBack";
            }
            else if (v.getId()==R.id.buttonProveid){
                inputElementStr = "->";
                questionString = questionString + "->";
            }
            else if (v.getId()==R.id.buttonIsorecttriangleid){
                inputElementStr = "isorecttriangle";
                questionString = questionString + "isorecttriangle";
            }
            else if (v.getId()==R.id.buttonEq3triangleid){
                inputElementStr = "eq3triangle";
                questionString = questionString + "eq3triangle";
            }
            else if (v.getId()==R.id.buttonRect30triangleid){
                inputElementStr = "rect30triangle";
                questionString = questionString + "rect30triangle";
            }
            else if (v.getId()==R.id.buttonChooseprobid){
                inputElementStr = "chooseprob";
                questionString = questionString + "chooseprob";

                // Starts a fresh sequence. The shared step below appends "chooseprob" as its first
                // element only if propStrSet contains it.
                inferElements = new ArrayList<String>();
                inferElementsSimple.clear();
            }

            else if (v.getId()==R.id.buttonSaveid){
                inputElementStr = "saveprob";

                inferElements = new ArrayList<String>();
                inferElementsSimple.clear();

                // save progress to file
                System.out.println("savefile");
                // Save layout, one item per line. The "part_provedProps" header comes first, then
                // each prop's propStrStr, then the same for "part_provednotProps". Next comes
                // "part_aid" with one line "<aidFound>;<v1>;<v2>..." holding the lineAidDict
                // values. Last comes "part_inferBackList" and, for each back inference, an
                // "inferInd--i" line followed by its "inferProp--", "premise--", "conclusion--"
                // and "premiseIsNot--" lines. The load branch reads exactly this order.
                String saveStr = "part_provedProps\n";

                for (int i=0; i<provedProps.size(); i++){
                    saveStr += provedProps.get(i).propStrStr + "\n";
                }

                saveStr += "part_provednotProps\n";

                for (int i=0; i<provednotProps.size(); i++){
                    saveStr += provednotProps.get(i).propStrStr + "\n";
                }

                saveStr += "part_aid\n";

                // Written as "true" or "false". Loading treats only the exact text "true" as true.
                saveStr += aidFound;

                // Values are written in the map's iteration order without their keys, and loading
                // puts them back in iteration order. The key set must therefore be the same at
                // load time for values to land on the same keys.
                for (Map.Entry<String, Integer> entry : lineAidDict.entrySet()) {
                    String key = entry.getKey();
                    saveStr += ";" + String.valueOf(lineAidDict.get(key));
                }

                saveStr += "\npart_inferBackList\n";

                for (int i=0; i<inferBackList.size(); i++){
                    GeoInfer.Infer infer1 = inferBackList.get(i);

                    saveStr += "inferInd--" + i + "\n";
                    saveStr += "inferProp--" + infer1.inferProp.propStrStr + "\n";
                    for (int j=0; j<infer1.premiseList.size(); j++){
                        saveStr += "premise--" + infer1.premiseList.get(j).propStrStr + "\n";
                    }
                    saveStr += "conclusion--" + infer1.conclusion.propStrStr + "\n";

                    for (int j=0; j<infer1.premiseIsNotProvedList.size(); j++){
                        saveStr += "premiseIsNot--" + String.valueOf(infer1.premiseIsNotProvedList.get(j)) + "\n";
                    }

                }

                // Drops only the final newline. The text always ends with one, because the
                // "part_inferBackList" header is followed by "\n".
                saveStr = saveStr.substring(0, saveStr.length()-1);

                System.out.println("saved data: " + saveStr);

                FileOutputStream outFile;
                try {
                    // One file per problem index, e.g. "prob_7_middleResults". MODE_PRIVATE
                    // replaces any earlier contents.
                    fileMiddleResults = "prob_" + indProblem + "_middleResults";

                    outFile = openFileOutput(fileMiddleResults, MODE_PRIVATE);
                    //写入文件
                    outFile.write(saveStr.getBytes());
                    outFile.flush();
                    //关闭文件输出流
                    outFile.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            else if (v.getId()==R.id.buttonLoadid){
                inputElementStr = "loadprob";

                inferElements = new ArrayList<String>();
                inferElementsSimple.clear();

                // Both lists are cleared before the file is opened, so a missing file leaves them
                // empty. inferBackList is only replaced once the file has opened.
                provedProps = new ArrayList<GeoInfer.Prop>();
                provednotProps = new ArrayList<GeoInfer.Prop>();

                // load progress from file
                FileInputStream inFile;
                // Stays null until the reader exists, so the finally block closes it only when the
                // file was opened.
                BufferedReader bufferedReader = null;

                try {
                    fileMiddleResults = "prob_" + indProblem + "_middleResults";

                    inFile = openFileInput(fileMiddleResults);

                    String lineStr;
                    bufferedReader = new BufferedReader(new InputStreamReader(inFile));

                    boolean flagProvedProps = false;
                    boolean flagProvednotProps = false;
                    boolean flagAid = false;
                    boolean flagInferBackList = false;

                    GeoInfer infer = new GeoInfer();

                    int inferBackInd = -1;

                    inferBackList = new ArrayList<GeoInfer.Infer>();

                    // Section headers switch which list the following lines fill; each header sets
                    // its flag and is skipped.
                    while ((lineStr = bufferedReader.readLine()) != null) {

                        System.out.println("line= " + lineStr);

                        if (lineStr.equals("part_provedProps")) {

                            flagProvedProps = true;
                            continue;
                        }
                        else if (lineStr.equals("part_provednotProps")) {

                            flagProvedProps = false;
                            flagProvednotProps = true;
                            continue;
                        }
                        else if (lineStr.equals("part_aid")) {

                            flagProvedProps = false;
                            flagProvednotProps = false;
                            flagAid = true;
                            continue;
                        }
                        else if (lineStr.contains("part_inferBackList")) {

                            flagAid = false;
                            flagInferBackList = true;
                            continue;
                        }

                        System.out.println("load1: " + lineStr + flagProvedProps + flagProvednotProps + flagAid + flagInferBackList);

                        ArrayList<String> inputElementStrList = new ArrayList<String>();

                        String delimiter = ";";
                        String[] temp = lineStr.split(delimiter);

                        GeoInfer.Prop prop = infer.new Prop();

                        // Lines outside the back-inference section are split on ";" and get "OK"
                        // appended, so the Prop is built from a finished sequence, as if typed and
                        // confirmed. Back-inference props are built without "OK".
                        if (!flagInferBackList){
                            for (int i = 0; i < temp.length; i++) {
                                inputElementStrList.add(temp[i]);
                            }

                            inputElementStrList.add("OK");

                            prop = infer.new Prop(inputElementStrList);
                            prop.checkValid();

                            System.out.println("load prop: " + prop.propStrStr + "," + prop.code);
                        }

                        // Duplicates inside the file are dropped by checkPropInSet. A repeated
                        // proved prop also appends a note to showText.
                        if (flagProvednotProps) {
                            if (!GeoInfer.checkPropInSet(prop, provednotProps)) {
                                provednotProps.add(prop);
                            }
                        }
                        else if (flagProvedProps) {
                            if (!GeoInfer.checkPropInSet(prop, provedProps)) {
                                provedProps.add(prop);
                            }
                            else{
                                showText += "已经在已证中！";
                            }
                        }
                        else if (flagAid){
                            if (temp[0].equals("true")){
                                aidFound = true;
                            }
                            else{
                                aidFound = false;
                            }

                            // Starts at 1 because temp[0] holds aidFound. The line must carry a
                            // value for every lineAidDict key, or temp[ind1] throws
                            // ArrayIndexOutOfBoundsException. A non-numeric value makes parseInt
                            // throw NumberFormatException, which neither catch block handles.
                            int ind1 = 1;
                            for (Map.Entry<String, Integer> entry : lineAidDict.entrySet()) {
                                String key = entry.getKey();
                                lineAidDict.put(key, Integer.parseInt(temp[ind1]));
                                ind1 += 1;
                            }
                        }

                        if (flagInferBackList){

                            System.out.println("flag4: " + lineStr);
                            System.out.println("inferBackInd: " + inferBackInd);

                            // Each line is "key--value". Branch order matters because matching
                            // uses contains. An "inferInd" line opens a new Infer, and the lines
                            // after it fill the entry at inferBackInd, so it must come first in
                            // each block.
                            if (lineStr.contains("inferInd")) {
                                String[] temp2 = lineStr.split("--");

                                System.out.println("inferInd: " + lineStr + "；" + temp2[0] + ";" + temp2[1]);

                                inferBackInd = Integer.parseInt(temp2[1]);
                                inferBackList.add(infer.new Infer());
                                continue;
                            }

                            if (lineStr.contains("inferProp")) {
                                String[] temp2 = lineStr.split("--");
                                String listStr = temp2[1];
                                ArrayList<String> inputElementStrList2 = new ArrayList<String>();

                                delimiter = ";";
                                String[] temp3 = listStr.split(delimiter);
                                for (int i = 0; i < temp3.length; i++) {
                                    inputElementStrList2.add(temp3[i]);
                                }

                                GeoInfer.Prop prop1 = infer.new Prop(inputElementStrList2);
                                prop1.checkValid();

                                inferBackList.get(inferBackInd).inferProp = prop1;
                                continue;
                            }

                            // "premiseIsNot" lines also contain "premise", so they are excluded
                            // here and handled last.
                            if (lineStr.contains("premise") && !lineStr.contains("premiseIsNot")) {
                                String[] temp2 = lineStr.split("--");
                                String listStr = temp2[1];

                                ArrayList<String> inputElementStrList2 = new ArrayList<String>();

                                delimiter = ";";
                                String[] temp3 = listStr.split(delimiter);
                                for (int i = 0; i < temp3.length; i++) {
                                    inputElementStrList2.add(temp3[i]);
                                }

                                GeoInfer.Prop prop1 = infer.new Prop(inputElementStrList2);
                                prop1.checkValid();

                                inferBackList.get(inferBackInd).premiseList.add(prop1);
                                continue;

                            }

                            if (lineStr.contains("conclusion")) {
                                String[] temp2 = lineStr.split("--");
                                String listStr = temp2[1];

                                ArrayList<String> inputElementStrList2 = new ArrayList<String>();

                                delimiter = ";";
                                String[] temp3 = listStr.split(delimiter);
                                for (int i = 0; i < temp3.length; i++) {
                                    inputElementStrList2.add(temp3[i]);
                                }

                                GeoInfer.Prop prop1 = infer.new Prop(inputElementStrList2);
                                prop1.checkValid();

                                inferBackList.get(inferBackInd).conclusion = prop1;
                                continue;
                            }

                            if (lineStr.contains("premiseIsNot")) {
                                String[] temp2 = lineStr.split("--");
                                // parseBoolean gives true only for "true", ignoring case; any
                                // other text gives false.
                                Boolean booVal = Boolean.parseBoolean(temp2[1]);

                                System.out.println("premiseIsNot: " + booVal);

                                inferBackList.get(inferBackInd).premiseIsNotProvedList.add(booVal);

                                continue;
                            }
                        }

                    }

                    System.out.println("inferBackList.size: " + inferBackList.size());
                    System.out.println("inferBackList after load:\n");
                    for (int i = 0; i < inferBackList.size(); i++) {
                        System.out.println(inferBackList.get(i).inferProp.showForm + "\n");
                        System.out.println(inferBackList.get(i).conclusion.showForm + "\n");
                    }

                    // The given listing is rebuilt because the loaded aidFound may now reveal aid
                    // givens.
                    givenPropsStr = givenPropsStr0;
                    for (int i=0; i<givenProps.size(); i++){
                        if (givenPropsisAid.get(i)+ 0 != 0 && !aidFound){
                            givenPropsStr = givenPropsStr + "\n" + (i+1) + ": ";
                        }
                        else{
                            givenPropsStr = givenPropsStr + "\n" + (i+1) + ": " + givenProps.get(i).showForm;
                        }
                    }

                    updateView = true;
                    myCustomSimpleView.invalidate();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // update problemSolved
                sizeProvedSolvedProp = 0;
                for (int i=0; i<solvedProps.size(); i++){
                    for (int j=0; j<provedProps.size(); j++){
                        if (solvedProps.get(i).code.equals(provedProps.get(j).code)){
                            sizeProvedSolvedProp += 1;
                        }
                    }
                }

                if (sizeProvedSolvedProp >= sizeNeedProveProp){
                    problemSolved = true;
                }

                // update given prop; proved prop; update problem solved
                {
                    System.out.println("读取进度");
                    System.out.println("provedProps：");
                    provedPropsStr = provedPropsStr0;
                    for (int i = 0; i < provedProps.size(); i++) {
                        provedPropsStr = provedPropsStr + "\n" + (i + 1 + givenProps.size()) + ": " + provedProps.get(i).showForm;
                        System.out.println(provedProps.get(i).showForm);
                    }
                    System.out.println("provednotProps：");
                    provednotPropsStr = provednotPropsStr0;
                    for (int i = 0; i < provednotProps.size(); i++) {
                        provednotPropsStr = provednotPropsStr + "\n" + (i + 1) + ": " + provednotProps.get(i).showForm;
                        System.out.println(provednotProps.get(i).showForm);
                    }
                    inferBackListStr = inferBackListStr0;
                    System.out.println("inferBackList in hist1:\n");
                    for (int i = 0; i < inferBackList.size(); i++) {
                        System.out.println(inferBackList.get(i).inferProp.showForm + "\n");
                        inferBackListStr = inferBackListStr + "\n" + (i + 1) + ": " + inferBackList.get(i).inferProp.showForm;
                    }
                    System.out.println("solvedProps：");
                    for (int i = 0; i < solvedProps.size(); i++) {
                        System.out.println(solvedProps.get(i).showForm);
                    }

                    historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" +
                            provednotPropsStr + "\n\n" +
                            inferBackListStr + "\n\n" +
                            solvedProblemPropsStr;

                }

                // update history
                {
                    historyStringShort = "已知和已证：";
                    for (int i = 0; i < givenProps.size(); i++) {
                        if (givenPropsisAid.get(i) + 0 != 0 && !aidFound) {
                            historyStringShort = historyStringShort + "\n" + (i + 1) + ": ";
                        } else {
                            historyStringShort = historyStringShort + "\n" + (i + 1) + ": " + givenProps.get(i).showForm;
                        }
                    }
                    String provedStr = "";
                    for (int j = 0; j < provedProps.size(); j++) {
                        provedStr += "\n" + (j + 1 + givenProps.size()) + ": " + provedProps.get(j).showForm;
                    }
                    historyStringShort += provedStr;

                    // unproved list
                    String unproveStr = provednotPropsStr0;
                    for (int j = 0; j < provednotProps.size(); j++) {
                        unproveStr += "\n" + (j + 1) + ": " + provednotProps.get(j).showForm;
                    }
                    historyStringShort = historyStringShort + "\n\n\n" + unproveStr;

                    String backStr = "已逆向推导：";

                    for (int j = 0; j < inferBackList.size(); j++) {
                        backStr += "\n" + (j + 1) + ": " + inferBackList.get(j).inferProp.showForm;
                    }
                    historyStringShort = historyStringShort + "\n" + backStr;

                    // final goal list
                    String finalStr;
                    finalStr = solvedProblemPropsStr0;
                    for (int j = 0; j < solvedProps.size(); j++) {
                        finalStr += "\n" + (j + 1) + ": " + solvedProps.get(j).showForm;
                    }
                    historyStringShort = historyStringShort + "\n" + finalStr;

                    // update history and solved string
                    historyStringShort = "--推导历史简要：--\n" + historyStringShort;
                    historyStringShortUnproved = unproveStr + "\n" + backStr + "\n" + finalStr;
                }

            }

            else if (v.getId()==R.id.buttonPurgeid){
                inputElementStr = "purgesave";

                inferElements = new ArrayList<String>();
                inferElementsSimple.clear();

                System.out.println("purgefile");

                // clear saved progress
                FileOutputStream outFile;
                try {
                    fileMiddleResults = "prob_" + indProblem + "_middleResults";
                    String emptyStr = "";

                    outFile = openFileOutput(fileMiddleResults, MODE_PRIVATE);
                    //写入文件
                    outFile.write(emptyStr.getBytes());
                    outFile.flush();
                    //关闭文件输出流
                    outFile.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Keeps questionString bounded: once over 100 characters it restarts empty.
            if (questionString.length()>100){
                questionString = "";
            }

            // Del removes the last element of both buffers, and Clr replaces both. Any other input
            // enters the full buffer only when a sequence has started or the input is a prop
            // keyword in propStrSet, so stray keys before a keyword are ignored. Next and previous
            // are appended and then cleared, leaving an empty sequence.
            if (inputElementStr.equals("Del")){

                if (inferElements.size()>0){
                    inferElements.remove(inferElements.size()-1);
                }
                if (inferElementsSimple.size()>0){
                    inferElementsSimple.remove(inferElementsSimple.size()-1);
                }
            }
            else if (inputElementStr.equals("OK")){
                inferElements.add("OK");
            }
            else if(inputElementStr.equals("Clr")){

                inferElements = new ArrayList<String>();
                inferElementsSimple = new ArrayList<String>();
                textPropView.setText("");
            }
            else if (inferElements.size()!=0 || propStrSet.contains(inputElementStr)){
                inferElements.add(inputElementStr);
                if (inputElementStr.equals("下一题") || inputElementStr.equals("前一题")){
                    inferElements.clear();
                }
            }

            // An empty simple buffer resets the element type, so the next input may be of any
            // kind.
            if (inferElementsSimple.size()==0){
                eleTyleSimpleMode = "none";
            }

            // Simple mode handles the click when its box is checked and the full buffer does not
            // start with a prop keyword. Once the full buffer starts with one, the full-mode path
            // below takes over.
            if (checkSimpleMode.isChecked() && (inferElements.size()<=0 || !propStrSet.contains(inferElements.get(0).trim())) ) {

                System.out.println("start keyboard simple mode: ");

                if (!keyFunctionSet.contains(inputElementStr)){

                    // Type "none" accepts any input; the other types filter input so a buffer
                    // holds one kind of element.
                    if (eleTyleSimpleMode.equals("none")){
                        inferElementsSimple.add(inputElementStr);
                    }

                    if (eleTyleSimpleMode.equals("segment")){

                        if (inputElementStr.contains("segment")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (signSet.contains(inputElementStr)){
                            inferElementsSimple.add(inputElementStr);
                        }

                        else if (inferElementsSimple.size()>=2){
                            if (inferElementsSimple.get(inferElementsSimple.size()-1).equals("*")){
                                inferElementsSimple.add(inputElementStr);
                            }
                        }

                        else{
                            System.out.println("not seg related input");
                        }
                    }

                    if (eleTyleSimpleMode.equals("angle")){
                        // "triangle" contains "angle", so it is excluded to keep triangle input
                        // out of angle mode.
                        if (inputElementStr.contains("angle") && !inputElementStr.contains("triangle")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (signSet.contains(inputElementStr)){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (numSet.contains(inputElementStr)){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else{
                            System.out.println("not angle related input");
                        }
                    }

                    if (eleTyleSimpleMode.equals("triangle")){

                        if (inputElementStr.contains("triangle")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else{
                            System.out.println("not triangle related input");
                        }
                    }

                    if (eleTyleSimpleMode.equals("quad")){
                        System.out.println("not quad related input");
                    }

                    if (eleTyleSimpleMode.equals("num")){
                        if (inputElementStr.contains("angle")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (signSet.contains(inputElementStr)){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (numSet.contains(inputElementStr)){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (inputElementStr.equals("->")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else{
                            System.out.println("not num related input");
                        }
                    }

                    if (eleTyleSimpleMode.equals("*")){
                        if (inputElementStr.equals("+")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        if (inputElementStr.equals("*")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (numSet.contains(inputElementStr)){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else if (inputElementStr.equals("->")){
                            inferElementsSimple.add(inputElementStr);
                        }
                        else{
                            System.out.println("not * related input");
                        }
                    }
                }

                System.out.println("inferElementsSimple: ");
                for (int i=0; i<inferElementsSimple.size(); i++){
                    System.out.println(inferElementsSimple.get(i) + ";");
                }

                // draw inferElementsSimple
                {
                    // Preview: drawInferRT's list is analyzed and its first prop drawn before the
                    // real buffer is processed. That list is cleared afterwards.
                    ArrayList<String> inferElementsSimpleDummy = drawInferRT(inferElementsSimple);
                    ArrayList<GeoInfer.Prop> propListSimpleModeDummy = analyzeinferElementsSimpleMode(inferElementsSimpleDummy);

                    System.out.println("propListSimpleModeDummy.size(): " + propListSimpleModeDummy.size());
                    if (propListSimpleModeDummy.size() > 0) {
                        flagDrawInfer = true;
                        currentProp = propListSimpleModeDummy.get(0);

                        updateView = true;

                        myCustomSimpleView.invalidate();
                    }

                    // clear inferElementsSimpleDummy
                    inferElementsSimpleDummy.clear();
                }

                ArrayList<GeoInfer.Prop> propListSimpleMode = analyzeinferElementsSimpleMode(inferElementsSimple);

                System.out.println("propListSimpleMode.size(): " + propListSimpleMode.size());

                // Cleared before processing; processPropSimpleMode sets the flags and appends to
                // showText.
                showText = "";
                hasRightPropSimpleMode = false;
                hasValidInferSimpleMode = false;

                GeoInfer.Prop prop1;

                // process the prop in simple mode
                for (int i=0; i<propListSimpleMode.size(); i++){

                    prop1 = propListSimpleMode.get(i);
                    processPropSimpleMode(prop1);

                    System.out.println("processPropSimpleMode prop: " + prop1.showForm);
                    System.out.println("sound flag: " +
                            hasValidInferSimpleMode + "; " + hasRightPropSimpleMode);

                    showText += "\n";

                    if (inputElementStr.equals("Clr")){
                        showText = defaultText;
                    }

                    // On next or previous the text view keeps the problem description set above.
                    if (v.getId()==R.id.buttonNextid || v.getId()==R.id.buttonPreviousid){

                    }
                    else{
                        textView.setText(showText);
                        textView.setTextSize(15);
                    }

                    if (v.getId()==R.id.buttonDrawProbid){

                    }
                    else{
                        radioAction.setChecked(true);
                    }
                }

                // These inputs end the current simple-mode sequence.
                if (inputElementStr.equals("下一题") || inputElementStr.equals("前一题") || inputElementStr.equals("OK"))
                {
                    inferElementsSimple.clear();
                }

                // At most one sound per click: win first, then valid inference, then right prop.
                if (propListSimpleMode.size()>0){
                    if (problemSolved == true){
                        MediaPlayer.create(getApplicationContext(), R.raw.win).start();
                    }
                    else if (hasValidInferSimpleMode){
                        MediaPlayer.create(getApplicationContext(), R.raw.yes1).start();
                    }
                    else if (hasRightPropSimpleMode){
                        MediaPlayer.create(getApplicationContext(), R.raw.yes2).start();
                    }
                }

                System.out.println("end simple mode: ");

                if (propListSimpleMode.size()>0){

                    System.out.println("use simple mode");
                    textView.setText(showText);

                    // Green on black marks a valid inference and yellow on blue a right prop.
                    // Otherwise the white/black reset from the start of the click stays.
                    if (hasValidInferSimpleMode)
                    {
                        textPropView.setBackgroundColor(Color.BLACK);
                        textPropView.setTextColor(Color.GREEN);
                    }
                    else if (hasRightPropSimpleMode)
                    {
                        textPropView.setBackgroundColor(Color.BLUE);
                        textPropView.setTextColor(Color.YELLOW);
                    }

                    if (hasValidInferSimpleMode || hasRightPropSimpleMode){

                        if (hasRightPropSimpleMode){
                            flagDrawProp = true;
                            updateView = true;
                            System.out.println("draw valid prop in simple mode " + currentProp.showForm);
                        }

                        // A sequence that produced a valid inference or right prop is consumed, so
                        // the next key starts a new one.
                        inferElementsSimple.clear();
                    }

                    // Returning skips the full-mode parse. When simple mode found no prop, the
                    // same click falls through to it.
                    return;
                }

            }

            GeoInfer inferi = new GeoInfer();
            // The whole full buffer is parsed as one Prop on every click, so feedback reflects the
            // sequence so far.
            GeoInfer.Prop prop = inferi.new Prop(inferElements);

            String showText01 = "";
            String rightForm = prop.rightForm;

            // The local inferText declared next shadows the activity field. The field is reached
            // through MainActivity.this and ends up holding prop.showForm.
            MainActivity.this.inferText = "";

            String inferText = "";

            for (int i=0; i<inferElements.size(); i++){
                inferText = inferText + simplifyInputStr(inferElements.get(i).trim()) + "  ";
            }
            // Removes the trailing two-space separator: "A  B  " becomes "A  B".
            if (inferText.length()>=2){
                inferText = inferText.substring(0, inferText.length()-2);
            }

            System.out.println("start Dummy  draw infer props: \n" +
                    inferText + ";\n" +
                    prop.propName + ";\n" +
                    prop.showForm);

            // For Infer and InferBack the first element is dropped before the preview draw, so
            // drawInferRT sees only the elements after it.
            if (prop.propName.equals("Infer") || prop.propName.equals("InferBack")){
                ArrayList<String> inferElementsDummy = new ArrayList<String>();

                for (int i=0; i<inferElements.size(); i++){
                    inferElementsDummy.add(inferElements.get(i));
                }

                if (inferElementsDummy.size()>0){
                    inferElementsDummy.remove(0);
                }
                ArrayList<String> inferElementsSimpleDummy = drawInferRT(inferElementsDummy);
                ArrayList<GeoInfer.Prop> propListSimpleModeDummy = analyzeinferElementsSimpleMode(inferElementsSimpleDummy);

                if (propListSimpleModeDummy.size() > 0) {
                    flagDrawInfer = true;
                    currentProp = propListSimpleModeDummy.get(0);
                    updateView = true;
                    myCustomSimpleView.invalidate();
                }

                // clear inferElementsSimpleDummy
                inferElementsSimpleDummy.clear();
                inferElementsDummy.clear();
            }

            System.out.println("end   Dummy  draw infer props: \n" +
                    inferText + ";\n" +
                    prop.propName + ";\n" +
                    prop.showForm);

            MainActivity.this.inferText = prop.showForm;

            showText01 = propExplain(inferElements) + "\n";

            // For Aid, any key other than "Aid" itself or an empty input is reported as one
            // segment.
            if (prop.propName.equals("Aid")){
                if (inputElementStr.equals("Aid") || inputElementStr.equals("")){
                    showText01 = showText01 + "当前输入:  。";
                }
                else{
                    showText01 = showText01 + "当前输入:  一条线段。";
                }
            }
            else{
                showText01 = showText01 + "当前输入:  " + simplifyInputStr(inputElementStr) + "。";
            }

            if (prop.isRightForm){
                showText01 = showText01 + "招式不错！\n";
            }

            else if (inputElementStr.equals("saveprob") || inputElementStr.equals("loadprob") || inputElementStr.equals("purgesave")){
                showText01 = showText01 + "\n";
                inferElements = new ArrayList<String>();
            }

            else if (inputElementStr.equals("saveprob")){
                showText01 = showText01 + "\n";
            }

            else
            {
                showText01 = showText01 + "招式还不对！\n";
            }

            showText01 = showText01 + "所有输入： " + inferText + "\n";

            if (inferText.length() > 0) {
                textPropView.setText(inferText);
            }

            showText01 = showText01 +  "试试后面选:   " + prop.strSuggestFill + "\n";

            showText01 = showText01 + "你认为:   " + prop.showForm + "\n" +
                    "方程式:   " + prop.formulaForm + "\n" +
                    "等式:     " + prop.equalForm;

            // use prop
            if (isValidPrevious && inputElementStr.equals("OK")) {

                prop.isFinished = true;

                // The buffer is emptied at commit whatever the outcome, so a rejected sequence
                // must be typed again.
                inferElements = new ArrayList<String>();

                String showText02 = "你发现:   " + prop.showForm + "\n";
                String resultText;

                if (prop.propName == "chooseprob") {

                    if (prop.isRightForm == true) {

                        // The first element's name is parsed as the 1-based problem number. Only
                        // 1..countProblem is loaded, so 3 loads probAll[2].
                        int indChosen = Integer.parseInt(prop.elements.get(0).name);

                        System.out.println("loading prob : " + indChosen + " of total " + countProblem + " problems");

                        // load new problem
                        if (indChosen>=1 && indChosen<=countProblem){
                            indProblem = indChosen;

                            Problem pr = probAll[indChosen-1];
                            if (pr.isEmpty){
                                System.out.println("problem is empty: " + indProblem);
                            }
                            else {
                                propTypeDict = pr.propTypeDict;
                                propTypeList = pr.propTypeList;
                                segCannonDict = pr.segCannonDict;
                                lineDict = pr.lineDict;
                                pointAidList = pr.pointAidList;
                                pointAidDict = pr.pointAidDict;
                                lineAidList = pr.lineAidList;
                                lineAidDict = pr.lineAidDict;
                                propList = pr.propList;
                                propDict = pr.propDict;
                                rulesDict = pr.rulesDict;
                                proofs = pr.proofs;
                                proofs_formal = pr.proofs_formal;
                                propsDict = pr.propsDict;
                                proofStr = pr.proofStr;
                                conclusionInd = pr.conclusionInd;
                                conclusionList = pr.conclusionList;
                                proofInferList = pr.proofInferList;

                                AngleDict = pr.AngleDict;
                                SegDict = pr.SegDict;

                                all_inference_dict = pr.all_inference_dict;
                                all_inference_dict_expand = pr.all_inference_dict_expand;
                                all_inference_dict_inverse = pr.all_inference_dict_inverse;

                                sizeAllSolvedProp = pr.sizeAllSolvedProp;
                                sizeNeedFoundProp = pr.sizeNeedFoundProp;
                                sizeNeedProveProp = pr.sizeNeedProveProp;

                                givenProps = pr.givenProps;
                                givenPropsisAid = pr.givenPropsisAid;
                                sizeGivenProp = pr.sizeGivenProp;

                                pointxCoor = pr.pointxCoor;
                                pointyCoor = pr.pointyCoor;
                                segs = pr.segs;
                                segsIsAid = pr.segsIsAid;

                                solvedProps = pr.solvedProps;
                                description = pr.description;

                                aidFound = false;
                                problemSolved = pr.problemSolved;

                                for (Map.Entry<String, Integer> entry : lineAidDict.entrySet()) {
                                    String key = entry.getKey();
                                    lineAidDict.put(key, 0);
                                }

                                givenPropsStr = givenPropsStr0;
                                for (int i=0; i<givenProps.size(); i++){
                                    if (givenPropsisAid.get(i)+ 0 != 0 && !aidFound){
                                        givenPropsStr = givenPropsStr + "\n" + (i+1) + ": ";
                                    }
                                    else{
                                        givenPropsStr = givenPropsStr + "\n" + (i+1) + ": " + givenProps.get(i).showForm;
                                    }
                                }
                                provedPropsStr = provedPropsStr0;
                                provedProps = new ArrayList<GeoInfer.Prop>();
                                for (int i=0; i<provedProps.size(); i++){
                                    provedPropsStr = provedPropsStr + "\n" + (i+1+ givenProps.size()) + ": " + provedProps.get(i).showForm;
                                }
                                provednotPropsStr = provednotPropsStr0;
                                provednotProps = new ArrayList<GeoInfer.Prop>();
                                for (int i=0; i<provednotProps.size(); i++){
                                    provednotPropsStr = provednotPropsStr + "\n" + (i+1) + ": " + provednotProps.get(i).showForm;
                                }
                                solvedProblemPropsStr = solvedProblemPropsStr0;
                                for (int i=0; i<solvedProps.size(); i++){
                                    solvedProblemPropsStr = solvedProblemPropsStr + "\n" + (i+1) + ": " + solvedProps.get(i).showForm;
                                }

                                historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" +
                                        provednotPropsStr + "\n\n" +
                                        inferBackListStr + "\n\n" +
                                        solvedProblemPropsStr;

                                myCustomSimpleView.invalidate();

                                // After switching, the description is passed to
                                // MainActivity2_problem under the extra key "str".
                                Intent intent = new Intent(MainActivity.this, MainActivity2_problem.class);

                                //传递题目描述到MainActivity2_problem中
                                intent.putExtra("str",description);
                                //启动意图
                                startActivity(intent);
                            }
                        }
                        else{
                            System.out.println("no such indprob : " + indChosen);
                        }

                    } else {
                        System.out.println("not Right problem ind: " + prop.showForm);
                    }

                }

                // Checks for a valid prop run in this order: given, already proved, already in
                // to-prove, Aid, and only then a new finding. Among givens, eqangle and
                // angledegree restatements are accepted into proved; other givens are refused.
                if (prop.isValid == true) {

                    updateView = true;
                    myCustomSimpleView.invalidate();

                    System.out.println("check1  " + prop.code + ";" + GeoInfer.checkPropInSet(prop, givenProps));

                    // count found solved props
                    {
                        // Each committed prop whose code matches a goal raises
                        // sizeFoundSolvedProp.
                        for (int i = 0; i < solvedProps.size(); i++) {
                            if (solvedProps.get(i).code.equals(prop.code)) {
                                sizeFoundSolvedProp += 1;
                            }
                            if (sizeProvedSolvedProp >= sizeNeedProveProp) {
                                if (sizeFoundSolvedProp >= sizeNeedFoundProp) {
                                }
                            }
                        }
                    }

                    // prop is in givenProps
                    if (GeoInfer.checkPropInSet(prop, givenProps)) {
                        if (prop.propName.equals("eqangle")){
                            resultText = "这招是已知条件的变形，加入已证！";
                            if (!GeoInfer.checkPropInSet(prop, provedProps)){
                                provedProps.add(prop);
                            }
                            else{
                                resultText += "已经在已证中！";
                            }
                        }
                        else if (prop.propName.equals("angledegree")){
                            resultText = "这招是已知条件的变形，加入已证！";
                            if (!GeoInfer.checkPropInSet(prop, provedProps)){
                                provedProps.add(prop);
                            }
                            else{
                                resultText += "已经在已证中！";
                            }
                        }
                        else{
                            resultText = "这招是已知条件，用用其他招！";
                        }
                    } else if (GeoInfer.checkPropInSet(prop, provedProps)) {
                        resultText = "这招已经证明好了，用用其他招！";
                    } else if (GeoInfer.checkPropInSet(prop, provednotProps)) {
                        resultText = "这招已经发现了，用用其他招！";
                    } else if (prop.propName.equals("Aid")){
                        // Once every aid line is found, the given listing is rebuilt with aid
                        // givens shown in full.
                        if (aidFound == true){
                            givenPropsStr = givenPropsStr0;
                            for (int i=0; i<givenProps.size(); i++){
                                if (givenPropsisAid.get(i)+ 0 != 0 && !aidFound){
                                    givenPropsStr = givenPropsStr + "\n" + (i+1) + ": ";
                                }
                                else{
                                    givenPropsStr = givenPropsStr + "\n" + (i+1) + ": " + givenProps.get(i).showForm;
                                }
                            }
                            resultText = "恭喜，发现所有的辅助线！";
                        }
                        else{
                            resultText = "发现了一条辅助线";
                        }
                    } else {
                        // foundProps records every new finding, proved or not, without duplicates.
                        if (!GeoInfer.checkPropInSet(prop, foundProps)){
                            foundProps.add(prop);
                        }

                        MediaPlayer.create(getApplicationContext(), R.raw.yes2).start();

                        // update display
                        flagDrawProp = true;
                        currentProp = prop;
                        updateView = true;

                        // A prop marked isRawTrue needs no proof and goes straight to proved; any
                        // other prop joins the to-prove list.
                        if (prop.isRawTrue){
                            showText02 += "显而易见，设为已证！";
                            if (!GeoInfer.checkPropInSet(prop, provedProps)){
                                provedProps.add(prop);
                            }
                            else{
                                showText02 += "已经在已证中！";
                            }

                            for (int iStar=0; iStar<solvedProps.size(); iStar++){
                                if (solvedProps.get(iStar).code.equals(prop.code)){
                                }
                            }
                            if (sizeProvedSolvedProp >= sizeNeedProveProp){
                                if (sizeFoundSolvedProp >= sizeNeedFoundProp){
                                }
                            }

                        } else{
                            if (!GeoInfer.checkPropInSet(prop, provednotProps)) {
                                provednotProps.add(prop);
                            }
                        }

                        resultText = "正确, 新发现!";
                    }
                }

                else if (prop.isInfer && prop.isValidInfer)
                {
                    // find the number of conclusion
                    System.out.println("prop lastele: " + prop.showForm + "; " + prop.rightForm);
                    System.out.println(prop.elements.size() + "; " + prop.elements.get(prop.elements.size()-1).nameCannon);

                    // The last element of an inference names its conclusion as a 1-based number in
                    // the to-prove list, so "->2" reads provednotProps index 1. A non-numeric name
                    // makes parseInt throw, and a number past the list end makes get throw.
                    int propInd01 = Integer.parseInt(prop.elements.get(prop.elements.size()-1).nameCannon)-1;
                    String propConclusion = provednotProps.get(propInd01).showForm;

                    int indProp1 = prop.elements.size();
                    // Reads the same last element, but through name instead of nameCannon; the
                    // forward branch below uses it as the conclusion index.
                    indProp1 = Integer.parseInt(prop.elements.get(indProp1-1).name);

                    // when the rightform is backward, update inferBackList
                    if (prop.isInferBack){
                        currentInferBack.inferProp = prop;

                        System.out.println("find a InferBack:");

                        for (int j=0; j<currentInferBack.premiseList.size(); j++){
                            System.out.println("" + currentInferBack.premiseList.get(j).showForm);
                            System.out.println("" + currentInferBack.premiseIsNotProvedList.get(j));
                        }
                        System.out.println("" + currentInferBack.conclusion.showForm);

                        // avoid conclusion in inferBackList and premises stay unchanged
                        boolean flag1 = false;
                        for (int i=0; i<inferBackList.size(); i++){

                            GeoInfer.Infer infer1 = inferBackList.get(i);

                            System.out.println("match conclusion: " + infer1.conclusion.rightForm
                            + "; " + currentInferBack.conclusion.rightForm);

                            if (infer1.conclusion.rightForm.equals(currentInferBack.conclusion.rightForm)){

                                boolean flag2 = true;
                                for (int j=0; j<infer1.premiseList.size(); j++){

                                    // Once one stored premise is missing from the new list the
                                    // result cannot change, so the scan stops.
                                    if (flag2 == false){
                                        break;
                                    }

                                    GeoInfer.Prop premise1 = infer1.premiseList.get(j);
                                    boolean flag3 = false;
                                    for (int j2=0; j2<currentInferBack.premiseList.size(); j2++){
                                        GeoInfer.Prop premise2 = currentInferBack.premiseList.get(j2);

                                        if (premise1.rightForm.equals(premise2.rightForm)){
                                            flag3 = true;
                                            break;
                                        }
                                    }

                                    if (!flag3){
                                        flag2 = false;
                                    }
                                }

                                if (flag2){
                                    flag1 = true;
                                    break;
                                }
                            }

                            else{
                                System.out.println("true");
                            }
                        }

                        // make sure not conclusion with same premises in inferBackList
                        if (flag1 == false){
                            // The Infer object itself is stored, not a copy of currentInferBack.
                            inferBackList.add(currentInferBack);
                        }

                        System.out.println("currentInferBack: " + currentInferBack.inferProp.isInferBack + " " + currentInferBack.inferProp.isValidInfer);

                        System.out.println("premiseList.size(): " + currentInferBack.premiseList.size());

                        for (int i=0; i<currentInferBack.premiseList.size(); i++){
                            System.out.println(currentInferBack.premiseList.get(i).showForm + " " +
                                    currentInferBack.premiseIsNotProvedList.get(i));
                        }

                        System.out.println("currentInferBack.conlusion: " + currentInferBack.conclusion.showForm);

                        resultText = "这个推导正确! 这条逆向推导被加入库中备用。如果证明其所有前提，其结论自然成立。";
                    }

                    else{
                        int indConclusion = indProp1 - 1;
                        GeoInfer.Prop prop1Conclusion = provednotProps.get(indConclusion);
                        boolean isSolvedConclusion = GeoInfer.checkPropInSet(prop1Conclusion, solvedProps);

                        // Collects premises of stored back inferences that are still in the
                        // to-prove list. In back mode a forward step may only prove such a premise
                        // or a goal.
                        ArrayList<GeoInfer.Prop> provednotPropsInInferBack = new ArrayList<GeoInfer.Prop>();
                        for (int j=0; j<inferBackList.size(); j++){
                            for (int k=0; k<inferBackList.get(j).premiseList.size(); k++){
                                if (GeoInfer.checkPropInSet(inferBackList.get(j).premiseList.get(k), provednotProps)){
                                    provednotPropsInInferBack.add(inferBackList.get(j).premiseList.get(k));
                                }
                            }
                        }
                        boolean isInInferBack = GeoInfer.checkPropInSet(prop1Conclusion, provednotPropsInInferBack);

                        // With back mode checked, a forward conclusion that is neither a goal nor
                        // a pending premise of a back inference is refused: the prop is marked
                        // invalid and no prop moves between lists.
                        if (checkBackMode.isChecked() && !isSolvedConclusion && !isInInferBack){

                            System.out.println("return infer conclusion is star or solved");

                            prop.isValidInfer = false;

                            String backModeText = prop.showForm + ": " + prop1Conclusion.showForm + "  因为逆战模式， 不能推出！ ";
                            textPropView.setText(backModeText);
                        }
                        else{
                            // The conclusion is appended to proved and removed from to-prove by
                            // index. This shifts every later to-prove number down by one, which
                            // the renumbering below accounts for.
                            provedProps.add(prop1Conclusion);

                            System.out.println("provednotProps before remove: " + indConclusion + ";" + provednotProps.size());
                            for (int j = 0; j < provednotProps.size(); j++) {
                                System.out.println(provednotProps.get(j).rightForm);
                            }

                            provednotProps.remove(indConclusion);

                            System.out.println("provednotPropsB after remove: ");
                            for (int j = 0; j < provednotProps.size(); j++) {
                                System.out.println(provednotProps.get(j).rightForm);
                            }
                        }

                        resultText = "这个推导正确!\n" + prop1Conclusion.showForm + "。 设为已证!";

                        // Back inferences whose conclusion was just proved by this forward step
                        // are no longer needed and are dropped, matched by codeProp.
                        List<Integer> indexStars = new ArrayList<>();

                        for (int j=0; j<inferBackList.size(); j++) {
                            if (inferBackList.get(j).conclusion.codeProp().equals(prop1Conclusion.codeProp())) {
                                indexStars.add(j);
                            }
                        }
                        if (indexStars.size() > 0) {
                            resultText += "所得的结论与逆向推导的结论一致。\n删除以下逆向推导：\n";
                        }

                        // Removes from the highest index down so the remaining indices stay valid.
                        // Matches at [1, 3] remove 3 first, then 1.
                        for(int i=indexStars.size()-1; i>=0; i--) {
                            int j = indexStars.get(i);
                            System.out.println("propProved match conclusion remove inferback: "
                                    + inferBackList.get(j).inferProp.propStrStr);
                            resultText += inferBackList.get(j).inferProp.showForm;
                            inferBackList.remove(j);
                        }

                        // update according to inferBackList
                        boolean flagUpdate = true;
                        // Repeats passes until a pass proves nothing new. A conclusion proved in
                        // one pass can be the missing premise of another stored back inference. If
                        // B needs A's conclusion Q and B sits before A in the list, pass 1 proves
                        // Q and drops A, pass 2 proves B's conclusion, and pass 3 finds nothing
                        // and stops. Every pass that sets flagUpdate also removes at least one
                        // entry, so the list shrinks and the loop ends.
                        while (flagUpdate) {
                            List<Integer> indexSatisfieds = new ArrayList<>();
                            flagUpdate = false;

                            for (int i = 0; i < inferBackList.size(); i++) {
                                GeoInfer.Infer oneInferBack = inferBackList.get(i);

                                System.out.println("check oneInferBack satisfied:" + inferBackList.get(i).inferProp.propStrStr +
                                        ";" + inferBackList.get(i).conclusion.showForm
                                );

                                boolean isOneSatisfied;

                                isOneSatisfied = true;

                                for (int j = 0; j < oneInferBack.premiseList.size(); j++) {
                                    GeoInfer.Prop premise = oneInferBack.premiseList.get(j);

                                    // if premise is proved or given
                                    isOneSatisfied = false;

                                    for (int k = 0; k < provedProps.size(); k++) {
                                        if (premise.rightForm.equals(provedProps.get(k).rightForm)) {
                                            isOneSatisfied = true;
                                            break;
                                        }
                                    }

                                    for (int k = 0; k < givenProps.size(); k++) {
                                        if (premise.rightForm.equals(givenProps.get(k).rightForm)) {
                                            isOneSatisfied = true;
                                            break;
                                        }
                                    }

                                    System.out.println("isOneSatisfied: " + isOneSatisfied + "; " + premise.showForm);

                                    if (!isOneSatisfied) {
                                        break;
                                    }
                                }

                                if (isOneSatisfied) {
                                    indexSatisfieds.add(i);

                                    // A satisfied back inference moves its conclusion out of the
                                    // to-prove list, matched by codeProp. Only the first match is
                                    // removed.
                                    for (int k = 0; k < provednotProps.size(); k++) {
                                        if (oneInferBack.conclusion.codeProp().equals(provednotProps.get(k).codeProp())) {
                                            System.out.println("removed provednotProps" + provednotProps.get(k).codeProp());
                                            provednotProps.remove(k);
                                            break;
                                        }
                                    }

                                    if (!GeoInfer.checkPropInSet(oneInferBack.conclusion, provedProps)) {
                                        System.out.println("add provedProps: " + oneInferBack.conclusion);
                                        provedProps.add(oneInferBack.conclusion);
                                    }

                                    resultText += ("\n逆向推导前提条件满足。\n" + oneInferBack.conclusion.showForm + "。 设为已证!");

                                    flagUpdate = true;
                                }
                            }

                            // Removal runs after the pass and from the highest index down, so the
                            // stored indices still point at the right entries. Satisfied [0, 2]
                            // removes 2 first, then 0.
                            for(int i=indexSatisfieds.size()-1; i>=0; i--) {
                                int j = indexSatisfieds.get(i);

                                System.out.println("satisfied remove inferback: " + inferBackList.get(j).inferProp.propStrStr);
                                inferBackList.remove(j);
                            }
                        }

                        String newNumStr;
                        System.out.println("provedprops: ");
                        for (int i = 0; i < provedProps.size(); i++) {
                            System.out.println(provedProps.get(i).rightForm);
                        }
                        System.out.println("provednotProps: ");
                        for (int i = 0; i < provednotProps.size(); i++) {
                            System.out.println(provednotProps.get(i).rightForm);
                        }

                        for (int i = 0; i < inferBackList.size(); i++) {
                            GeoInfer.Infer oneInferBack = inferBackList.get(i);
                            System.out.println("oneInferBack premise: " + i);

                            for (int j = 0; j < oneInferBack.premiseList.size(); j++) {
                                GeoInfer.Prop premise = oneInferBack.premiseList.get(j);
                                System.out.println(premise.rightForm);
                            }
                        }

                        // update premise and conclusion indices of inferBackList
                        for (int i = 0; i < inferBackList.size(); i++) {
                            GeoInfer.Infer oneInferBack = inferBackList.get(i);
                            System.out.println("rightFormStr b4 update: " + oneInferBack.inferProp.showForm);

                            for (int j = 0; j < oneInferBack.premiseList.size(); j++) {
                                GeoInfer.Prop premise = oneInferBack.premiseList.get(j);

                                // find premise rightform in provednot and proved
                                for (int k = 0; k < provedProps.size(); k++) {
                                    if (premise.rightForm.equals(provedProps.get(k).rightForm)) {
                                        newNumStr = "" + (k + 1 + givenProps.size());
                                        inferBackList.get(i).inferProp.elements.get(j).name = newNumStr;
                                        inferBackList.get(i).inferProp.elements.get(j).nameCannon = newNumStr;

                                        System.out.println("matched proved premise: " + premise.rightForm +
                                                ";" + newNumStr);
                                        break;
                                    }
                                }

                                for (int k = 0; k < provednotProps.size(); k++) {
                                    if (premise.rightForm.equals(provednotProps.get(k).rightForm)) {
                                        newNumStr = "*" + (k + 1);

                                        inferBackList.get(i).inferProp.elements.get(j).name = newNumStr;
                                        inferBackList.get(i).inferProp.elements.get(j).nameCannon = newNumStr;

                                        System.out.println("matched unproved premise: " + premise.rightForm + ";" + newNumStr);
                                        break;
                                    }
                                }
                            }

                            // update conclusion index
                            for (int j = 0; j < provednotProps.size(); j++) {
                                if (inferBackList.get(i).conclusion.rightForm.equals(provednotProps.get(j).rightForm)) {
                                    newNumStr = "" + (j + 1);
                                    inferBackList.get(i).inferProp.elements.get(oneInferBack.premiseList.size()).name = newNumStr;
                                    inferBackList.get(i).inferProp.elements.get(oneInferBack.premiseList.size()).nameCannon = newNumStr;
                                    break;
                                }
                            }

                            // update proof name
                            String str = "推导";

                            // Rebuilds the label from the element names: all but the last are
                            // joined by "+", then "->" and the last name follow. Names "4", "*2",
                            // "1" give "推导4+*2->1". The substring drops the trailing "+"; with a
                            // single element it would cut the last character of the prefix
                            // instead.
                            for (int j = 0; j < inferBackList.get(i).inferProp.elements.size() - 1; j++) {
                                str = str + inferBackList.get(i).inferProp.elements.get(j).name + "+";
                            }

                            str = str.substring(0, str.length() - 1) + "->";
                            str = str + inferBackList.get(i).inferProp.elements.get(inferBackList.get(i).inferProp.elements.size() - 1).name;

                            inferBackList.get(i).inferProp.rightForm = str;
                            inferBackList.get(i).inferProp.showForm = str;

                            System.out.println("after: " + str);
                        }

                        // update problemSolved
                        System.out.println("check problemSolved: " + solvedProps.size() + "; " + provedProps.size());
                        // Recomputed from scratch: true only if every goal in solvedProps has a
                        // code match in provedProps. An empty solvedProps leaves it true.
                        problemSolved = true;

                        for (int i = 0; i < solvedProps.size(); i++) {
                            boolean isExisted = false;
                            for (int j = 0; j < provedProps.size(); j++) {
                                if (solvedProps.get(i).code.equals(provedProps.get(j).code)) {
                                    isExisted = true;
                                    break;
                                }
                            }
                            if (!isExisted) {
                                problemSolved = false;
                                break;
                            }
                        }
                    }

                    showText02 += resultText;

                    // update inference screen
                    flagDrawInfer = true;
                    currentProp = prop;
                    updateView = true;
                    myCustomSimpleView.invalidate();
                }

                else{
                    if (prop.propName != "chooseprob") {
                        showText02 += "这招不对！";

                        MediaPlayer.create(getApplicationContext(), R.raw.no2).start();

                        if (prop.isInfer && !prop.isValidInfer) {
                            flagDrawInfer = true;
                            currentProp = prop;
                            updateView = true;

                            myCustomSimpleView.invalidate();
                        }
                    }

                    resultText = "";
                }

                // The proved, to-prove and back-inference listings are rebuilt after every commit
                // because their numbers may have shifted.
                provedPropsStr = provedPropsStr0;
                System.out.println("provedProps.size()：" + provedProps.size());

                for (int i = 0; i < provedProps.size(); i++) {
                    System.out.println("ith provedprop:   " + i + " " + provedProps.get(i).rightForm);
                    provedPropsStr = provedPropsStr + "\n" + (i + 1 + givenProps.size()) + ": " + provedProps.get(i).showForm;
                }

                provednotPropsStr = provednotPropsStr0;
                for (int i = 0; i < provednotProps.size(); i++) {
                    provednotPropsStr = provednotPropsStr + "\n" + (i + 1) + ": " + provednotProps.get(i).showForm;
                }

                inferBackListStr = inferBackListStr0;
                System.out.println("inferBackList in hist2:\n");
                for (int i = 0; i < inferBackList.size(); i++) {
                    System.out.println(inferBackList.get(i).inferProp.showForm + "\n");
                    inferBackListStr = inferBackListStr + "\n" + (i + 1) + ": " + inferBackList.get(i).inferProp.showForm;
                }
                historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" +
                        provednotPropsStr + "\n\n" +
                        inferBackListStr + "\n\n" +
                        solvedProblemPropsStr;

                System.out.println("problemSolved: " + problemSolved);
                System.out.println("sizeNeedProveProp; sizeProvedSolvedProp; sizeFoundSolvedProp");
                System.out.println(sizeNeedProveProp + " " + sizeProvedSolvedProp + " " + sizeFoundSolvedProp);

                if (problemSolved == true){
                    MediaPlayer.create(getApplicationContext(), R.raw.win).start();
                }
                else if (prop.isValidInfer && prop.isInfer){
                    MediaPlayer.create(getApplicationContext(), R.raw.yes1).start();
                }

                // When the problem is solved, the stored proof text is appended to the full
                // history and kept in historyFinishString.
                if (problemSolved){
                    historyString = historyString + "\n" + "************" + "\n" + "恭喜，问题得证！" + "\n" + "\n";
                    historyString = historyString + "我的问题证明如下：\n" + proofStr;
                    historyFinishString = historyString;

                    showText01 = showText02 + "\n" + "***恭喜，问题得证！***";
                }
                else {
                    showText01 = showText02 + resultText;

                    // prepare historyStringShort
                    {
                        historyStringShort = "已知和已证：";
                        for (int i = 0; i < givenProps.size(); i++) {
                            if (givenPropsisAid.get(i) + 0 != 0 && !aidFound) {
                                historyStringShort = historyStringShort + "\n" + (i + 1) + ": ";
                            } else {
                                historyStringShort = historyStringShort + "\n" + (i + 1) + ": " + givenProps.get(i).showForm;
                            }
                        }
                        String provedStr = "";
                        for (int j = 0; j < provedProps.size(); j++) {
                            provedStr += "\n" + (j + 1 + givenProps.size()) + ": " + provedProps.get(j).showForm;
                        }
                        historyStringShort += provedStr;

                        // unproved list
                        String unproveStr = provednotPropsStr0;
                        for (int j = 0; j < provednotProps.size(); j++) {
                            unproveStr += "\n" + (j + 1) + ": " + provednotProps.get(j).showForm;
                        }
                        historyStringShort = historyStringShort + "\n\n\n" + unproveStr;

                        String backStr = "已逆向推导：";

                        for (int j = 0; j < inferBackList.size(); j++) {
                            backStr += "\n" + (j + 1) + ": " + inferBackList.get(j).inferProp.showForm;
                        }
                        historyStringShort = historyStringShort + "\n" + backStr;

                        // final goal list
                        String finalStr;
                        finalStr = solvedProblemPropsStr0;
                        for (int j = 0; j < solvedProps.size(); j++) {
                            finalStr += "\n" + (j + 1) + ": " + solvedProps.get(j).showForm;
                        }
                        historyStringShort = historyStringShort + "\n" + finalStr;

                        // update history and solved string
                        historyStringShort = "--推导历史简要：--\n" + historyStringShort;
                        historyStringShortUnproved = unproveStr + "\n" + backStr + "\n" + finalStr;
                    }

                    // The short history is appended to the feedback only in full mode.
                    if (checkSimpleMode.isChecked() == false) {
                        showText01 += "\n\n" + historyStringShort;
                    }
                }
            }

            System.out.println("showText02:  " +  prop.isValid + " " + isValidPrevious + " " + foundRightForm);

            // Recorded for the next click: an OK then commits only if this click left a right-form
            // prop.
            if (prop.isRightForm) {
                isValidPrevious = true;
                foundRightForm = rightForm;
            }
            else{
                isValidPrevious = false;
            }

            System.out.println("showText03 :  " +  prop.isRightForm + " " + prop.isValid + " " +
                    isValidPrevious + " " + foundRightForm + " " +
                    prop.isInfer + " " + prop.isValidInfer);

            if (inputElementStr.equals("Clr")) {
                showText01 = defaultText;
            }

            // Next and previous leave the problem description in the text view.
            if (!(v.getId()==R.id.buttonNextid || v.getId()==R.id.buttonPreviousid)){
                textView.setText(showText01);
                textView.setTextSize(15);
            }

            if (v.getId()==R.id.buttonDrawProbid){

            }
            else{
                radioAction.setChecked(true);
            }

            System.out.println("end of OnClickListener");
            System.out.println("drawFlags0 : " + flagDrawProp + "; " + flagDrawInfer + ";" + flagDrawProb);

        }
    }


}
