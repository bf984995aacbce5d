package com.norviren.AIgeo;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the whole proof session in static fields shared with other screens. processPropSimpleMode
 * changes the prop lists and then rebuilds every display string from them.
 */
public class MainActivity extends AppCompatActivity {
    public static GeoInfer.Infer currentInferBack;
    /**
     * Backward inferences still waiting for their premises. An entry leaves when its conclusion is
     * proved directly or when all its premises are proved or given.
     */
    public static List<GeoInfer.Infer> inferBackList = new ArrayList<>();
    public static boolean hasRightPropSimpleMode, hasValidInferSimpleMode;
    public static CheckBox checkSimpleMode, checkBackMode;
    public static String historyStringShort = "";
    public static String historyStringShortUnproved = "";
    public static int sizeNeedProveProp = 0, sizeProvedSolvedProp = 0, sizeFoundSolvedProp = 0;
    private static String provedPropsStr0 = "已证明：";
    private static String provednotPropsStr0 = "要证明：";
    private static String provednotPropsStr = "要证明：";
    private static String solvedProblemPropsStr0 = "求证：";
    private static String inferBackListStr0 = "已逆向倒推出（*表示 要证明 中的序号）：";

    private static String provedPropsStr = "已证明：";
    private static String inferBackListStr = "已逆向倒推出（*表示 要证明 中的序号）：";
    private static String solvedProblemPropsStr = "求证：";
    public static String historyString0 = "回忆一下你的推导吧!";
    private static String historyFinishString = "回忆一下你的推导吧!";

    public static String historyString = historyString0 + "\n" + provedPropsStr + "\n\n" + provednotPropsStr + "\n\n" +inferBackListStr+ "\n\n" + solvedProblemPropsStr;

    private static boolean isValidPrevious = false;
    private static String foundRightForm = "none";
    public static ArrayList<String> inferElements = new ArrayList<>();
    public static boolean problemSolved = false;
    public static boolean aidFound = false;
    public static boolean updateView = false;
    public static boolean flagDrawProp = false;
    public static boolean flagDrawInfer = false;
    public static GeoInfer.Prop currentProp;

    public static String showText, givenPropsStr = "", proofStr = "";
    public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<>();
    public static ArrayList<GeoInfer.Prop> provedProps = new ArrayList<>();
    public static ArrayList<GeoInfer.Prop> foundProps = new ArrayList<>();
    public static ArrayList<GeoInfer.Prop> solvedProps = new ArrayList<>();

    /**
     * Parallel to givenProps; a nonzero value marks that given prop as an aid.
     */
    public static ArrayList<Integer> givenPropsisAid = new ArrayList<>();
    public static ArrayList<GeoInfer.Prop> provednotProps = new ArrayList<>();
    private static TextView textPropView;
    public static boolean flagHistoryVisited;

    public static MyCustomSimpleView myCustomSimpleView;


