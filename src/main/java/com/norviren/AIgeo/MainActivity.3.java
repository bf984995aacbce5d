package com.norviren.AIgeo;

import android.graphics.Paint;
import androidx.appcompat.app.AppCompatActivity;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.service.AccountAuthService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Shared state for the geometry inference screen: counters, text resources,
 * proof and proposition collections, and drawing flags.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Sets the length of flagGuided and of each new probAll array, so both allow problem indexes 0
     * to 49.
     */
    public static int countProblem = 50;
    /**
     * Public because historyString's initializer reads it; historyFinishString starts with the
     * same text.
     */
    public static String historyString0 = "回忆一下你的推导吧!";
    private static String historyFinishString = "回忆一下你的推导吧!";


    private static String introStringShort = "自我介绍：\n" +
            "几何被认为是思维的体操。\n" +
            "我将带你从零学习几何。掌握逻辑思维和推导的能力。\n" +
            "助力你其他数理化的学习。\n\n" +
            "我是一个强大的人工智能，\n" +
            "我能够识别你的每一个想法，根据你想法，和你一起完成整个解题的逻辑推导过程。\n\n" +
            "快来进入逻辑思维和几何的世界吧！\n" +
            "Let the 推理 begin！";


    private static String introString = "软件介绍：\n" +
            "几何被认为是思维的体操。\n" +
            "这是首个完全脱离人的指导，实现在解题中，AI和你思维的实时交互的软件。\n" +
            "它基于强大的人工智能技术，可以识别你的每一个想法，根据你想法准确性，推动推导的进程，并在你无头绪时给予提示，和你一起完成整个逻辑推导过程。\n" +
            "软件支持正向推导，逆向推导，双向推导，跳跃推导。\n" +
            "软件帮你从零学习几何。\n" +
            "更重要的，软件帮助你学习，掌握逻辑思维和推导的能力。助力你其他数理化的学习。\n" +
            "软件适用于广大数理化爱好者，幼儿园到高中的逻辑思维训练。\n" +
            "软件中题目难度递进。依次是基本定义，定理；基本题；需要辅助线的题目；竞赛题。\n" +
            "快来进入逻辑思维的世界吧！\n" +
            "Let the 推理 begin！";





    private static String questionString = "";

    private static String ActionString = "快点动起来，小子。";

    private static String reminderString = "\n\n怎么描述性质呢？ \n首先按下想要的性质键，比如线等，然后画相应的图形，比如线段AB， BC，最后按OK。\n";


    private static String givenPropsStr0 = "已知";
    public static String givenPropsStr="";


    public static int sizeNeedFoundProp = 0;
    public static int sizeNeedProveProp = 0;
    public static int sizeAllSolvedProp = 0;
    public static int sizeFoundSolvedProp = 0;
    public static int sizeProvedSolvedProp = 0;
    /**
     * The copies ending in 0 start with the same header text as the working strings below; only
     * the working strings feed historyString.
     */
    private static String provedPropsStr0 = "已证明：";
    private static String provednotPropsStr0 = "要证明：";
    private static String solvedProblemPropsStr0 = "求证：";
    private static String inferBackListStr0 = "已逆向倒推出（*表示 要证明 中的序号）：";
    private static String provedPropsStr = "已证明：";
    private static String provednotPropsStr = "要证明：";
    private static String solvedProblemPropsStr = "求证：";
    private static String inferBackListStr = "已逆向倒推出（*表示 要证明 中的序号）：";

    float scale;
    private Paint paint = new Paint();

    /**
     * Built once when the class initializes, from header fields already set above it; changing
     * those fields later does not update this string.
     */
    public static String historyString = "" + MainActivity.historyString0 +
            "\n"  +provedPropsStr +
            "\n\n" + provednotPropsStr +
            "\n\n" + inferBackListStr+
            "\n\n" +  solvedProblemPropsStr ;


    /**
     * These static collections are shared by every MainActivity instance and persist while the
     * class stays loaded, so a new activity instance starts with whatever earlier instances left
     * in them.
     */
    public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<Integer> givenPropsisAid = new ArrayList<Integer>();

    public static ArrayList<GeoInfer.Prop> foundProps = new ArrayList<GeoInfer.Prop>();

    public static ArrayList<GeoInfer.Prop> provedProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<GeoInfer.Prop> provednotProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<GeoInfer.Prop> solvedProps = new ArrayList<GeoInfer.Prop>();


    public static Map<String, Integer> propDict= new HashMap<String, Integer>();
    public static Map<Integer, String> rulesDict = new HashMap<Integer, String>();
    // 所有推理的列表
    public static List<List<List<Integer>>> proofs =new ArrayList<List<List<Integer>>>();
    public static List<List<GeoInfer.Infer>> proofs_formal= new ArrayList<List<GeoInfer.Infer>>();
    public static Map<String, Integer> conclusionInd = new HashMap<String, Integer>();
    public static List<String> conclusionList = new ArrayList<String>();
    public static List<GeoInfer.Infer> proofInferList = new ArrayList<GeoInfer.Infer>();
    public static String proofStr = "";
    public static Map<Integer, String> propsDict= new HashMap<Integer, String>();
    public static Map<String, Double> AngleDict = new HashMap<String, Double>();
    public static Map<String, Double> SegDict = new HashMap<String, Double>();
    public static Map<String, Integer> pointAidDict = new HashMap<String, Integer>();
    public static Map<String, Integer> lineAidDict = new HashMap<String, Integer>();
    public static String strPass2View = "string from activity";
    public static int indProblem = 1;
    public static String description = "";
    public static Map<String, String> propShowNameDict= new HashMap<String, String>();
    private static boolean isValidPrevious = false;
    private static String foundRightForm = "none";
    public static Map<String, ArrayList<String>> allowTypePropEle= new HashMap<String, ArrayList<String>>();
    public static ArrayList<String> inferElements = new ArrayList<String>();
    public static ArrayList<String> inferElementsSimple = new ArrayList<String>();
    public static boolean problemSolved = false;
    public static boolean aidFound = false;
    public static boolean updateView = false;
    public static Map<String, String> ruleNameDict= new HashMap<String, String>();
    public static boolean flagDrawProp = false;
    public static boolean flagDrawInfer = false;
    public static boolean flagDrawProb = false;
    public static boolean flagdrawProof= false;
    public static List<GeoInfer.Infer> inferBackList= new ArrayList<GeoInfer.Infer>();

    private static int countMainActivity = 0;

    public static boolean startFromIntro = false;

    /**
     * Sized from countProblem as it stands at class initialization, so later changes to
     * countProblem do not resize it. Elements start as null rather than false, so each must be
     * assigned before it is unboxed to a boolean.
     */
    public static Boolean[] flagGuided = new Boolean[countProblem];
    public static ArrayList<ArrayList<Integer>> guideImgList= new ArrayList<ArrayList<Integer>>();





    /**
     * Unlike the static state above, these instance fields start empty for every new activity
     * instance.
     */
    int sizeGivenProp = 0;

    List<Integer> IndGivenProps = new ArrayList<Integer>();

    List<Integer> IndprovedProps = new ArrayList<Integer>();
    List<Integer> IndprovednotProps = new ArrayList<Integer>();
    public Map<Integer, Integer> indProblemHash = new HashMap<Integer, Integer>();

    // 问题库
    Problem[] probAll = new Problem[countProblem];



    String inferText = "";

    /**
     * Fixed when each instance is created, using indProblem at that moment; with indProblem 1 this
     * is "prob_1_middleResults". Changing indProblem afterwards does not rename it.
     */
    String fileMiddleResults  = "prob_"+ indProblem+"_middleResults";




    GeoInfer geoInfer= new GeoInfer();


    private AccountAuthParams mAuthParam;
    private AccountAuthService mAuthService;
    private ArrayList<String> newList;
}
