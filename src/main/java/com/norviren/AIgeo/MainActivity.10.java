package com.norviren.AIgeo;

import android.widget.Button;
import android.widget.CheckBox;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    // Enables the buttons and check boxes that the current problem stage allows.
    public void setButtons() {
        // disableAllButton has to run first, because everything below only turns controls on;
        // without it, buttons from the previously shown problem would stay enabled.
        disableAllButton();
        // Previous is on at every stage, including problem 1 and the debug path.
        buttonPrevious.setEnabled(true);

        // From problem 5 on, Help and all ten digits are on no matter which branch runs below. The
        // digit lines inside the per-problem branches therefore only restrict input for problems 1
        // to 4, where just One is listed.
        if (indProblem >= 5) {
            buttonHelp.setEnabled(true);
            buttonZero.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonFour.setEnabled(true);
            buttonFive.setEnabled(true);
            buttonSix.setEnabled(true);
            buttonSeven.setEnabled(true);
            buttonEight.setEnabled(true);
            buttonNine.setEnabled(true);
        }

        // Add is also listed by hand for some earlier problems (6, 7, 8, 10, 12, 14, 16, 18).
        // Minus and Multiply appear only here, so they stay off below problem 19 unless the final
        // else branch enables everything.
        if (indProblem >= 19) {
            buttonAdd.setEnabled(true);
            buttonMinus.setEnabled(true);
            buttonMultiply.setEnabled(true);
        }

        // Combined with the shared 34 to 42 branch, this gives Infer Back to problems 41 and 42 as
        // well as to every problem handled by the final else branch.
        if (indProblem >= 41) buttonInferBack.setEnabled(true);

        // 选择任意练习
        if (flagDebug) {
            // Next and Choose Problem are enabled by name only here, so outside debug mode the
            // ordinary path never offers them for problems 1 to 42. All digits are turned on so
            // that problems 1 to 4 can take any number while debugging.
            buttonNext.setEnabled(true);
            buttonChooseprob.setEnabled(true);
            buttonZero.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonFour.setEnabled(true);
            buttonFive.setEnabled(true);
            buttonSix.setEnabled(true);
            buttonSeven.setEnabled(true);
            buttonEight.setEnabled(true);
            buttonNine.setEnabled(true);
        }

        // Each branch below adds to the threshold blocks above and never removes anything. Only
        // one branch runs, and every index from 1 to 42 has its own list.
        if (indProblem == 1) {
            // Problem 1 waits on the guide. Until the description has been shown, only Problem
            // (plus Previous) is available, and the relation and editing buttons appear after
            // that.
            if (!flagGuideShowDescribe) {
                buttonProblem.setEnabled(true);
            } else {
                buttonProblem.setEnabled(true);
                buttonEqangle.setEnabled(true);
                buttonOK.setEnabled(true);
                buttonOne.setEnabled(true);
                buttonProve.setEnabled(true);
                buttonInfer.setEnabled(true);
                buttonDelete.setEnabled(true);
                buttonClr.setEnabled(true);
            }
        } else if (indProblem == 2) {
            // Problems 2 to 4 follow the guided problem 1 list with a different relation button.
            // Problems 3 and 4 also add History.
            buttonProblem.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
        } else if (indProblem == 3) {
            buttonProblem.setEnabled(true);
            buttonPerp.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 4) {
            buttonProblem.setEnabled(true);
            buttonEqangleC.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 5) {
            // From here on, any digit listed in a branch is already enabled by the block for
            // problems 5 and up. Those lines add nothing, but they document which digits the stage
            // expects.
            buttonProblem.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonAngledegree.setEnabled(true);
            buttonRect.setEnabled(true);
            buttonParaGram.setEnabled(true);
            buttonDiamond.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonNine.setEnabled(true);
            buttonZero.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 6) {
            buttonProblem.setEnabled(true);
            buttonSquare.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 7) {
            buttonProblem.setEnabled(true);
            // Draw Problem is available from problem 7 on and appears in every later branch.
            buttonDrawProb.setEnabled(true);
            buttonSquare.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 8) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonRect.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 9) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonAngledegree.setEnabled(true);
            buttonPerp.setEnabled(true);
            buttonParaGram.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonFour.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 10) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonDiamond.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 11) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonPerp.setEnabled(true);
            buttonParaGram.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 12) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonParaGram.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 13) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonPara.setEnabled(true);
            buttonEqangle.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 14) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEq3triangle.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 15) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonAngledegree.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 16) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonIsorecttriangle.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 17) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonAngledegree.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 18) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonRect30triangle.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 19) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonSegnumeric.setEnabled(true);
            buttonAngledegree.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 20) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonIso.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);

        } else if (indProblem == 21) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonEqangle.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 22) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonSim.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 23) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqratio.setEnabled(true);
            buttonEqangle.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);

        } else if (indProblem == 24) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonIso.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);

        } else if (indProblem == 25) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonIso.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);

        } else if (indProblem == 26) {
            // Problems 26 to 30 list no digits or Add, yet all of them still have the full digit
            // pad and arithmetic buttons from the threshold blocks for 5 and 19.
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonSegnumeric.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 27) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqline.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);

        } else if (indProblem == 28) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonAnglenumeric.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);

        } else if (indProblem == 29) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonAnglenumeric.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 30) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonAnglenumeric.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 31) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonAnglenumeric.setEnabled(true);
            buttonAngledegree.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonThree.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 32) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqangle.setEnabled(true);
            buttonAnglenumeric.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 33) {
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqangle.setEnabled(true);
            buttonAnglenumeric.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else if (indProblem == 34 || indProblem == 35 || indProblem == 36 || indProblem == 37 || indProblem == 38 ||
                indProblem == 39 || indProblem == 40 || indProblem == 41 || indProblem == 42) {
            // Problems 34 to 42 share one fixed list. Changing it changes all nine stages at once.
            buttonProblem.setEnabled(true);
            buttonDrawProb.setEnabled(true);
            buttonEqangle.setEnabled(true);
            buttonOK.setEnabled(true);
            buttonOne.setEnabled(true);
            buttonTwo.setEnabled(true);
            buttonAdd.setEnabled(true);
            buttonProve.setEnabled(true);
            buttonInfer.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonClr.setEnabled(true);
            buttonHistory.setEnabled(true);
        } else {
            // This runs for any index outside 1 to 42, including 0, negative values and everything
            // from 43 up. It enables every control, then switches both check boxes off so that
            // only the threshold blocks below can turn them back on.
            enableAllButton();
            checkSimpleMode.setEnabled(false);      // 这里先不可以用“简洁模式”
            checkBackMode.setEnabled(false);        // 这里先不可以用“反向证明模式”
        }

        // This block must come after the branch chain, or the else branch would switch Simple Mode
        // off again. Problems 43 and 44 have both boxes off, 45 and 46 have only Simple Mode, and
        // from 47 on both are on. Because the box is set to checked on every call, a user who
        // unchecks it has the choice undone the next time setButtons runs.
        if (indProblem >= 45){
            checkSimpleMode.setEnabled(true);       // 从第45题起可以用“简洁模式”
            checkSimpleMode.setChecked(true);
        }
        if (indProblem >= 47){
            checkBackMode.setEnabled(true);         // 从第47题起可以用“反向证明模式”
        }
        // Back Mode starts checked only on problem 47 exactly. Every other call, including those
        // for 48 and up, unchecks it and overrides the user's choice.
        if (indProblem == 47)
            checkBackMode.setChecked(true);
        else
            checkBackMode.setChecked(false);

    }

    /**
     * All widget references are static, so they are shared by every MainActivity instance. They
     * stay null until assigned, and calling setButtons before that throws a NullPointerException.
     */
    private static Button buttonAdd;
    private static Button buttonAngledegree;
    private static Button buttonAnglenumeric;
    private static Button buttonChooseprob;
    private static Button buttonClr;
    private static Button buttonDelete;
    private static Button buttonDiamond;
    private static Button buttonDrawProb;
    private static Button buttonEight;
    private static Button buttonEq3triangle;
    private static Button buttonEqangle;
    private static Button buttonEqangleC;
    private static Button buttonEqline;
    private static Button buttonEqratio;
    private static Button buttonFive;
    private static Button buttonFour;
    private static Button buttonHelp;
    private static Button buttonHistory;
    private static Button buttonInfer;
    private static Button buttonInferBack;
    private static Button buttonIso;
    private static Button buttonIsorecttriangle;
    private static Button buttonMinus;
    private static Button buttonMultiply;
    private static Button buttonNext;
    private static Button buttonNine;
    private static Button buttonOK;
    private static Button buttonOne;
    private static Button buttonPara;
    private static Button buttonParaGram;
    private static Button buttonPerp;
    private static Button buttonPrevious;
    private static Button buttonProblem;
    private static Button buttonProve;
    private static Button buttonRect;
    private static Button buttonRect30triangle;
    private static Button buttonSegnumeric;
    private static Button buttonSeven;
    private static Button buttonSim;
    private static Button buttonSix;
    private static Button buttonSquare;
    private static Button buttonThree;
    private static Button buttonTwo;
    private static Button buttonZero;

    /**
     * This is the index of the current problem, starting at 1. Values from 1 to 42 pick a specific
     * button list and any other value enables everything. Because it is static, a new MainActivity
     * in the same process starts from the last value instead of 1.
     */
    public static int indProblem = 1;
    /**
     * When true, this adds Next, Choose Problem and the full digit pad on top of whatever the
     * current stage allows.
     */
    public static boolean flagDebug = false;
    /**
     * This is read only when indProblem is 1. It decides whether problem 1 shows just the Problem
     * button or its full working set.
     */
    public static boolean flagGuideShowDescribe = false;
    /**
     * Only setButtons decides whether these boxes are enabled, and it does so only for indices
     * outside 1 to 42 or at 45 and above. Their checked state is reset on every call from problem
     * 45 on for Simple Mode and on every call for Back Mode.
     */
    public static CheckBox checkSimpleMode, checkBackMode;
}