    /**
     * Handles one move from the player. A valid prop is sorted into given, proved, unproved or
     * found. A valid inference either stores a backward inference or proves an unproved target.
     * Afterwards the history and status strings are rebuilt from the current lists.
     */
    public static void processPropSimpleMode(GeoInfer.Prop prop) {
        String msConfirm = "这招是已知条件的变形，加入已证！";
        // Set on entry, whatever the outcome of the move.
        prop.isFinished = true;
        inferElements = new ArrayList<>();
        System.out.println("showText01 simplemode:  " + prop.isRightForm + " " + prop.isValid + " " + isValidPrevious + " " + foundRightForm + " " + prop.isInfer + " " + prop.isValidInfer + prop.showForm);
        showText += "你发现:   " + prop.showForm + "\n";

        if (prop.isValid) {//if prop is valid
            System.out.println("check1  " + prop.code + "\n" + GeoInfer.checkPropInSet(prop, givenProps));
            // Counts matches against the props to be solved on every valid move, including repeats
            // of the same prop.
            for (int i = 0; i < solvedProps.size(); i++) {
                if (solvedProps.get(i).code.equals(prop.code)) {
                    sizeFoundSolvedProp++;
                }
            }
            // A restated given prop is added to proved only for the eqangle and angledegree forms;
            // any other given is turned away.
            if (GeoInfer.checkPropInSet(prop, givenProps)) {
                if (prop.propName.equals("eqangle")) {
                    if (!GeoInfer.checkPropInSet(prop, provedProps)) {
                        provedProps.add(prop);
                    } else {
                        msConfirm = "这招是已知条件的变形，加入已证！";
                        msConfirm += "已经在已证中！";
                    }
                } else if (prop.propName.equals("angledegree")) {
                    if (!GeoInfer.checkPropInSet(prop, provedProps)) {
                        provedProps.add(prop);
                    } else {
                        msConfirm = "这招是已知条件的变形，加入已证！";
                        msConfirm += "已经在已证中！";
                    }
                } else {
                    msConfirm = "这招是已知条件，用用其他招！";
                }

            } else if (GeoInfer.checkPropInSet(prop, provedProps)) {
                msConfirm = "这招已经证明好了，用用其他招！";

            } else if (GeoInfer.checkPropInSet(prop, provednotProps)) {
                msConfirm = "这招已经发现了，用用其他招！";
            } else {
                if (!GeoInfer.checkPropInSet(prop, foundProps)) {
                    foundProps.add(prop);
                }
                hasRightPropSimpleMode = true;
                MainActivity3_history.foundPropStr += prop.showForm + ";";

                flagDrawProp = true;
                currentProp = prop;
                updateView = true;

                // Props that hold directly go straight to proved. All others wait in
                // provednotProps, whose positions are the numbers used by inferences and the "*n"
                // markers.
                if (prop.isRawTrue) {
                    showText += "显而易见，设为已证！";
                    if (!GeoInfer.checkPropInSet(prop, provedProps)) {
                        provedProps.add(prop);
                    } else {
                        showText += "已经在已证中！";
                    }
                    for (int i = 0; i < solvedProps.size(); i++) {
                        solvedProps.get(i).code.equals(prop.code);
                    }
                    if (sizeProvedSolvedProp == sizeNeedProveProp) {
                    }
                } else {
                    if (!GeoInfer.checkPropInSet(prop, provednotProps)) {
                        provednotProps.add(prop);
                    }
                }
                msConfirm = "正确, 新发现!";
            }

        } else { //if prop is not valid prop
            if (prop.isInfer && prop.isValidInfer) { //if is a valid inference
                hasValidInferSimpleMode = true;
                MainActivity3_history.foundInfStr += prop.showForm + ";";
                System.out.println("prop lastele: " + prop.showForm + "; " + prop.rightForm);
                System.out.println(prop.elements.size() + "; " + prop.elements.get(prop.elements.size() - 1).nameCannon);
                // The last element of an inference names its target as a 1-based position in
                // provednotProps, for example "2" for provednotProps.get(1). Numbering written by
                // the renumbering loop keeps this element a plain number, never "*n". A
                // non-numeric name throws NumberFormatException, and a number outside the list
                // size throws IndexOutOfBoundsException.
                int idxProp = Integer.parseInt(prop.elements.get(prop.elements.size() - 1).nameCannon) - 1;
                String storedPropStr = provednotProps.get(idxProp).showForm;

                int numElePrev = prop.elements.size();
                int indexNoProve = Integer.parseInt(prop.elements.get(numElePrev - 1).name);
                if (prop.isInferBack) {
                    currentInferBack.inferProp = prop;
                    System.out.println("find a InferBack:");
                    for (int i = 0; i < currentInferBack.premiseList.size(); i++) {
                        System.out.println("" + currentInferBack.premiseList.get(i).showForm);
                        System.out.println("" + currentInferBack.premiseIsNotProvedList.get(i));
                    }
                    System.out.println("" + currentInferBack.conclusion.showForm);

                    // Treats the new backward inference as a duplicate when its conclusion has the
                    // same rightForm as a stored one and every premise of the stored one appears
                    // among the new premises. The premise test only runs one way.
                    boolean isSameInfer = false;
                    for (int i = 0; i < inferBackList.size(); i++) {
                        GeoInfer.Infer oneInferBack = inferBackList.get(i);
                        System.out.println("match conclusion: " + oneInferBack.conclusion.rightForm + "; " + currentInferBack.conclusion.rightForm);
                        if (oneInferBack.conclusion.rightForm.equals(currentInferBack.conclusion.rightForm)) {
                            boolean isAllSame = true;
                            for (int j = 0; j < oneInferBack.premiseList.size(); j++) {
                                boolean isOneSame = false;
                                GeoInfer.Prop oneBackPremiseProp = oneInferBack.premiseList.get(j);
                                for (int k = 0; k < currentInferBack.premiseList.size(); k++) {
                                    if (oneBackPremiseProp.rightForm.equals(currentInferBack.premiseList.get(k).rightForm)) {
                                        isOneSame = true;
                                        break;
                                    }
                                }
                                if (!isOneSame) {
                                    isAllSame = false;
                                    break;
                                }
                            }
                            if (isAllSame) {
                                isSameInfer = true;
                                break;
                            }
                        } else {
                            System.out.println("true");
                        }
                    }
                    if (!isSameInfer) {
                        inferBackList.add(currentInferBack);
                    }
                    System.out.println("currentInferBack: " + currentInferBack.inferProp.isInferBack + " " + currentInferBack.inferProp.isValidInfer);
                    System.out.println("premiseList.size(): " + currentInferBack.premiseList.size());
                    for (int idx = 0; idx < currentInferBack.premiseList.size(); idx++) {
                        System.out.println(currentInferBack.premiseList.get(idx).showForm + " " + currentInferBack.premiseIsNotProvedList.get(idx));
                    }
                    System.out.println("currentInferBack.conlusion: " + currentInferBack.conclusion.showForm);
                    msConfirm = "这个推导正确! 这条逆向推导被加入库中备用。如果证明其所有前提，其结论自然成立。";
                } else {
                    // indexNoProve is 1-based, so subtract one here and in the remove below.
                    GeoInfer.Prop propNeedSolve = provednotProps.get(indexNoProve - 1);
                    boolean isFinished = GeoInfer.checkPropInSet(propNeedSolve, solvedProps);

                    // Collects the premises of stored backward inferences that are still unproved,
                    // for the back-mode check.
                    List<GeoInfer.Prop> tempPremiseList = new ArrayList<>();
                    for (int i = 0; i < inferBackList.size(); i++) {
                        for (int j = 0; j < inferBackList.get(i).premiseList.size(); j++) {
                            if (GeoInfer.checkPropInSet(inferBackList.get(i).premiseList.get(j), provednotProps)) {
                                tempPremiseList.add(inferBackList.get(i).premiseList.get(j));
                            }
                        }
                    }
                    boolean isPremise = GeoInfer.checkPropInSet(propNeedSolve, tempPremiseList);
                    // In back mode a forward inference may prove an unproved target only in two
                    // cases: the target is already solved, or it is a premise of some stored
                    // backward inference.
                    if (checkBackMode.isChecked() && !isFinished && !isPremise) {
                        System.out.println("return infer conclusion is star or solved");
                        MainActivity3_history.foundPropStr = propNeedSolve.showForm + "  因为逆战模式， 不能推出！ ";
                        prop.isValidInfer = false;
                        textPropView.setText(prop.showForm + ": " + propNeedSolve.showForm + "  因为逆战模式， 不能推出！ ");
                    } else {
                        provedProps.add(propNeedSolve);
                        // remove(int) drops the element at that position. Every later unproved
                        // prop moves down by one, which is why the stored backward inferences are
                        // renumbered further down.
                        provednotProps.remove(indexNoProve - 1);
                        MainActivity3_history.foundPropStr = propNeedSolve.showForm;
                    }
                    msConfirm = "这个推导正确!\n" + propNeedSolve.showForm + "。 设为已证!";


                    // Collects indices first and removes them from the highest down. Removing from
                    // the low end would shift the positions still pending: for indices [1, 3],
                    // removing 1 first would make 3 point at the wrong entry.
                    List<Integer> removeInferIdx = new ArrayList<>();
                    for (int j = 0; j < inferBackList.size(); j++) {
                        if (inferBackList.get(j).conclusion.codeProp().equals(propNeedSolve.codeProp())) {
                            removeInferIdx.add(j);
                        }
                    }
                    if (removeInferIdx.size() > 0) {
                        msConfirm += "所得的结论与逆向推导的结论一致。\n删除以下逆向推导：\n";
                    }
                    for (int j = removeInferIdx.size() - 1; j >= 0; j--) {
                        int idx = removeInferIdx.get(j);
                        System.out.println("propProved match conclusion remove inferback: " + inferBackList.get(idx).inferProp.propStrStr);
                        msConfirm += inferBackList.get(idx).inferProp.showForm;
                        inferBackList.remove(idx);
                    }

                    // Repeats until a pass removes nothing, because proving one conclusion can
                    // satisfy the premises of another backward inference. Every pass that sets
                    // hasRemoved removes at least one entry, so the loop ends.
                    boolean hasRemoved = true;
                    while (hasRemoved) {
                        List<Integer> removeIdx = new ArrayList<>();
                        hasRemoved = false;
                        for (int i = 0; i < inferBackList.size(); i++) {
                            GeoInfer.Infer oneInferBack = inferBackList.get(i);
                            System.out.println("check oneInferBack satisfied:" + inferBackList.get(i).inferProp.propStrStr + ";" + inferBackList.get(i).conclusion.showForm);
                            boolean isSatisfied = true;
                            for (int j = 0; j < oneInferBack.premiseList.size(); j++) {
                                GeoInfer.Prop prop1 = oneInferBack.premiseList.get(j);
                                boolean isOneSatisfied = false;
                                // A premise counts as satisfied if its rightForm matches any
                                // proved prop or any given prop.
                                for (int k = 0; k < provedProps.size(); k++) {
                                    if (prop1.rightForm.equals(provedProps.get(k).rightForm)) {
                                        isOneSatisfied = true;
                                        break;
                                    }
                                }
                                for (int k = 0; k < givenProps.size(); k++) {
                                    if (prop1.rightForm.equals(givenProps.get(k).rightForm)) {
                                        isOneSatisfied = true;
                                        break;
                                    }
                                }
                                System.out.println("isOneSatisfied: " + isOneSatisfied + "; " + prop1.showForm);
                                if (!isOneSatisfied) {
                                    isSatisfied = false;
                                    break;
                                }
                            }
                            if (isSatisfied) {
                                removeIdx.add(i);
                                // Only the first unproved prop with the same codeProp is removed.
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

                                msConfirm += "\n逆向推导前提条件满足。\n" + oneInferBack.conclusion.showForm + "。 设为已证!";
                                hasRemoved = true;
                            }
                        }
                        // Removes in reverse order for the same reason as the earlier removal
                        // loop.
                        for (int k = removeIdx.size() - 1; k >= 0; k--) {
                            int idx = removeIdx.get(k);

                            System.out.println("satisfied remove inferback: " + inferBackList.get(idx).inferProp.propStrStr);
                            inferBackList.remove(idx);
                        }

                    }
                    // Rewrites element names of the remaining backward inferences to match the
                    // current list positions. A premise matching proved index k gets k + 1 +
                    // givenProps.size(); with 3 given props, proved index 0 becomes "4". A premise
                    // matching unproved index k gets "*" + (k + 1), and that check runs second, so
                    // it wins.
                    for (int i = 0; i < inferBackList.size(); i++) {
                        GeoInfer.Infer oneInferBack = inferBackList.get(i);
                        System.out.println("rightFormStr b4 update: " + oneInferBack.inferProp.showForm);
                        for (int j = 0; j < oneInferBack.premiseList.size(); j++) {
                            GeoInfer.Prop oneBackPremiseProp = oneInferBack.premiseList.get(j);
                            for (int k = 0; k < provedProps.size(); k++) {
                                if (oneBackPremiseProp.rightForm.equals(provedProps.get(k).rightForm)) {
                                    inferBackList.get(i).inferProp.elements.get(j).name = "" + (k + 1 + givenProps.size());
                                    inferBackList.get(i).inferProp.elements.get(j).nameCannon = "" + (k + 1 + givenProps.size());
                                    break;
                                }
                            }
                            for (int k = 0; k < provednotProps.size(); k++) {
                                if (oneBackPremiseProp.rightForm.equals(provednotProps.get(k).rightForm)) {
                                    inferBackList.get(i).inferProp.elements.get(j).name = "*" + (k + 1);
                                    inferBackList.get(i).inferProp.elements.get(j).nameCannon = "*" + (k + 1);
                                    break;
                                }
                            }
                        }

                        for (int k = 0; k < provednotProps.size(); k++) {
                            if (inferBackList.get(i).conclusion.rightForm.equals(provednotProps.get(k).rightForm)) {
                                // Expects the elements to be the premises followed by the
                                // conclusion, so the conclusion sits at index premiseList.size().
                                // It gets the plain 1-based unproved position that the parse of
                                // the last element relies on.
                                int idx = oneInferBack.premiseList.size();
                                inferBackList.get(i).inferProp.elements.get(idx).name = "" + (k + 1);
                                inferBackList.get(i).inferProp.elements.get(idx).nameCannon = "" + (k + 1);
                                break;
                            }
                        }
                        // Rebuilds the form as prefix, premise names joined by "+", "->", then the
                        // conclusion name. Names ["4", "*1", "2"] give the prefix followed by
                        // "4+*1->2". This expects at least one premise element, because the
                        // substring cuts the last character of the string before "->" is added.
                        String rightFormNew = "推导";
                        for (int j = 0; j < inferBackList.get(i).inferProp.elements.size() - 1; j++) {
                            rightFormNew += inferBackList.get(i).inferProp.elements.get(j).name + "+";
                        }
                        rightFormNew = rightFormNew.substring(0, rightFormNew.length() - 1) + "->";
                        rightFormNew += inferBackList.get(i).inferProp.elements.get(inferBackList.get(i).inferProp.elements.size() - 1).name;
                        inferBackList.get(i).inferProp.rightForm = rightFormNew;
                        inferBackList.get(i).inferProp.showForm = rightFormNew;

                        System.out.println("after: " + rightFormNew);
                    }

                    System.out.println("check problemSolved: " + solvedProps.size() + "; " + provedProps.size());
                    // The problem is solved only when every solvedProps code is found among
                    // provedProps codes. With an empty solvedProps this stays true.
                    problemSolved = true;
                    for (int j = 0; j < solvedProps.size(); j++) {
                        boolean flag = false;
                        for (int k = 0; k < provedProps.size(); k++) {

                            if (solvedProps.get(j).code.equals(provedProps.get(k).code)) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            problemSolved = false;
                            break;
                        }

                    }
                }
                showText += msConfirm;
                flagDrawInfer = true;
                currentProp = prop;
                updateView = true;
                myCustomSimpleView.invalidate();
                // The history screen's view is invalidated here only after that screen has been
                // visited.
                if (flagHistoryVisited) {
                    MainActivity3_history.myCustomSimpleView.invalidate();
                }
            } else if (prop.propName != "chooseprob") {
                msConfirm = "";
                showText += "这招不对！";
                if (prop.isInfer && (!prop.isValidInfer)) { //for infer, update layout
                    flagDrawInfer = true;
                    currentProp = prop;
                    updateView = true;
                    myCustomSimpleView.invalidate();
                    MainActivity3_history.myCustomSimpleView.invalidate();
                }
            } else {
                msConfirm = "";
            }
        }
        // Each list string restarts from its header, so it always mirrors the current lists.
        // Proved props are numbered after the givens, matching the names given to premise
        // elements.
        provedPropsStr = provedPropsStr0;
        System.out.println("provedProps.size()：" + provedProps.size());

        for (int i = 0; i < provedProps.size(); i++) {
            System.out.println("ith provedprop:   " + i + " " + provedProps.get(i).rightForm);
            provedPropsStr += "\n" + (givenProps.size() + i + 1) + ": " + provedProps.get(i).showForm;
        }

        provednotPropsStr = provednotPropsStr0;
        for (int i = 0; i < provednotProps.size(); i++) {

            provednotPropsStr += "\n" + (i + 1) + ": " + provednotProps.get(i).showForm;
        }

        inferBackListStr = inferBackListStr0;
        System.out.println("inferBackList in hist2:\n");
        for (int i = 0; i < inferBackList.size(); i++) {
            System.out.println(inferBackList.get(i).inferProp.showForm + "\n");

            inferBackListStr += "\n" + (i + 1) + ": " + inferBackList.get(i).inferProp.showForm;
        }


        provedPropsStr = provedPropsStr0;
        for (int i = 0; i < provedProps.size(); i++) {
            provedPropsStr += "\n" + (givenProps.size() + i + 1) + ": " + provedProps.get(i).showForm;
        }

        provednotPropsStr = provednotPropsStr0;
        for (int i = 0; i < provednotProps.size(); i++) {
            provednotPropsStr += "\n" + (i + 1) + ": " + provednotProps.get(i).showForm;
        }
        solvedProblemPropsStr = solvedProblemPropsStr0;
        for (int i = 0; i < solvedProps.size(); i++) {
            solvedProblemPropsStr += "\n" + (i + 1) + ": " + solvedProps.get(i).showForm;
        }
        // Uses givenPropsStr where the initial history used the proved header.
        historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" + provednotPropsStr + "\n\n" +inferBackListStr+ "\n\n" + solvedProblemPropsStr;

        System.out.println("problemSolved: " + problemSolved);
        System.out.println("sizeNeedProveProp; sizeProvedSolvedProp; sizeFoundSolvedProp");
        System.out.println(sizeNeedProveProp + " " + sizeProvedSolvedProp + " " + sizeFoundSolvedProp);
        // Once solved, the full history with the proof is kept in historyFinishString, and the
        // short history is not rebuilt.
        if (problemSolved) {
            historyString += "\n************\n恭喜，问题得证！\n\n";
            historyString += "我的问题证明如下：\n" + proofStr;
            historyFinishString = historyString;
            showText += "\n***恭喜，问题得证！***";

        } else {
            showText += msConfirm;

            historyStringShort = "--推导历史简要：--\n";
            String provedPropsStrShort = "已知和已证：";

            for (int i = 0; i < givenProps.size(); i++) {

                // A given prop marked as an aid shows only its number until aidFound is set.
                // Keeping the number keeps later numbering aligned. givenPropsisAid must be at
                // least as long as givenProps.
                if (givenPropsisAid.get(i)  + 0 ==0 || aidFound) {
                    provedPropsStrShort += "\n" + (i + 1) + ": " + givenProps.get(i).showForm;
                } else {
                    provedPropsStrShort += "\n" + (i + 1) + ": ";
                }
            }
            for (int i = 0; i < provedProps.size(); i++) {
                provedPropsStrShort += "\n" + (givenProps.size() + i + 1) + ": " + provedProps.get(i).showForm;
            }

            String provednotPropsStrShort = provednotPropsStr0;
            for (int i = 0; i < provednotProps.size(); i++) {
                provednotPropsStrShort += "\n" + (i + 1) + ": " + provednotProps.get(i).showForm;
            }

            String inferBackListStrShort = "已逆向推导：";
            for (int i = 0; i < inferBackList.size(); i++) {
                inferBackListStrShort += "\n" + (i + 1) + ": " + inferBackList.get(i).inferProp.showForm;
            }
            String solvedPropsStrShort = solvedProblemPropsStr0;
            for (int i = 0; i < solvedProps.size(); i++) {
                solvedPropsStrShort += "\n" + (i + 1) + ": " + solvedProps.get(i).showForm;
            }
            historyStringShort += provedPropsStrShort +
                    "\n\n\n" + provednotPropsStrShort + "\n"+ inferBackListStrShort+ "\n"+ solvedPropsStrShort;


            historyStringShortUnproved = provednotPropsStrShort + "\n"+ inferBackListStrShort + "\n" + solvedPropsStrShort;
            // The short history is appended to the shown text only when simple mode is unchecked.
            if (!checkSimpleMode.isChecked()) {
                showText += "\n\n" + historyStringShort;
            }

        }
        System.out.println("showText03 simplemode:  " + prop.isRightForm + " " + prop.isValid + " " + isValidPrevious + " " + foundRightForm + " " + prop.isInfer + " " + prop.isValidInfer);

    }

}
