package com.norviren.AIgeo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * All state below is static, so every instance of this activity shares it, and values outlive a
 * recreated activity for as long as the process lives. The view fields keep pointing at whichever
 * instance assigned them last.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Results from sign-in are told apart by this code, so it must differ from every other request
     * code this activity starts.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1000;
    private static final String TAG = "Account";

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. Several names appear in both capitalised and lower-case
     * forms, so a membership test with contains only matches one of the spellings listed here. The
     * problem-navigation and save entries are also in keyFunctionSet, so one token can match both
     * lists.
     */
    public static List<String> propStrSet = Arrays.asList("=", "//",
            "垂直", "相似", "全等",
            "Eqline", "eqline", "Eqangle", "eqangle", "EqangleC",
            "eqangleC", "eqanglec",
            "square", "rect", "Para", "para",
            "perp", "Perp",
            "simtriangle", "eqtriangle", "diamond", "parallelogram",
            "Eqratio", "eqratio",
            "Angledegree", "angledegree", "Segnumeric", "segnumeric", "Anglenumeric", "anglenumeric",
            "Infer", "InferBack",
            "isorecttriangle", "eq3triangle","rect30triangle",
            "chooseprob", "Aid",
            "Circle","circle","Oncircle","oncircle",
            "saveprob", "loadprob","purgesave",
            "下一题",
            "前一题"
    );
    /**
     * Only the four single-character operators are listed. Any other symbol fails a contains
     * check.
     */
    public static List<String> signSet = Arrays.asList("+","-","*","/");
    /**
     * Only single-digit strings are listed, so a multi-digit number has to be checked one
     * character at a time.
     */
    public static List<String> numSet = Arrays.asList("0","1","2","3","4","5","6","7","8","9");
    public static List<String> keyFunctionSet = Arrays.asList("OK","Del","Clr",
            "前一题",
            "下一题",
            "chooseprob", "saveprob","loadprob","purgesave");
    public static List<String> propList;
    public static List<String> propTypeList;
    public static Map<String, String> propTypeDict;

    public static MyCustomSimpleView myCustomSimpleView;
    public static MyCustomSimpleView graph;
    private static TextView textView;
    private static TextView textPropView;
    private static TextView loginID;

    public static Map<String, List<String[]>> all_inference_dict_expand;
    public static Map<String, List<String[]>> all_inference_dict;
    public static Map<Integer, List<ArrayList<Integer>>> all_inference_dict_inverse;

    public static int countDrawProb = 0;
    public static int countDrawInferBack = 0;
    public static int countDrawProof = 0;

    private static Button buttonZero;
    private static Button buttonOne;
    private static Button buttonTwo;
    private static Button buttonThree;
    private static Button buttonFour;
    private static Button buttonFive;
    private static Button buttonSix;
    private static Button buttonSeven;
    private static Button buttonEight;
    private static Button buttonNine;
    private static Button buttonDot;
    private static Button buttonDrawProb;
    private static Button buttonProve;
    private static Button buttonIso;
    private static Button buttonSim;
    private static Button buttonEq3triangle;
    private static Button buttonRect30triangle;
    private static Button buttonParaGram;
    private static Button buttonEqangle;
    private static Button buttonEqangleC;
    private static Button buttonEqline;
    private static Button buttonEqratio;
    private static Button buttonAnglenumeric;
    private static Button buttonSegnumeric;
    private static Button buttonAngledegree;
    private static Button buttonHelp;
    private static Button buttonHistory;
    private static Button buttonChooseprob;
    private static Button buttonProblem;
    private static Button buttonAid;
    private static Button buttonInfer;
    private static Button buttonInferBack;
    private static Button buttonIsorecttriangle;
    private static Button buttonPara;
    private static Button buttonPerp;
    private static Button buttonEqual;
    private static Button buttonSquare;
    private static Button buttonDiamond;
    private static Button buttonRect;
    private static Button buttonCircle;
    private static Button buttonOncircle;
    private static Button buttonAdd;
    private static Button buttonSave;
    private static Button buttonLoad;
    private static Button buttonPurge;
    private static Button buttonMinus;
    private static Button buttonNext;
    private static Button buttonPrevious;
    private static Button buttonMultiply;
    private static Button buttonDiv;
    private static Button buttonDelete;
    private static Button buttonClr;
    private static Button buttonOK;
    /**
     * Starts as an empty string rather than null, so appending to it before any input works.
     */
    public static String textStrSend = "";

    public static String[] pointAidList;
    public static String[] lineAidList;
    public static String[] lineDict;
    public static Map<String, String> segCannonDict;
    /**
     * Keys are single characters, so each point is named by exactly one character. A point must be
     * present in both maps for its position to be complete.
     */
    public static Map<Character, Integer> pointxCoor;
    public static Map<Character, Integer> pointyCoor;
    public static List<String> segs;
    public static List<String> segsIsAid;

    public static boolean hasEnterGuide = false;
    public static boolean hasLoadAllProblems = false;
    /**
     * Starts at -1, which is below any valid list index.
     */
    public static int currentIndProblem = -1;
    public static int countProblem = 50;
    public static boolean flagTrial = true;
    public static boolean flagDebug = false;
    public static boolean flagStartAPP = true;
    private static String eleTyleSimpleMode = "none";

    public static GeoInfer.Prop currentProp;
    public static boolean hasRightPropSimpleMode;
    public static boolean hasValidInferSimpleMode = false;
    public static GeoInfer.Infer currentInferBack;
    private static int countHandlerRun = 0;
    private static boolean flagFinishOncreate = false;
    public static boolean flagAgreePrivacy = false;

    public static boolean flagHistoryVisited = false;

    public static String showText;
    public static String historyString0 = "回忆一下你的推导吧!";
    public static String historyStringShort = "";
    public static String historyStringShortUnproved = "";

    private static String ActionString0 = "快点动起来，小子。";
    private static String reminderString0 = "\n\n怎么描述性质呢？ \n首先按下想要的性质键，比如线等，然后画相应的图形，比如线段AB， BC，最后按OK。\n";

    private static RadioButton radioAction;
    private static RadioButton radioReminder;
    private static RadioButton radioIntro;
    private static RadioButton radioQuestion;
    private static String defaultText = "你可以：\n按下性质键，画图，描述一个几何性质.例如：按线等，画AB，BC，OK，描述AB=BC。\n"
            +"按下推导键，一个推导.例如：按推导，1+2+4->1。\n"+"按下功能键。详情参考帮助。\n";

    public static boolean flagGuideShowEnterProblem = false;
    public static boolean flagGuideShowDescribe = false;
    public static boolean flagGuideShowInfer = false;
    public static boolean flagGuideShowNextProb = false;
    /**
     * These four lists start out empty and are never null.
     */
    public static ArrayList<Integer> GuideShowEnterProblemList = new ArrayList<>();
    public static ArrayList<Integer> GuideShowDescribeList = new ArrayList<>();
    public static ArrayList<Integer> GuideShowInferList = new ArrayList<>();
    public static ArrayList<Integer> GuideShowNextProbList = new ArrayList<>();
    public static boolean flagEnterProblem = false;
    public static boolean flagEnterGuideShowInfer = false;
    public static boolean flagEnterGuideShowNextProb = false;
    public static int stepGuide;
    public static CheckBox checkSimpleMode;
    public static CheckBox checkBackMode;
    public static boolean mainActive = true;
}
