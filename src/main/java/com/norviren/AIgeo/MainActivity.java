/*
 * Runs a geometry proof trainer. onCreate reads every problem's asset files into probAll, wires
 * the keypad buttons and the drawing view, and starts a 100 ms loop that reacts to problem
 * changes, solving and guide screens. Each key press or drawn element becomes a token. It goes
 * into inferElements when a property key has opened an entry, or into inferElementsSimple in
 * simple mode, where analyzeinferElementsSimpleMode guesses candidate property types and
 * processPropSimpleMode applies them. Accepted facts and inferences move properties between
 * provedProps, provednotProps and inferBackList; problemSolved is then recomputed and every
 * history string rebuilt from those lists. Switching problem copies a stored Problem's fields into
 * the same static fields, and account sign-in through AccountAuthService only updates loginID.
 */
package com.norviren.AIgeo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Map;

/**
 * All state below is static, so every instance of this activity shares it, and values outlive a
 * recreated activity for as long as the process lives. The view fields keep pointing at whichever
 * instance assigned them last.
 *
 * Activity for the geometry proof app, built on AppCompatActivity. Its help text is a single
 * static string. It describes the derivation input in order: a number before -> cites an entry in
 * the history, a * prefix marks a goal still to be proved, and the number after -> is always a
 * goal. The help also lists the property keys, function keys and the normal, minimal, history and
 * reverse modes. If any of these inputs change, the help text needs the same change.
 *
 * Main screen of the geometry proof trainer. It holds most state in static fields that the other
 * activities and the custom view read and write directly, so a new instance of this class shares
 * those values.
 *
 * Holds the whole proof session in static fields shared with other screens. processPropSimpleMode
 * changes the prop lists and then rebuilds every display string from them.
 *
 * Every field is static, so the state is shared by all instances. propDict, propsDict and
 * all_inference_dict_inverse must be filled before the helpers below run.
 *
 * Every control below is held in a static field, so all instances of this activity share one set
 * of references, and the last assignment to each field decides which widget the enable and disable
 * methods act on.
 *
 * Main screen that shows a geometry problem, hints for its proof and the Huawei account sign-in
 * state. The problem and proof state live in static fields shared across the app.
 *
 * Static fields hold the current problem and the player's progress. Switching problem reassigns
 * them from probAll, and ButtonListner applies every key press to them.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Request code for the explicit sign-in screen that starts when silent sign-in fails with an
     * ApiException; onActivityResult handles only results that carry this value.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1000;
    /**
     * Log tag shared by every sign-in, sign-out and authorization message below.
     */
    private static final String TAG = "Account";

    /**
     * Tokens that may open or belong to a normal-mode entry. A key press joins inferElements only
     * when the list already holds something or the token is in this set. Simple mode runs only
     * while inferElements is empty or its first token is not in this set. The navigation tokens
     * 下一题 and 前一题 are listed here, so a press gets appended and then cleared at once, which
     * empties any entry in progress.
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
     *
     * Arrays.asList gives a fixed-size list, so add or remove on signSet or numSet throws. Simple
     * mode only tests membership in these lists.
     */
    public static List<String> signSet = Arrays.asList("+","-","*","/");
    /**
     * Only single-digit strings are listed, so a multi-digit number has to be checked one
     * character at a time.
     *
     * Each digit token is one character, so a number such as 12 must arrive as two tokens.
     */
    public static List<String> numSet = Arrays.asList("0","1","2","3","4","5","6","7","8","9");
    /**
     * Keys treated as commands in keyboard simple mode. A token in this list is never appended to
     * inferElementsSimple, though the list is still analyzed and shown after the press.
     */
    public static List<String> keyFunctionSet = Arrays.asList("OK","Del","Clr",
            "前一题",
            "下一题",
            "chooseprob", "saveprob","loadprob","purgesave");
    /**
     * Property lines of the current problem, in file order; position i here is the value propDict
     * gives for the same line. The whole list is replaced on each problem switch.
     */
    public static List<String> propList;
    /**
     * Property type names of the current problem. propTypeDict maps each name to its position as a
     * decimal string, so the first name maps to "0" and the third to "2".
     */
    public static List<String> propTypeList;
    public static Map<String, String> propTypeDict;

    /**
     * Both myCustomSimpleView and graph are looked up from the same view id in onCreate, so they
     * reference one drawing view. That view is invalidated after every change to what it should
     * draw.
     */
    public static MyCustomSimpleView myCustomSimpleView;
    public static MyCustomSimpleView graph;
    /**
     * textView shows explanations, the problem text and the results of a key press. textPropView
     * shows the tokens typed so far. In simple mode it turns yellow on blue for a new fact and
     * green on black for a valid inference.
     */
    private static TextView textView;
    private static TextView textPropView;
    /**
     * Shows the signed-in account's display name, or 未登录 (not signed in) after authorization is
     * cancelled.
     */
    private static TextView loginID;

    /**
     * Inference tables of the current problem, parsed from all_inference_dict_str.txt.
     * isSimiliarProof looks up lists in the inverse table by property index, so every index it is
     * given must be present there.
     */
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
    public static String textStrSend = "";

    /**
     * Aid point and aid line names of the current problem, parsed from aid_str.txt. A given
     * property whose rightForm contains an aid point name is flagged as an aid in givenPropsisAid.
     */
    public static String[] pointAidList;
    public static String[] lineAidList;
    /**
     * segCannonDict and lineDict both come from pointonline_str.txt of the current problem and are
     * replaced together on each switch.
     */
    public static String[] lineDict;
    public static Map<String, String> segCannonDict;
    /**
     * Point coordinates keyed by the first character of each point name and truncated to int.
     * Point names therefore act as one character; a second point with the same first character
     * replaces the first.
     */
    public static Map<Character, Integer> pointxCoor;
    public static Map<Character, Integer> pointyCoor;
    /**
     * Segment names of the current problem. segsIsAid is parallel to it, holding "T" for an aid
     * segment and "F" otherwise, so index i of one matches index i of the other.
     */
    public static List<String> segs;
    public static List<String> segsIsAid;

    public static boolean hasEnterGuide = false;
    public static boolean hasLoadAllProblems = false;
    /**
     * Starts at -1, which is below any valid list index.
     *
     * Starts at -1, which matches no real problem number. The first poll where loading has
     * finished therefore calls setButtons.
     */
    public static int currentIndProblem = -1;
    /**
     * Sets the length of flagGuided and of each new probAll array, so both allow problem indexes 0
     * to 49.
     *
     * Upper bound of the problem loading loop and of the problem arrays. probAll and flagGuided
     * must have at least this many slots.
     *
     * Highest valid problem number. indProblem stays within 1..countProblem and reads
     * probAll[indProblem - 1].
     */
    public static int countProblem = 50;
    /**
     * When true, loadGuideImgList adds no guide images for problems 51 and 81.
     */
    public static boolean flagTrial = true;
    /**
     * When true, setButtons also enables the next-problem and choose-problem keys and all digits,
     * so any problem can be picked without solving the current one.
     */
    public static boolean flagDebug = false;
    /**
     * True until a saved problem number other than 1 is restored. While it is true, the polling
     * loop opens no guide screens and chooseProb opens no problem screen. onCreate then loads
     * problem 1 and shows the short introduction.
     */
    public static boolean flagStartAPP = true;
    /**
     * Element kind set by the first token of inferElementsSimple: none, segment, angle, triangle,
     * quad, num or *. It decides which later tokens simple mode accepts, and it returns to none
     * whenever inferElementsSimple is empty.
     */
    private static String eleTyleSimpleMode = "none";

    /**
     * The property or inference the drawing view should show when flagDrawProp or flagDrawInfer is
     * set together with updateView.
     */
    public static GeoInfer.Prop currentProp;
    /**
     * Set by processPropSimpleMode when an inference is accepted. Callers reset it before each
     * batch and use it to pick the green-on-black status colors and the matching sound.
     */
    public static boolean hasValidInferSimpleMode = false;
    /**
     * Back inference whose inferProp is filled in when an InferBack entry is accepted. This same
     * object is then added to inferBackList unless an equivalent entry already exists.
     */
    public static GeoInfer.Infer currentInferBack;
    /**
     * Counts polling ticks. Every tenth tick, about once a second, the current problem number is
     * written to the currentIndProblem file.
     */
    private static int countHandlerRun = 0;
    /**
     * Set at the end of onCreate. Until then the polling loop leaves the buttons alone, because
     * setButtons needs every button field assigned.
     */
    private static boolean flagFinishOncreate = false;
    /**
     * Until this is true, onCreate opens the privacy screen, and the polling loop neither calls
     * setButtons nor saves the problem number.
     */
    public static boolean flagAgreePrivacy = false;

    /**
     * When true, processPropSimpleMode also invalidates the drawing view held by the history
     * screen.
     */
    public static boolean flagHistoryVisited = false;

    /**
     * Text built up while simple-mode candidates are processed. processPropSimpleMode appends to
     * it; the caller clears it before each batch and shows it afterwards.
     */
    public static String showText;
    /**
     * Heading that starts every rebuilt historyString. historyStringShort and
     * historyStringShortUnproved are shorter digests built from the same lists.
     */
    public static String historyString0 = "回忆一下你的推导吧!";
    public static String historyStringShort = "";
    public static String historyStringShortUnproved = "";

    private static String ActionString0 = "快点动起来，小子。";
    private static String reminderString0 = "\n\n怎么描述性质呢？ \n首先按下想要的性质键，比如线等，然后画相应的图形，比如线段AB， BC，最后按OK。\n";
    /**
     * Four radio buttons choose what textView shows: problem text, action help, a reminder of the
     * next step, or the introduction. Several actions check radioAction so the selected radio
     * matches the text they just set.
     */
    private static RadioButton radioAction;
    private static RadioButton radioReminder;
    private static RadioButton radioIntro;
    private static RadioButton radioQuestion;
    /**
     * Fallback explanation. It is shown by the action radio, after Clr, and by propExplain for an
     * entry whose first token has no description of its own.
     */
    private static String defaultText = "你可以：\n按下性质键，画图，描述一个几何性质.例如：按线等，画AB，BC，OK，描述AB=BC。\n"
            +"按下推导键，一个推导.例如：按推导，1+2+4->1。\n"+"按下功能键。详情参考帮助。\n";

    /**
     * Stages of the guide shown on problem 1. The polling loop sets each flag just before
     * launching the guide screen for that stage, so no stage is launched twice.
     */
    public static boolean flagGuideShowEnterProblem = false;
    public static boolean flagGuideShowDescribe = false;
    public static boolean flagGuideShowInfer = false;
    public static boolean flagGuideShowNextProb = false;
    /**
     * Guide image ids for each stage of problem 1, filled by loadGuideImgList in stage order.
     */
    public static ArrayList<Integer> GuideShowEnterProblemList = new ArrayList<>();
    public static ArrayList<Integer> GuideShowDescribeList = new ArrayList<>();
    public static ArrayList<Integer> GuideShowInferList = new ArrayList<>();
    public static ArrayList<Integer> GuideShowNextProbList = new ArrayList<>();
    /**
     * Read by the polling loop: the describe stage of the problem 1 guide waits until this is
     * true.
     */
    public static boolean flagEnterProblem = false;
    public static boolean flagEnterGuideShowInfer = false;
    public static boolean flagEnterGuideShowNextProb = false;
    public static int stepGuide;
    public static CheckBox checkSimpleMode;
    public static CheckBox checkBackMode;
    /**
     * While false, the polling loop launches no guide screen. chooseProb clears it before opening
     * the problem screen.
     */
    public static boolean mainActive = true;

    // Static help text that describes how to use the geometry proof app.
    private static String helpStr = "帮助\n" +
            "解题步骤：\n" +
            "1. 点击 题， 阅读题目的已知条件，待证结论，提示和要点。\n" +
            "2. 点击 画题， 可以形象的观察题目条件和结论。\n" +
            "3. 从已知条件，推导出最终结论。首先要描述中间过程的每个几何性质。例如 线段线段AB=AC。详见 性质介绍。\n" +
            "4. 按照几何性质之间的关系，进行每一步推导。详见推导和推导模式。\n" +
            "5. 通过点击 前题， 下题， 选题，选择题目，\n\n" +

            "性质：怎么描述性质呢？ \n" +
            "首先按下想要的性质键，比如线等，然后画相应的图形，比如线段AB， BC，最后按OK。\n\n" +

            "推导：怎么描述推导呢？ \n" +
            "首先按下推导键，可以引用历史中的性质序号。例如2+3->1 最后按OK。注意其中2，3是历史中已知条件或已证明性质的序号。1是要证明性质的序号。->是功能键。\n\n" +

            "辅助线：怎么描述辅助线呢？\n" +
            "首先按辅助，尝试画线段 GJ（不可见），如果正确，系统会显示虚线，最后按OK。\n\n" +

            "性质键：\n" +
            "线等--两线段相等\n" +
            "角等--两角相等\n" +
            "互补--两角互补\n" +
            "角度--角等于几度\n" +
            "//--两线平行\n" +
            "垂直--两线垂直\n" +
            "相似--两三角形相似\n" +
            "全等--两三角形全等\n" +
            "线等式--线段的等式，例如AB-BC*2，等号=可以略去\n" +
            "角等式--角度的等式，例如ABC+ACB+BAC-180，等号=可以略去\n" +
            "正方--正方形\n" +
            "矩形--矩形，长方形\n" +
            "平四--平行四边形\n" +
            "菱形--菱形\n" +
            "直等腰--直角等腰三角形\n" +
            "等边--等边三角形\n" +
            "直30--30度为内角的直角三角形\n\n" +

            "功能键：\n" +
            "推导--开始推导，可以引用历史中的性质序号。例如1+2->1 OK。\n" +
            "->--推导中的符号，表示可推导出。见上一行。\n" +
            "倒推--开始逆向推导，可以引用历史中的要证明性质序号，加上*。例如1+2+*2->3 OK。注意其中两个序号2的不同，第一个指已证已知中的序号，第二个带*表示要证中的学号。->后的序号3总是要证的序号。\n" +
            "倒推隐藏功能--证明中可能会出现同理可证的情况。可用 倒推2->*3 OK, 表示从已证2可以推出要证3。2和3必须时能同理可证的性质。一般情况慎用！只有确定根据对称性可以同理可证的情况下使用。不然属于cheat！保险起见，可以按部就班的从头证明3。\n" +
            "DEL--删除性质或推导中的最后一个元素。\n" +
            "CLR--删除整个性质或推导。\n" +
            "OK--完成一个性质或推导。例如 线等 AB BC OK； 2+3->1 OK\n" +
            "辅助--描述一条辅助线段。例如： 按辅助，画线段 GJ（不可见），OK\n" +
            "题--问题的描述，已知，求证，提示，要点。\n" +
            "前题--选择前一题\n" +
            "下题--选择下一题\n" +
            "画题--画出题目的已知和结论。如果有多头结论，每按一次显示一条结论。" +
            "历史--显示题目当前的证明进度：已知，已证，要证，最终求证的性质。推导需要参考历史中性质的序号。" +
            "同时可以进行历史模式推导，推荐终极的推导模式，方便快捷。\n" +
            "选题--按题目序号选题。例如： 按选题，66，OK；会选择第66题。\n" +
            "保存--保存当前证明的进度。\n" +
            "读取--读取证明的进度。\n" +
            "清空--删除证明的进度存档。\n" +
            "返回--返回主界面。\n" +
            "画证--画出证明观察的已知，已证，要证，结论几何性质。按一次显示一条。\n" +
            "画逆--画出证明中的逆向推导，按一次显示一条。\n\n" +

            "选择框--对软件的设置\n" +
            "问题--显示问题的描述，已知，求证，提示，要点。\n" +
            "推导--显示正常推导模式的信息\n" +
            "提示--显示当前推导的下一步。推荐尽量少用，先多思考。\n" +
            "介绍--软件介绍。\n" +
            "极简--进入极简模式\n" +
            "逆战--加入逆战模式\n\n" +

            "有趣，方便，有挑战的推导模式： 正常模式，极简模式，历史模式，逆战模式。\n" +
            "正常模式--基础的推导模式，需要按下性质键和功能键，文本中有推导信息的详细描述。例如：线等 AB BC OK。\n" +
            "极简模式--熟悉正常模式后可以使用。不需要按下性质键和功能键，非常方便快捷。例如： AB BC。\n" +
            "历史模式--按下，键-历史，进入历史模式。它包括极简模式， 同时可以看到历史的性质序号，便于推导更加的方便快捷。最终推荐的模式。\n" +
            "逆战模式--选择 框-逆战，进入逆战模式。其中只能用正向推导出结论是最终结论或者是逆向推导的要证的前提。其余只能使用倒推，即逆向推导。例如：当前只有倒推 1+*2->3, 最终结论是6；那么只有结论是2或6的正向推导成立。逆战模式难度极大，欢迎挑战。它主要用于训练逆向思维。\n" +
            "正向推导，逆向推导，双向推导，跳跃推导--熟悉软件后可自由发挥，均是支持的。\n\n" +

            "Let the 推理 begin!";
    private static String historyFinishString = "回忆一下你的推导吧!";


    /**
     * Short introduction passed to the problem screen when the app starts without a restored
     * problem.
     */
    private static String introStringShort = "自我介绍：\n" +
            "几何被认为是思维的体操。\n" +
            "我将带你从零学习几何。掌握逻辑思维和推导的能力。\n" +
            "助力你其他数理化的学习。\n\n" +
            "我是一个强大的人工智能，\n" +
            "我能够识别你的每一个想法，根据你想法，和你一起完成整个解题的逻辑推导过程。\n\n" +
            "快来进入逻辑思维和几何的世界吧！\n" +
            "Let the 推理 begin！";


    /**
     * Full introduction, shown when the intro radio is checked.
     */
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


    /**
     * Running log of pressed key tokens; it is emptied once it passes 100 characters.
     */
    private static String questionString = "";

    private static String ActionString = "快点动起来，小子。";

    /**
     * Appended after the reminder text, or after the aid hint when an aid line is still missing.
     */
    private static String reminderString = "\n\n怎么描述性质呢？ \n首先按下想要的性质键，比如线等，然后画相应的图形，比如线段AB， BC，最后按OK。\n";


    /**
     * givenPropsStr0 is the heading. givenPropsStr adds one numbered line per given property, and
     * leaves the line blank after its number while the given is an aid and aidFound is false.
     * Example: three givens where the second is an aid give 1 with text, an empty 2, and 3 with
     * text.
     */
    private static String givenPropsStr0 = "已知";
    public static String givenPropsStr="";
    /**
     * Counters of final goals. The three size fields start at the number of solvedProps. Loading
     * saved progress sets sizeProvedSolvedProp to the count of proved properties whose code
     * matches a goal, and marks the problem solved once that count reaches sizeNeedProveProp.
     * sizeFoundSolvedProp grows on every valid entry that matches a goal, repeats included.
     */
    public static int sizeNeedFoundProp = 0;
    public static int sizeNeedProveProp = 0;
    public static int sizeAllSolvedProp = 0;
    public static int sizeFoundSolvedProp = 0;
    public static int sizeProvedSolvedProp = 0;
    /**
     * The copies ending in 0 start with the same header text as the working strings below; only
     * the working strings feed historyString.
     *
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

    /**
     * Screen density. The text touch listener divides pixel coordinates by it and rounds, so it
     * logs positions in density-independent units.
     */
    float scale;
    private Paint paint = new Paint();
    /**
     * Built once when the class initializes, from header fields already set above it; changing
     * those fields later does not update this string.
     *
     * Built once when the class is initialised, so later changes to the parts it joins are not
     * reflected here unless this field is reassigned.
     */
    public static String historyString = "" + MainActivity.historyString0 +
            "\n"  +provedPropsStr +
            "\n\n" + provednotPropsStr +
            "\n\n" + inferBackListStr+
            "\n\n" +  solvedProblemPropsStr ;


    /**
     * Given properties of the current problem, numbered from 1 in every history string.
     */
    public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<GeoInfer.Prop>();
    /**
     * Parallel to givenProps; a nonzero value marks that given prop as an aid.
     *
     * Parallel to givenProps: a nonzero entry marks an aid given, hidden until aidFound.
     */
    public static ArrayList<Integer> givenPropsisAid = new ArrayList<Integer>();

    /**
     * Every new valid property entered, without repeats. It is kept apart from the proved and
     * unproved lists.
     */
    public static ArrayList<GeoInfer.Prop> foundProps = new ArrayList<GeoInfer.Prop>();

    /**
     * Proved properties, numbered after the givens: with 3 givens the first proved property is 4.
     * provednotProps holds goals found but not yet proved, numbered from 1 and cited with * in
     * back inferences. solvedProps holds the final goals; the problem counts as solved when each
     * of them has its code in provedProps.
     */
    public static ArrayList<GeoInfer.Prop> provedProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<GeoInfer.Prop> provednotProps = new ArrayList<GeoInfer.Prop>();
    public static ArrayList<GeoInfer.Prop> solvedProps = new ArrayList<GeoInfer.Prop>();


    /**
     * Maps each property line of the current problem to its position in propList. isSimiliarProof
     * and produceSimiliarProp look up codes here, and those codes must be present.
     */
    public static Map<String, Integer> propDict= new HashMap<String, Integer>();
    /**
     * Rules of the current problem from rules_dict_str.txt, replaced with each problem switch.
     */
    public static Map<Integer, String> rulesDict = new HashMap<Integer, String>();
    // 所有推理的列表
    public static List<List<List<Integer>>> proofs =new ArrayList<List<List<Integer>>>();
    /**
     * Formal proof steps from which the conclusion numbering and proofStr are built. Each problem
     * stores whatever list this field references when that problem is loaded.
     */
    public static List<List<GeoInfer.Infer>> proofs_formal= new ArrayList<List<GeoInfer.Infer>>();
    /**
     * Maps each conclusion's showForm to its number, assigned 1, 2, ... in order of first
     * appearance in the proof. conclusionList and proofInferList are parallel, so position i of
     * both belongs to the conclusion numbered i + 1.
     */
    public static Map<String, Integer> conclusionInd = new HashMap<String, Integer>();
    public static List<String> conclusionList = new ArrayList<String>();
    public static List<GeoInfer.Infer> proofInferList = new ArrayList<GeoInfer.Infer>();
    /**
     * Reference proof text with one numbered line per proof step, shown once the problem is
     * solved.
     */
    public static String proofStr = "";
    /**
     * Maps a property index to its raw line; produceSimiliarProp rebuilds Prop objects from these
     * lines.
     */
    public static Map<Integer, String> propsDict= new HashMap<Integer, String>();
    /**
     * Angle degrees and segment lengths of the current problem, keyed by name and parsed from the
     * property lines. A line with no angle or segment leaves no entry.
     */
    public static Map<String, Double> AngleDict = new HashMap<String, Double>();
    public static Map<String, Double> SegDict = new HashMap<String, Double>();
    /**
     * Aid point and aid line names, each mapped to 0 when loaded. Every problem switch sets every
     * line value back to 0. Saved progress stores and restores the line values in the map's
     * iteration order.
     */
    public static Map<String, Integer> pointAidDict = new HashMap<String, Integer>();
    public static Map<String, Integer> lineAidDict = new HashMap<String, Integer>();
    /**
     * Holds the point list text of the last problem read during loading.
     */
    public static String strPass2View = "string from activity";
    /**
     * This is the index of the current problem, starting at 1. Values from 1 to 42 pick a specific
     * button list and any other value enables everything. Because it is static, a new MainActivity
     * in the same process starts from the last value instead of 1.
     *
     * 1-based; it also names the save file for the current problem.
     */
    public static int indProblem = 1;
    /**
     * Problem text of the current problem; the question radio shows it and it is passed to the
     * problem screen.
     */
    public static String description = "";
    /**
     * Display name for each internal token, used by simplifyInputStr. Several tokens share one
     * label, such as eqangle and Eqangle.
     */
    public static Map<String, String> propShowNameDict= new HashMap<String, String>();
    /**
     * Whether the prop built on the previous key press had the right form. The next OK press acts
     * on the entry only when this is true, and every press updates it afterwards.
     */
    private static boolean isValidPrevious = false;
    /**
     * rightForm of the last right-form prop. The drawing-view handler shows it when OK follows
     * that prop.
     */
    private static String foundRightForm = "none";
    /**
     * For each property key, the element kinds a drawn element may have to join that entry; built
     * in onCreate. A drawn element whose kind is not allowed is only logged.
     */
    public static Map<String, ArrayList<String>> allowTypePropEle= new HashMap<String, ArrayList<String>>();
    /**
     * inferElements holds the normal-mode entry: the property key first, then elements, numbers
     * and operators. inferElementsSimple holds the simple-mode tokens, which carry no key.
     */
    public static ArrayList<String> inferElements = new ArrayList<String>();
    public static ArrayList<String> inferElementsSimple = new ArrayList<String>();
    /**
     * Whether every final goal is proved. Once it is true, the polling loop enables the
     * next-problem key on each tick. Switching problem copies the stored Problem's flag.
     */
    public static boolean problemSolved = false;
    /**
     * Set once the aid lines are found. While it is false, aid givens show only their number in
     * every history string.
     */
    public static boolean aidFound = false;
    /**
     * updateView and the four draw flags tell the drawing view what to draw on its next
     * invalidate.
     */
    public static boolean updateView = false;
    /**
     * Display name for each rule short name, loaded from rule_list.txt plus one entry added in
     * code. A name without an entry is shown as the short name.
     */
    public static Map<String, String> ruleNameDict= new HashMap<String, String>();
    public static boolean flagDrawProp = false;
    public static boolean flagDrawInfer = false;
    public static boolean flagDrawProb = false;
    public static boolean flagdrawProof= false;
    /**
     * Stored back inferences of the current problem. An entry's conclusion is marked proved once
     * all its premises are proved or given. Its inferProp text is renumbered after every accepted
     * forward inference.
     */
    public static List<GeoInfer.Infer> inferBackList= new ArrayList<GeoInfer.Infer>();

    /**
     * Counts onCreate calls in this process; the count is only logged.
     */
    private static int countMainActivity = 0;

    public static boolean startFromIntro = false;

    /**
     * One flag per problem, all set false in onCreate. While a problem's flag is false, the
     * polling loop may open its guide screen.
     */
    public static Boolean[] flagGuided = new Boolean[countProblem];
    /**
     * Guide image ids per problem, indexed by problem number minus one. An empty list means that
     * problem has no guide.
     */
    public static ArrayList<ArrayList<Integer>> guideImgList= new ArrayList<ArrayList<Integer>>();


    /**
     * Number of givens of the problem loaded or chosen last.
     */
    int sizeGivenProp = 0;

    List<Integer> IndGivenProps = new ArrayList<Integer>();

    List<Integer> IndprovedProps = new ArrayList<Integer>();
    List<Integer> IndprovednotProps = new ArrayList<Integer>();
    /**
     * Asset file names start with prob, this map's value and an underscore, so problem 7 reads
     * files such as prob7_given_props_str.txt.
     */
    public Map<Integer, Integer> indProblemHash = new HashMap<Integer, Integer>();

    // 问题库
    Problem[] probAll = new Problem[countProblem];


    /**
     * Text of the normal-mode entry, set to the current prop's showForm on each key press.
     */
    String inferText = "";

    /**
     * Name of the private file that holds saved progress for one problem. Save, load and purge all
     * rebuild it from indProblem first, so problem 7 uses prob_7_middleResults.
     */
    String fileMiddleResults  = "prob_"+ indProblem+"_middleResults";


    GeoInfer geoInfer= new GeoInfer();


    /**
     * Authorization parameters, and the service built from them in onCreate.
     */
    private AccountAuthParams mAuthParam;
    private AccountAuthService mAuthService;
    private ArrayList<String> newList;

    /**
     * Builds the session before the screen is used: the account service, views and listeners, the
     * allowed element kinds, rule names, and then every problem from assets. After that it starts
     * the polling loop, restores the saved problem number, enables the keys and opens the
     * introduction or privacy screen. The loading loop uses the static problem fields as scratch
     * space, so they hold the last problem loaded until a problem is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        countMainActivity += 1;
        System.out.println("countMainActivity= "+countMainActivity);
        setContentView(R.layout.activity_main);

        // Default authorization parameters with the e-mail scope added; the service below is bound
        // to this activity.
        mAuthParam = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setEmail()
                .createParams();
        System.out.println("2");
        // 初始化AccountAuthService
        mAuthService = AccountAuthManager.getService(this, mAuthParam);

        // Both calls return before their tasks finish, so the silent sign-in starts without
        // waiting for the cancellation to complete.
        findViewById(R.id.HuaweiIdAuthButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消当前的授权，需要再次调用授权接口，避免缓存造成问题
                cancelAuthorization();

                // 静默登陆
                silentSignInByHwId();
            }
        });

        // Only cancels authorization; on success loginID reads 未登录.
        findViewById(R.id.HuaweiIdCancelAuthButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消当前的授权
                cancelAuthorization();
            }
        });


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        //问题编号映射表，当前为恒等映射
        for (int i=1;i<1001;i++)
        {
            indProblemHash.put(i, i);
        }

        // Labels used when tokens are echoed back. simplifyInputStr replaces any token found here
        // before it tries to strip an element prefix.
        propShowNameDict.put("square","正方形");
        propShowNameDict.put("rect","矩形");
        propShowNameDict.put("diamond","菱形");
        propShowNameDict.put("parallelogram","平行四边形");
        propShowNameDict.put("pointsoncircle","点共圆");
        propShowNameDict.put("perp","垂直");
        propShowNameDict.put("eqangle","角相等");
        propShowNameDict.put("Eqangle","角相等");
        propShowNameDict.put("EqangleC","角互补");
        propShowNameDict.put("eqline","线相等");
        propShowNameDict.put("Eqline","线相等");
        propShowNameDict.put("para","平行");
        propShowNameDict.put("//","平行");
        propShowNameDict.put("angledegree","角度");
        propShowNameDict.put("Angledegree","角度");
        propShowNameDict.put("eqratio","等比");
        propShowNameDict.put("Eqratio","等比");
        propShowNameDict.put("segnumeric","线等式");
        propShowNameDict.put("Segnumeric","线等式");
        propShowNameDict.put("simtriangle","相似");
        propShowNameDict.put("eqtriangle","全等");
        propShowNameDict.put("anglenumeric","角等式");
        propShowNameDict.put("Anglenumeric","角等式");
        propShowNameDict.put("isorecttriangle","等腰直角三角形");
        propShowNameDict.put("eq3triangle","等边三角形");
        propShowNameDict.put("rect30triangle","直角30度三角形");
        propShowNameDict.put("Infer","推导");
        propShowNameDict.put("InferBack","倒推");
        propShowNameDict.put("circle","共圆");
        propShowNameDict.put("oncircle","圆");
        propShowNameDict.put("chooseprob","选题");
        propShowNameDict.put("Aid","辅助线");

        // Density of the application's display, read once per onCreate.
        scale =  getApplication().getResources().getDisplayMetrics().density;

        // The radios and both mode check boxes are stored in static fields. The enable and disable
        // methods therefore act on the widgets of the instance that ran onCreate last.
        radioQuestion=(android.widget.RadioButton)findViewById(R.id.radioQuestionid);
        radioAction=(android.widget.RadioButton)findViewById(R.id.radioActionid);
        radioReminder=(android.widget.RadioButton)findViewById(R.id.radioReminderid);
        radioIntro=(android.widget.RadioButton)findViewById(R.id.radioIntroid);
        checkSimpleMode = (CheckBox) findViewById(R.id.checkSimpleModeid);
        checkBackMode = (CheckBox) findViewById((R.id.checkBackModeid));
        buttonPrevious=(Button)findViewById(R.id.buttonPreviousid);
        buttonNext=(Button)findViewById(R.id.buttonNextid);
        buttonDrawProb=(Button)findViewById(R.id.buttonDrawProbid);

        // Scrolling lets long history text move inside the view. The touch listener below returns
        // false so it does not block that scrolling.
        textView=(TextView) findViewById(R.id.textViewid);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setTextSize(15);
        textView.setText(description);
        textPropView=(TextView) findViewById(R.id.textPropViewid);
        textPropView.setTextSize(20);
        textPropView.setText("当前操作");
        textPropView.setMovementMethod(new ScrollingMovementMethod());

        // Logs touch strokes on the text view. A stroke runs from ACTION_DOWN to ACTION_UP, and
        // its points are printed in density-independent units. Returning false leaves the event to
        // the view, so scrolling still works.
        textView.setOnTouchListener(new View.OnTouchListener() {
            float startX = 0;
            float startY = 0;
            float endX = 0;
            float endY = 0;
            ArrayList<float[]> listTouch = new ArrayList<>();//集合，用于统计滑动轨迹
            // Keeps every stroke recorded on this view for the life of the listener.
            ArrayList<ArrayList> allListTouch = new ArrayList<>();
            int indTouch = -1;
            int indTouch0 = -1;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        float[] f2 = new float[]{startX, startY};
                        // A fresh list for each stroke keeps strokes already stored in
                        // allListTouch intact.
                        listTouch = new ArrayList<>();
                        listTouch.add(f2);

                        Log.v("TAG", "TextView: ACTION_DOWN0");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endX = motionEvent.getX();
                        endY = motionEvent.getY();
                        float[] f1 = new float[]{endX, endY};
                        listTouch.add(f1);
                        Log.v("TAG", "TextView: ACTION_MOVE2");
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = motionEvent.getX();
                        endY = motionEvent.getY();
                        float[] f = new float[]{endX, endY};
                        listTouch.add(f);
                        allListTouch.add(listTouch);
                        Log.v("TAG", "TextView : ACTION_UP1");

                        System.out.println("this touch points:  "+"\n");

                        // Each point is divided by scale and rounded half up by adding 0.5 before
                        // the cast. Example: 301 px at density 2.0 gives 150.5 + 0.5 = 151.
                        for (int i=0; i<listTouch.size();i++){
                            int xScale = (int) ((listTouch.get(i)[0])/scale + 0.5f);
                            int yScale = (int) ((listTouch.get(i)[1])/scale + 0.5f);
                            System.out.println(scale+" "+xScale + " "+ yScale + ", ");
                        }
                        break;
                }
                return false;
            }
        });

        graph=(MyCustomSimpleView)findViewById(R.id.mycustomsimpleviewid);
        System.out.println("Graph:  "+graph);
        myCustomSimpleView = findViewById(R.id.mycustomsimpleviewid);

        // Receives each element picked on the drawing view. pointStrCur holds a kind prefix and an
        // underscore, such as segment_AB. Simple mode takes the element while no normal entry is
        // open. Otherwise the element joins inferElements when the entry's key allows its kind.
        myCustomSimpleView.setOnItemSelectListener(new MyCustomSimpleView.OnItemSelectListener() {
            @Override
            public void onItemSelect(int indexString, String pointStrCur) {
                System.out.println("\n" + "indexString:    " + indexString + "; " + pointStrCur + "\n");
                // The text before the first underscore is the element kind checked against
                // allowTypePropEle.
                String indexStringList[] = pointStrCur.split("_");

                // Status colors are reset on every element and set again only when a candidate is
                // accepted.
                MainActivity.textPropView.setBackgroundColor(Color.WHITE);
                MainActivity.textPropView.setTextColor(Color.BLACK);


                // An empty simple list means the next element picks the mode afresh.
                if(inferElementsSimple.size()==0){
                    eleTyleSimpleMode = "none";
                }
                List<String> selectedPointStrList = new ArrayList<String>();
                // Simple mode runs while its box is checked and no property key has opened a
                // normal entry.
                if(checkSimpleMode.isChecked()&&(inferElements.size()<=0||!propStrSet.contains(inferElements.get(0).trim())))
                {
                    System.out.println("start draw element simple mode: ");
                    //只有元素而没有命题的为none
                    if(eleTyleSimpleMode.equals("none")){
                        // The first element of a simple entry is taken whatever its kind;
                        // analyzeinferElementsSimpleMode then sets the mode from it.
                        inferElementsSimple.add(pointStrCur);
                    }
                    // A segment entry takes more segments and operators, as in AB - BC for a
                    // segment equation.
                    if(eleTyleSimpleMode.equals("segment")){
                        if(pointStrCur.contains("segment")){
                            inferElementsSimple.add(pointStrCur);
                        } else if (signSet.contains(pointStrCur))
                        {
                            inferElementsSimple.add(pointStrCur);
                        } else {
                            System.out.println("not seg related input");
                        }
                    }
                    // Triangle tokens also contain the letters of angle, so the extra test keeps
                    // triangles out of an angle entry.
                    if(eleTyleSimpleMode.equals("angle")){
                        if(pointStrCur.contains("angle")&&!pointStrCur.contains("triangle")){
                            inferElementsSimple.add(pointStrCur);
                        } else if (signSet.contains(pointStrCur)) {
                            inferElementsSimple.add(pointStrCur);
                        } else if (numSet.contains(pointStrCur)){
                            inferElementsSimple.add(pointStrCur);
                        } else {
                            System.out.println("not angle related input");
                        }
                    }

                    if(eleTyleSimpleMode.equals("triangle")){
                        if(pointStrCur.contains("triangle")){
                            inferElementsSimple.add(pointStrCur);
                        } else {
                            System.out.println("not triangle related input");
                        }
                    }
                    // A quadrilateral entry never grows past its first element, since a special
                    // quadrilateral needs only one.
                    if(eleTyleSimpleMode.equals("quad")){
                        System.out.println("not quad related input");
                    }
                    // An entry started by a digit can grow into an inference such as 1 + 2 -> 3,
                    // so digits, operators, the arrow and angles are accepted.
                    if(eleTyleSimpleMode.equals("num")){
                        if(pointStrCur.contains("angle")){
                            inferElementsSimple.add(pointStrCur);
                        } else if (signSet.contains(pointStrCur)) {
                            inferElementsSimple.add(pointStrCur);
                        } else if (numSet.contains(pointStrCur)){
                            inferElementsSimple.add(pointStrCur);
                        }else if(pointStrCur.equals("->")){
                            inferElementsSimple.add(pointStrCur);
                        } else{
                            System.out.println("not num related input");
                        }
                    }
                    // An entry starting with * is a back inference that cites an unproved goal, as
                    // in *1+2->3.
                    if(eleTyleSimpleMode.equals("*")){
                        if(pointStrCur.equals("+")){
                            inferElementsSimple.add(pointStrCur);
                        } else if (numSet.contains(pointStrCur)){
                            inferElementsSimple.add(pointStrCur);
                        }else if(pointStrCur.equals("->")){
                            inferElementsSimple.add(pointStrCur);
                        } else{
                            System.out.println("not * related input");
                        }
                    }

                    // Besides returning the candidates, this call sets eleTyleSimpleMode from the
                    // first element and writes the tokens into textPropView.
                    List<GeoInfer.Prop> propListSimpleMode = analyzeinferElementsSimpleMode(inferElementsSimple);

                    // processPropSimpleMode appends to showText and sets these flags, so they are
                    // cleared before the candidates are processed.
                    MainActivity.showText = "";
                    hasRightPropSimpleMode = false;
                    System.out.println("inferElementsSimple: ");
                    for(int i =0;i<inferElementsSimple.size();i++){
                        System.out.println(inferElementsSimple.get(i)+";");
                    }
                    System.out.println("1propListSimpleMode.size(): "+ propListSimpleMode.size() );
                    hasValidInferSimpleMode = false;
                    // Every right-form candidate is processed. Two segments can yield equal,
                    // parallel and perpendicular candidates, and each of them is checked against
                    // the problem in turn.
                    for(int i =0; i< propListSimpleMode.size(); i++){
                        GeoInfer.Prop prop = propListSimpleMode.get(i);
                        processPropSimpleMode(prop);

                        textView.setText(showText);
                        textView.setTextSize(15);

                        radioAction.setChecked(true);

                        showText = showText + "\n";
                    }
                    System.out.println("2propListSimpleMode.size(): "+ propListSimpleMode.size() );
                    System.out.println("hasRightPropSimpleMode: "+ hasRightPropSimpleMode );

                    // The confirmation sound plays only when some candidate was a new valid fact.
                    if (propListSimpleMode.size()>0 && hasRightPropSimpleMode ){
                        MediaPlayer.create(getApplicationContext(), R.raw.yes2).start();
                    }
                    System.out.println("end simple mode: "  );

                    // Any candidate, accepted or not, ends the handling here, so the normal-mode
                    // code below never sees a simple entry.
                    if (propListSimpleMode.size()>0) {
                        System.out.println("use simple mode");
                        textView.setText(showText);

                        //根据命题成功或失败设置提示框颜色
                        if (hasValidInferSimpleMode) {
                            MainActivity.textPropView.setBackgroundColor(Color.BLACK);
                            MainActivity.textPropView.setTextColor(Color.GREEN);
                        } else {
                            if (hasRightPropSimpleMode) {
                                MainActivity.textPropView.setBackgroundColor(Color.BLUE);
                                MainActivity.textPropView.setTextColor(Color.YELLOW);
                            }
                        }
                        // The simple list is cleared only after a success. A rejected entry stays,
                        // so the user can delete from it or extend it.
                        if (hasValidInferSimpleMode || hasRightPropSimpleMode) {
                            if (hasRightPropSimpleMode) {
                                flagDrawProp = true;
                                updateView = true;
                            }

                            inferElementsSimple.clear();
                        }
                        return;
                    }
                }

                // Outside simple mode, elements are accepted only after a property key has opened
                // an entry.
                if(inferElements.size()==0){
                    System.out.println("need to select prop type");
                    return;
                }

                System.out.println("inferelements:");
                for(int i =0;i<inferElements.size();i++) System.out.println(i+": " + inferElements.get(i));
                String propType = inferElements.get(0);
                System.out.println("propType:   " + propType);
                // An inference is typed with digits and operators, so drawn elements are ignored
                // for it.
                if("Infer".equals(propType)){
                    System.out.println("infer use only numbers");
                    return;
                }
                String eleType = indexStringList[0];
                System.out.println("allowTypePropEle:   " + propType+","+eleType);
                if (!allowTypePropEle.containsKey(propType)) System.out.println("prop not in allowTypePropEle:   " + propType);
                if(allowTypePropEle.containsKey(propType)){
                    ArrayList<String> arrayList  = allowTypePropEle.get(propType);
                    if(eleType==null){
                        System.out.println("WARNING eletype is null: "+ pointStrCur);
                        return;                        }
                    System.out.println("eletype1: "+ eleType);
                    if(arrayList.contains(eleType)){
                        int len = inferElements.size();
                        if(len<=0 || !inferElements.get(len-1).equals(pointStrCur)
                                || inferElements.get(0).equals("Eqratio")
                                || !inferElements.get(0).equals("Eqline")
                                || !inferElements.get(0).equals("Eqangle")){
                            inferElements.add(pointStrCur);
                        }
                        // The prop is rebuilt from the whole entry on each element, so its form,
                        // suggestions and validity always describe the entry as it stands.
                        GeoInfer geoInfer = new GeoInfer();
                        GeoInfer.Prop prop = geoInfer.new Prop(inferElements);

                        String inputStr = "";
                        for(int i=0;i<inferElements.size();i++){
                            String str = simplifyInputStr(inferElements.get(i).trim());
                            inputStr = inputStr + str +"  ";
                        }
                        // Tokens were joined with two spaces each, and the trailing pair is cut
                        // here. Example: Eqline, segment_AB, segment_BC become "线相等  AB  BC".
                        if(inputStr.length()>=2) inputStr = inputStr.substring(0,inputStr.length()-2);

                        inferText = prop.showForm; //先显示名字和公式
                        String showStr = propExplain(inferElements);
                        showStr +="\n";
                        System.out.println("showText: "+ showStr);

                        // Aid lines are drawn as hidden segments, so their names are not echoed
                        // back.
                        if(prop.propName.equals("Aid")){
                            if(!pointStrCur.equals("Aid")&&!pointStrCur.equals("")){
                                showStr += "当前输入:  "+"一条线段。";
                            }else{
                                showStr += "当前输入:  "+"。";
                            }
                        }else{
                            showStr += "当前输入:  "+simplifyInputStr(pointStrCur)+"。";
                        }
                        if(prop.isRightForm){
                            showStr += "招式不错！"+"\n";
                        }else{
                            showStr += "招式还不对！"+"\n";
                        }
                        showStr+="所有输入： "+inputStr+"\n";
                        textPropView.setText(inputStr);
                        showStr += "试试后面选:   "+prop.strSuggestFill+"\n";
                        showStr += "你认为:   "+prop.showForm+"\n";
                        showStr += "方程式:   "+prop.formulaForm +"\n";
                        showStr += "等式:     "+prop.equalForm;
                        // When the previous element completed a right-form entry and this one is
                        // OK, the found form replaces the explanation.
                        if(isValidPrevious && pointStrCur.equals("OK")){
                            showStr = "found prop:   "+foundRightForm;
                            MediaPlayer.create(getApplicationContext(), R.raw.cat1).start();
                        }
                        System.out.println("showText01:  "+prop.isRightForm +" "+isValidPrevious+ " "+foundRightForm);
                        // The outcome is kept for the next element; that is how the OK check above
                        // knows the entry was complete.
                        if(prop.isRightForm){
                            isValidPrevious = true;
                            foundRightForm = prop.rightForm;
                        }else{
                            isValidPrevious = false;
                        }
                        textView.setText(showStr);
                        radioAction.setChecked(true);


                    }else{
                        System.out.println("not allowtype ele:  " + propType+","+eleType);
                    }
                }else{
                    System.out.println("WARNING allowTypePropEle notcontain: "+ propType);
                }

            }
        });

        buttonEqual=(Button)findViewById(R.id.buttonEqualid);
        buttonAdd=(Button)findViewById(R.id.buttonAddid);
        buttonMinus=(Button)findViewById(R.id.buttonMinusid);
        buttonMultiply=(Button)findViewById(R.id.buttonMultiplyid);
        buttonTwo=(Button)findViewById(R.id.buttonTwoid);
        buttonDelete=(Button)findViewById(R.id.buttonDeleteid);
        buttonPara=(Button)findViewById(R.id.buttonParaid);
        buttonPerp=(Button)findViewById(R.id.buttonPerpid);
        buttonSim=(Button)findViewById(R.id.buttonSimid);
        buttonIso=(Button)findViewById(R.id.buttonIsoid);
        buttonOK=(Button)findViewById(R.id.buttonOKid);
        buttonClr=(Button)findViewById(R.id.buttonClrid);
        buttonZero=(Button)findViewById(R.id.buttonZeroid);
        buttonOne=(Button)findViewById(R.id.buttonOneid);
        buttonTwo=(Button)findViewById(R.id.buttonTwoid);
        buttonThree=(Button)findViewById(R.id.buttonThreeid);
        buttonFour=(Button)findViewById(R.id.buttonFourid);
        buttonFive=(Button)findViewById(R.id.buttonFiveid);
        buttonSix=(Button)findViewById(R.id.buttonSixid);
        buttonSeven=(Button)findViewById(R.id.buttonSevenid);
        buttonEight=(Button)findViewById(R.id.buttonEightid);
        buttonNine=(Button)findViewById(R.id.buttonNineid);
        buttonDot=(Button)findViewById(R.id.buttonDotid);
        buttonEqangleC=(Button)findViewById(R.id.buttonEqangleCid);
        buttonAngledegree=(Button)findViewById(R.id.buttonAngledegreeid);
        buttonSegnumeric=(Button)findViewById(R.id.buttonSegnumericid);
        buttonAnglenumeric=(Button)findViewById(R.id.buttonAnglenumericid);
        buttonDiv=(Button)findViewById(R.id.buttonDivid);
        buttonInfer=(Button)findViewById(R.id.buttonInferid);
        buttonInferBack=(Button)findViewById(R.id.buttonInferBackid);
        buttonProve=(Button)findViewById(R.id.buttonProveid);
        buttonChooseprob=(Button)findViewById(R.id.buttonChooseprobid);
        buttonSave=(Button) findViewById(R.id.buttonSaveid);
        buttonLoad=(Button)findViewById(R.id.buttonLoadid);
        buttonPurge=(Button)findViewById(R.id.buttonPurgeid);
        buttonIsorecttriangle=(Button)findViewById(R.id.buttonIsorecttriangleid);
        buttonEq3triangle=(Button)findViewById(R.id.buttonEq3triangleid);
        buttonRect30triangle=(Button)findViewById(R.id.buttonRect30triangleid);

        buttonProblem=(Button)findViewById(R.id.buttonProblem);
        buttonHelp=(Button)findViewById(R.id.buttonHelp);
        buttonHistory=(Button)findViewById(R.id.buttonHistory);
        buttonAid=(Button) findViewById(R.id.buttonAidid);

        buttonEqline=(Button) findViewById(R.id.buttonEqlineid);
        buttonEqangle=(Button) findViewById(R.id.buttonEqangleid);
        buttonSquare=(Button) findViewById(R.id.buttonSquareid);
        buttonRect=(Button) findViewById(R.id.buttonRectid);
        buttonParaGram=(Button) findViewById(R.id.buttonParaGramid);
        buttonDiamond=(Button) findViewById(R.id.buttonDiamondid);
        buttonOncircle=(Button) findViewById(R.id.buttonOncircleid);
        buttonCircle=(Button) findViewById(R.id.buttonCircleid);
        buttonEqratio=(Button) findViewById(R.id.buttonEqratioid);

        loginID = (TextView)findViewById(R.id.loginID);


        // One listener handles every keypad button and tells them apart by view id.
        ButtonListner lp=new ButtonListner();
        buttonPrevious.setOnClickListener(lp);
        buttonNext.setOnClickListener(lp);
        buttonDrawProb.setOnClickListener(lp);
        buttonEqual.setOnClickListener(lp);
        buttonAdd.setOnClickListener(lp);
        buttonMinus.setOnClickListener(lp);
        buttonMultiply.setOnClickListener(lp);
        buttonDelete.setOnClickListener(lp);
        buttonPara.setOnClickListener(lp);
        buttonPerp.setOnClickListener(lp);
        buttonSim.setOnClickListener(lp);
        buttonIso.setOnClickListener(lp);
        buttonOK.setOnClickListener(lp);
        buttonClr.setOnClickListener(lp);
        buttonAid.setOnClickListener(lp);

        buttonEqline.setOnClickListener(lp);
        buttonEqangle.setOnClickListener(lp);
        buttonSquare.setOnClickListener(lp);
        buttonRect.setOnClickListener(lp);
        buttonParaGram.setOnClickListener(lp);
        buttonDiamond.setOnClickListener(lp);
        buttonOncircle.setOnClickListener(lp);
        buttonCircle.setOnClickListener(lp);
        buttonEqratio.setOnClickListener(lp);
        buttonZero.setOnClickListener(lp);
        buttonOne.setOnClickListener(lp);
        buttonTwo.setOnClickListener(lp);
        buttonThree.setOnClickListener(lp);
        buttonFour.setOnClickListener(lp);
        buttonFive.setOnClickListener(lp);
        buttonSix.setOnClickListener(lp);
        buttonSeven.setOnClickListener(lp);
        buttonEight.setOnClickListener(lp);
        buttonNine.setOnClickListener(lp);
        buttonDot.setOnClickListener(lp);
        buttonAngledegree.setOnClickListener(lp);
        buttonAnglenumeric.setOnClickListener(lp);
        buttonSegnumeric.setOnClickListener(lp);
        buttonEqangleC.setOnClickListener(lp);
        buttonDiv.setOnClickListener(lp);
        buttonInfer.setOnClickListener(lp);
        buttonInferBack.setOnClickListener(lp);
        buttonProve.setOnClickListener(lp);
        buttonChooseprob.setOnClickListener(lp);
        buttonSave.setOnClickListener(lp);
        buttonLoad.setOnClickListener(lp);
        buttonPurge.setOnClickListener(lp);
        buttonIsorecttriangle.setOnClickListener(lp);
        buttonEq3triangle.setOnClickListener(lp);
        buttonRect30triangle.setOnClickListener(lp);

        // One listener handles all four radios by view id.
        RadioButtonListner rlp=new RadioButtonListner();
        radioQuestion.setOnClickListener(rlp);
        radioAction.setOnClickListener(rlp);
        radioReminder.setOnClickListener(rlp);
        radioIntro.setOnClickListener(rlp);

        checkSimpleMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String str=checkSimpleMode.getText().toString();
                }
            }
        });
        checkBackMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String str=checkSimpleMode.getText().toString();
                }
            }
        });

        // Each key maps to one element kind: triangles for the triangle properties, quads for
        // quadrilaterals, segments for line relations and aid lines, angles for angle properties,
        // and points for circles. A key absent from this map, such as Infer, takes no drawn
        // element.
        ArrayList<String> triTypeElement4 = new ArrayList<>();
        triTypeElement4.add("triangle");
        allowTypePropEle.put("isorecttriangle",triTypeElement4);
        ArrayList<String> triTypeElement5 = new ArrayList<>();
        triTypeElement5.add("triangle");
        allowTypePropEle.put("eq3triangle",triTypeElement5);
        ArrayList<String> triTypeElement6 = new ArrayList<>();
        triTypeElement6.add("triangle");
        allowTypePropEle.put("rect30triangle",triTypeElement6);
        ArrayList<String> quadTypeElement1 = new ArrayList<>();
        quadTypeElement1.add("quad");
        allowTypePropEle.put("square",quadTypeElement1);
        ArrayList<String> quadTypeElement2 = new ArrayList<>();
        quadTypeElement2.add("quad");
        allowTypePropEle.put("rect",quadTypeElement2);
        ArrayList<String> quadTypeElement3 = new ArrayList<>();
        quadTypeElement3.add("quad");
        allowTypePropEle.put("diamond",quadTypeElement3);
        ArrayList<String> quadTypeElement4 = new ArrayList<>();
        quadTypeElement4.add("quad");
        allowTypePropEle.put("parallelogram",quadTypeElement4);
        ArrayList<String> EqlineTypeElement = new ArrayList<>();
        EqlineTypeElement.add("segment");
        allowTypePropEle.put("Eqline",EqlineTypeElement);
        ArrayList<String> angleTypeElement = new ArrayList<>();
        angleTypeElement.add("angle");
        allowTypePropEle.put("Angledegree",angleTypeElement);
        ArrayList<String> segmentTypeElement = new ArrayList<>();
        segmentTypeElement.add("segment");
        allowTypePropEle.put("垂直",segmentTypeElement);
        ArrayList<String> paraTypeElement = new ArrayList<>();
        paraTypeElement.add("segment");
        allowTypePropEle.put("//",paraTypeElement);
        ArrayList<String> angleTypeElement1 = new ArrayList<>();
        angleTypeElement1.add("angle");
        allowTypePropEle.put("Eqangle",angleTypeElement1);
        ArrayList<String> angleTypeElement2 = new ArrayList<>();
        angleTypeElement2.add("angle");
        allowTypePropEle.put("EqangleC",angleTypeElement2);
        ArrayList<String> EqratioTypeElement = new ArrayList<>();
        EqratioTypeElement.add("segment");
        allowTypePropEle.put("Eqratio",EqratioTypeElement);
        ArrayList<String> segmentTypeElement1 = new ArrayList<>();
        segmentTypeElement1.add("segment");
        allowTypePropEle.put("Segnumeric",segmentTypeElement1);
        ArrayList<String> pointTypeElement1 = new ArrayList<>();
        pointTypeElement1.add("point");
        allowTypePropEle.put("Oncircle",pointTypeElement1);
        ArrayList<String> pointTypeElement2 = new ArrayList<>();
        pointTypeElement2.add("point");
        allowTypePropEle.put("Circle",pointTypeElement2);
        ArrayList<String> triTypeElement = new ArrayList<>();
        triTypeElement.add("triangle");
        allowTypePropEle.put("全等",triTypeElement);
        ArrayList<String> triTypeElement1 = new ArrayList<>();
        triTypeElement1.add("triangle");
        allowTypePropEle.put("相似",triTypeElement1);
        ArrayList<String> angleTypeElement3 = new ArrayList<>();
        angleTypeElement3.add("angle");
        allowTypePropEle.put("Anglenumeric",angleTypeElement3);
        ArrayList<String> segTypeElement = new ArrayList<>();
        segTypeElement.add("segment");
        allowTypePropEle.put("seglength",segTypeElement);
        ArrayList<String> quadTypeElement5 = new ArrayList<>();
        quadTypeElement5.add("quad");
        allowTypePropEle.put("quadlat",quadTypeElement5);
        ArrayList<String> quadTypeElement6 = new ArrayList<>();
        quadTypeElement6.add("quad");
        allowTypePropEle.put("trape",quadTypeElement6);

        ArrayList<String> segmentTypeElement0 = new ArrayList<>();
        segmentTypeElement0.add("segment");
        allowTypePropEle.put("Aid",segmentTypeElement0);

        //读取prop推理中涉及的所有规则名称
        String ruleStr= readStrFromAssetsUTF("rule_list.txt");
        System.out.println("ruleStr:   "+ruleStr);

        // Each line of rule_list.txt is read as short name, comma, display name, with spaces
        // trimmed. Every line needs a comma, because the second field is read without a check.
        String ruleLines[] = ruleStr.split("\n");
        for (int i=0;i<ruleLines.length;i++){
            String ruleStr0[] = ruleLines[i].split(",");
            String ruleShortName = ruleStr0[0].trim();
            String ruleName = ruleStr0[1].trim();
            ruleNameDict.put(ruleShortName,ruleName);
        }
        // Added after the file is read, so it replaces any file entry with the same short name.
        ruleNameDict.put("eq3triangle2degree60","等边三角形内角60");
        System.out.println("ruleNameDict:   "+ ruleNameDict.size() );


        System.out.println("load problem");
        // Guide images are listed before the problems load; the polling loop indexes them by
        // problem number.
        loadGuideImgList();

        // Every slot gets a Problem first. A number whose assets are missing still has a non-null
        // entry that the navigation code can test with isEmpty.
        for(int indP=0;indP< countProblem;indP++){
            probAll[indP] = new Problem(indP+1);
            flagGuided[indP]=false;
        }

        // Each problem is parsed into the static fields and then copied into its own Problem.
        // indProblem serves as the problem number here, so it ends at countProblem, and onCreate
        // resets it to 1 after the loop.
        for(int indP=0;indP< countProblem;indP++) {
            indProblem = indP+1;
            Problem problem = new Problem(indProblem);
            //加载对应数据
            String fold =  "prob"+ indProblemHash.get(indProblem) +"_";

            System.out.println("fold:   "+fold );

            String pointStr = "point_list_str.txt";
            String strFileName = fold+pointStr;

            System.out.println("strFileName:   "+strFileName );

            // A missing or unreadable asset comes back as an empty string. An empty point list
            // therefore marks the problem as absent, and none of its other files are read.
            String readtxt = readStrFromAssets(strFileName);

            if(!readtxt.equals("")) {
                problem.isEmpty = false;
                System.out.println("readpointtxt:   "+readtxt );
                strPass2View = readtxt;
                strFileName = fold+"seg_list_str.txt";
                String readsegtxt = readStrFromAssets(strFileName);
                System.out.println("readsegtxt:   "+readsegtxt );

                //读性质的类型词典
                strFileName = fold+"type_props_dict_str.txt";
                String propTypeStr = readStrFromAssets(strFileName);
                System.out.println("propTypeStr:   "+propTypeStr );

                //读每条性质在题目中的名称词典，读成Map
                strFileName = fold+"all_props_dict_str.txt";
                String propDictStr = readStrFromAssets(strFileName);
                String proplistdict[] = propDictStr.split("\n");
                System.out.println("propDictStr: "+ proplistdict.length +","+indProblem);
                // propsDict and propList are both parsed from all_props_dict_str.txt: the first is
                // keyed by index, the second keeps list order.
                propsDict = ParseStr.parsePropsDict(propDictStr);
                problem.propsDict = propsDict;

                strFileName = fold+"description_str.txt";
                description = readStrFromAssets(strFileName);
                byte bytes[] = description.getBytes();
                problem.description = description;

                //点共线词典
                strFileName = fold+"pointonline_str.txt";
                String pointonline = readStrFromAssets(strFileName);

                strFileName = fold+"aid_str.txt";
                String aidStr = readStrFromAssets(strFileName);

                //generate type list, dict
                propTypeDict = new HashMap<>();
                // Each problem gets a fresh map so the stored Problems do not share one. The value
                // is the position as a string, so the first type maps to "0".
                propTypeList = ParseStr.parsePropType(propTypeStr);
                for(int i =0; i<propTypeList.size();i++){
                    propTypeDict.put(propTypeList.get(i),i+"");
                }
                problem.propTypeDict = propTypeDict;
                problem.propTypeList = propTypeList;

                segCannonDict = ParseStr.parsepointonline(pointonline);
                lineDict = ParseStr.parsepointonlineStr(pointonline);
                problem.segCannonDict = segCannonDict;
                problem.lineDict = lineDict;


                // Both aid maps start with every name at 0, meaning not yet found.
                pointAidList = ParseStr.parsepointAid(aidStr);
                pointAidDict = new HashMap<>();
                for(int i=0;i<pointAidList.length;i++){
                    pointAidDict.put(pointAidList[i],0);
                }
                problem.pointAidList=pointAidList;
                problem.pointAidDict=pointAidDict;

                lineAidList = ParseStr.parselineAid(aidStr);
                lineAidDict = new HashMap<>();
                for(int i=0;i<lineAidList.length;i++){
                    lineAidDict.put(lineAidList[i],0);
                }
                problem.lineAidList=lineAidList;
                problem.lineAidDict=lineAidDict;

                propList = ParseStr.parsePropDict(propDictStr);
                problem.propList = propList;

                AngleDict = new HashMap<>();
                SegDict = new HashMap<>();
                propDict = new HashMap<>();
                // A line at position i maps to i in propDict. An angle or segment named in the
                // line is also recorded with its degree or length.
                for(int i =0; i<propList.size(); i++){
                    propDict.put(propList.get(i),i);
                    ParseStr.Angle angle = ParseStr.parseAngleFromPropDict(propList.get(i));
                    if(!angle.name.equals("")){
                        AngleDict.put(angle.name,angle.degree);
                    }
                    ParseStr.Seg segment = ParseStr.parseSegFromPropDict(propList.get(i));
                    if(!segment.name.equals("")){
                        SegDict.put(segment.name, segment.length);
                    }
                }
                problem.propDict=propDict;
                problem.AngleDict=AngleDict;
                problem.SegDict=SegDict;

                //推理的结论映射表
                strFileName = fold+ "all_inference_dict_str.txt";
                String inferStr = readStrFromAssets(strFileName);

                // The raw inference text is parsed three ways: as given, expanded, and inverted by
                // conclusion index.
                all_inference_dict = ParseStr.parseall_inference_dict(inferStr);
                all_inference_dict_expand = ParseStr.expand_all_inference_dict(all_inference_dict);
                all_inference_dict_inverse = ParseStr.parseall_inference_dict_inverse(inferStr);

                problem.all_inference_dict=all_inference_dict;
                problem.all_inference_dict_expand=all_inference_dict_expand;
                problem.all_inference_dict_inverse=all_inference_dict_inverse;


                //加载规则列表
                strFileName = fold+ "rules_dict_str.txt";
                String rulesDictStr = readStrFromAssets(strFileName);

                rulesDict = ParseStr.parseRulesDict(rulesDictStr);
                problem.rulesDict=rulesDict;

                //加载证明过程
                strFileName = fold+ "proofs_str.txt";
                String proofsFileStr = readStrFromAssets(strFileName);
                proofs = ParseStr.parseProofs(proofsFileStr);
                problem.proofs=proofs;
                problem.proofs_formal=proofs_formal;

                conclusionInd = new HashMap<>();
                conclusionList = new ArrayList<>();

                proofInferList = new ArrayList<>();

                // Conclusions are numbered from 1 in order of first appearance. A conclusion
                // reached by several steps keeps its first number and its first step in
                // proofInferList.
                int indC = 1;

                for(int i=0;i<proofs_formal.size();i++)
                {
                    for(int j=0;j<proofs_formal.get(i).size();j++)
                    {
                        GeoInfer.Infer infer = proofs_formal.get(i).get(j);
                        String conclusion = infer.conclusion.showForm.trim();
                        if(!conclusionInd.containsKey(conclusion)){
                            conclusionInd.put(conclusion,indC);
                            indC++;
                            conclusionList.add(conclusion);
                            proofInferList.add(infer);
                        }
                    }
                }

                // Each step adds a line "number: conclusion  (根据rule, 因为条件: premise numbers)".
                // Only premises that are themselves numbered conclusions are cited.
                proofStr = "证明：\n";

                for(int i=0;i<proofs_formal.size();i++)
                {
                    for(int j=0;j<proofs_formal.get(i).size();j++)
                    {
                        GeoInfer.Infer infer = proofs_formal.get(i).get(j);
                        String conclusionStr = infer.conclusion.showForm.trim();
                        proofStr=proofStr+conclusionInd.get(conclusionStr)+": "+conclusionStr;
                        String ruleShortName=infer.rule.trim();
                        String rule = ruleShortName;
                        // A rule short name missing from ruleNameDict is printed as it stands.
                        if(ruleNameDict.containsKey(infer.rule.trim())) {
                            rule = ruleNameDict.get(infer.rule.trim());
                        }
                        proofStr+="  (根据"+rule+", 因为条件: ";

                        for(int k=0;k<infer.premiseList.size();k++){
                            GeoInfer.Prop prop = infer.premiseList.get(k);
                            String premiseS = prop.showForm.trim();

                            if(conclusionInd.containsKey(premiseS)){
                                proofStr+=conclusionInd.get(premiseS)+",";
                            }
                        }
                        //无前置条件时去掉", 因为条件: "
                        if(infer.premiseList.size()==0){
                            proofStr = proofStr.substring(0,proofStr.length()-8)+")\n";
                        }else{
                            // Drops the comma after the last premise number, so premises 2 and 3
                            // give "因为条件: 2,3)". When no premise has a number, the dropped
                            // character is the space after the colon.
                            proofStr=proofStr.substring(0,proofStr.length()-1);
                            proofStr+=")\n";
                        }
                    }
                }

                proofStr+="得证！";
                if(indProblem==59) System.out.println(indProblem+" proofStr: "+proofStr);
                problem.proofStr=proofStr;
                problem.conclusionInd=conclusionInd;
                problem.conclusionList=conclusionList;
                problem.proofInferList=proofInferList;

                //加载求证命题
                strFileName = fold+ "solved_props_str.txt";
                String solvedPropsStr = readStrFromAssets(strFileName);
                solvedProps = ParseStr.parseSolvedProps(solvedPropsStr);
                problem.solvedProps = solvedProps;

                // All final goals start unfound and unproved.
                sizeAllSolvedProp = solvedProps.size();
                sizeNeedFoundProp = sizeAllSolvedProp;
                sizeNeedProveProp = sizeAllSolvedProp;
                sizeFoundSolvedProp = 0;
                sizeProvedSolvedProp = 0;
                problem.sizeAllSolvedProp=sizeAllSolvedProp;
                problem.sizeNeedFoundProp=sizeNeedFoundProp;
                problem.sizeNeedProveProp=sizeNeedProveProp;

                // The goal section is rebuilt from its heading, or the goals of every problem
                // loaded so far would pile up in it.
                solvedProblemPropsStr=solvedProblemPropsStr0;

                for(int i=0;i<solvedProps.size();i++){
                    solvedProblemPropsStr+="\n"+(i+1)+": "+solvedProps.get(i).showForm;
                }
                historyString = historyString0+"\n"+givenPropsStr+"\n\n"+provedPropsStr+"\n\n"
                        +provednotPropsStr +"\n\n"+inferBackListStr+"\n\n"+solvedProblemPropsStr;

                //加载已知命题
                strFileName = fold+ "given_props_str.txt";
                String givenPropsFileStr = readStrFromAssets(strFileName);
                // Givens are flagged as aids by their text: a given whose rightForm contains any
                // aid point name gets 1, others get 0. Example: with aid point G, a given that
                // mentions G stays hidden until aidFound.
                givenProps = ParseStr.parseGivenProps(givenPropsFileStr);
                sizeGivenProp = givenProps.size();
                givenPropsisAid = new ArrayList<>();
                for(int j=0;j< givenProps.size();j++){
                    String givenPropRightForm = givenProps.get(j).rightForm;
                    boolean containAidPoint = false;

                    System.out.println("pointAidList.length: "+pointAidList.length);
                    for(int i=0;i<pointAidList.length;i++){ //包含在给出的奇点里
                        if(givenPropRightForm.contains(pointAidList[i])) {
                            containAidPoint = true;
                        }

                        System.out.println("containAidPoint: "+givenPropRightForm+"; "+i+"; "
                                +pointAidList[i]+"; "+containAidPoint);
                    }

                    System.out.println("containAidPoint: "+containAidPoint);

                    if (containAidPoint){
                        givenPropsisAid.add(1);
                    } else {
                        givenPropsisAid.add(0);
                    }
                    System.out.println("givenProps:   "+givenProps.get(j).rightForm+";"+ givenPropsisAid.get(j));

                }

                // The given section is rebuilt from its heading for this problem. Aid givens show
                // only their number unless aidFound is already true.
                givenPropsStr = givenPropsStr0;
                for(int j=0;j< givenProps.size();j++){
                    if(givenPropsisAid.get(j)+0!=0&&!aidFound){ //是辅助线而且没有完成
                        givenPropsStr+="\n"+(j+1)+": "+"";
                    } else{
                        givenPropsStr+="\n"+(j+1)+": "+givenProps.get(j).showForm;
                    }

                }

                historyString = historyString0+"\n"+givenPropsStr+"\n\n"+provedPropsStr+"\n\n"
                        +provednotPropsStr +"\n\n"+inferBackListStr+"\n\n"+solvedProblemPropsStr;

                problem.givenProps=givenProps;
                problem.givenPropsisAid = givenPropsisAid;
                problem.sizeGivenProp=sizeGivenProp;

                // Coordinates are truncated to int and keyed by the first character of the point
                // name.
                pointxCoor= new HashMap<>();
                pointyCoor= new HashMap<>();

                List<ParseStr.Point> points = ParseStr.parsePoint(readtxt);
                for(int i=0;i<points.size();i++){
                    ParseStr.Point point = points.get(i);
                    pointxCoor.put(point.name.charAt(0),(int)point.x);
                    pointyCoor.put(point.name.charAt(0),(int)point.y);
                }
                problem.pointxCoor=pointxCoor;
                problem.pointyCoor=pointyCoor;

                // Segments are stored with a parallel T or F marker for aid segments.
                segs = new ArrayList<>();
                segsIsAid = new ArrayList<>();

                List<ParseStr.Seg> segments = ParseStr.parseSeg(readsegtxt);
                for(int i=0;i<segments.size();i++){
                    ParseStr.Seg segment = segments.get(i);
                    segs.add(segment.name);
                    if (segment.aid){
                        segsIsAid.add("T");
                    } else{
                        segsIsAid.add("F");
                    }
                }
                problem.segs=segs;
                problem.segsIsAid=segsIsAid;

                // A loaded problem replaces the empty Problem created before this loop.
                probAll[indP] = problem;
            } else {
                System.out.println("problem empty:  "+strFileName);
            }
        }

        //每100ms检查题目切换、保存当前题目编号并弹出教学页面
        final Handler handler=new Handler();
        // The loop body runs once right away and then re-posts itself every 100 ms. The handler
        // belongs to the main thread, so the body can touch views directly.
        new Runnable() {
            @Override
            public void run() {
                // The loop ends with its activity; a new onCreate starts its own.
                if (isDestroyed()) return;

                if(flagFinishOncreate&&flagAgreePrivacy) { //oncreate不执行setbutton会出问题
                    // Any code that changes indProblem gets its buttons set within about 100 ms,
                    // because this check sees the difference from currentIndProblem.
                    if (currentIndProblem != indProblem) { //改变题目
                        currentIndProblem = indProblem;
                        setButtons();
                    }
                    // Every tenth tick saves the current problem number so the next start can
                    // reopen it. The first tick has count 0, which already passes this test.
                    if(countHandlerRun%10==0){
                        String dataText = currentIndProblem+"";
                        try {
                            FileOutputStream fileOutputStream =openFileOutput("currentIndProblem" ,MODE_PRIVATE);
                            fileOutputStream.write(dataText.getBytes());
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                        String readStr = readFromFile("currentIndProblem");
                    }
                }


                // The next-problem key is re-enabled on every tick while the problem is solved,
                // even after setButtons has disabled it.
                if (problemSolved) {
                    setButtonsAfterSolved();

                }
                if(mainActive){
                    // No guide screen opens until the app has moved past its first start.
                    if (flagStartAPP) {
                    } else {
                        if (!flagGuided[indProblem - 1]) { //某题从来没有被教学

                            Intent intent = new Intent(MainActivity.this, MainActivity5_guide.class);

                            // Problem 1 runs a four-stage guide: entering the problem, describing
                            // a property once the problem is entered, inferring once one goal is
                            // unproved, and moving on once solved. Each stage sets its flag before
                            // launching, so it is shown once.
                            if (indProblem == 1) {
                                if (!flagGuideShowEnterProblem) {
                                    flagGuideShowEnterProblem = true;
                                    setButtons();
                                    startActivity(intent);
                                } else if (flagGuideShowEnterProblem && flagEnterProblem && !flagGuideShowDescribe) { //enter first problem
                                    flagGuideShowDescribe = true;
                                    setButtons();
                                    startActivity(intent);
                                } else if (flagGuideShowDescribe && provednotProps.size() == 1 && !flagEnterGuideShowInfer) { //show necessary props
                                    flagGuideShowInfer = true;
                                    setButtons();
                                    startActivity(intent);
                                } else if (flagGuideShowInfer && problemSolved && !flagEnterGuideShowNextProb) { //problem solved
                                    flagGuideShowNextProb = true;
                                    setButtons();
                                    startActivity(intent);
                                }
                            } else {
                                // Other problems open their guide when they have images.
                                if (guideImgList.get(indProblem - 1).size() > 0) {
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
                // The next tick is scheduled here, and countHandlerRun advances after it.
                handler.postDelayed(this, 100);
                countHandlerRun++;
            }
        }.run();

        //从内存中读取当前编号
        indProblem = 1;
        // The loading loop left indProblem at countProblem, so it is set back to 1 just before
        // this. readFromFile returns an empty string when nothing has been saved.
        String readStr = readFromFile("currentIndProblem"); //读取之前保存的题目编号
        // A saved number other than 1 ends the first-start state and reopens that problem. A saved
        // 1 leaves flagStartAPP as it was.
        if(!"".equals(readStr)&&readStr!=null)if(NumericInfer.isNumeric(readStr)) {
            indProblem = Integer.parseInt(readStr);
            currentIndProblem = indProblem;
            if(indProblem != 1){
                flagStartAPP=false;
                chooseProb(indProblem);//继续上一次保存的题目
            }
        }


        System.out.println("currentIndProblem load: " + readStr);

        //显示题目选择和难度
        flagFinishOncreate = true;
        // Sets the keys for the restored or default problem at once, without waiting for the first
        // tick that sees the change.
        setButtons();

        System.out.println("flagFinishOncreate oncreate: " + flagFinishOncreate);

        // On a first start, problem 1 is loaded and the short introduction is shown.
        if(flagStartAPP) {
            chooseProb(1);
            Intent intent = new Intent(MainActivity.this, MainActivity2_problem.class);
            intent.putExtra("str", introStringShort);
            startActivity(intent);
        }

        //提示隐私条款
        if(!flagAgreePrivacy) {
            // Opened while consent is missing; the polling loop stays idle until flagAgreePrivacy
            // is set.
            Intent intent = new Intent(MainActivity.this, MainActivity6_readprivacy.class);
            intent.putExtra("str", "");
            startActivity(intent);
            }
        }
    /**
     * Reads an asset as GBK text. Returns an empty string and logs a warning when the file is
     * missing or unreadable. Problem files are read this way.
     */
    public String readStrFromAssets(String name) {
        String strurls = readStrFromAssetsCode(name);
        if ("".equals(strurls)) System.out.println("WARNING:    " + name + "is empty");
        return strurls;
    }
    /**
     * Same as readStrFromAssets, but the text is decoded as UTF-8; rule_list.txt is read this way.
     */
    public String readStrFromAssetsUTF(String name) {
        String strurls = readStrFromAssetsCodeUTF(name);
        if ("".equals(strurls)) System.out.println("WARNING:    " + name + "is empty");
        return strurls;
    }

    /**
     * Reads an asset line by line and joins the trimmed lines with nothing between them, so " a \n
     * b " becomes "ab". Returns an empty string on failure.
     */
    public String readStrFromAssetsRaw(String name) {
        String strurls = "";
        try (InputStream in = getAssets().open(name)) {
            strurls = getString(in);
            String[] strs = strurls.split("\n");
            strurls = "";
            for (int i = 0; i < strs.length; i++) {
                strurls += strs[i].trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strurls;
    } //get from rawstring

    /**
     * Reads as many bytes as available() reports in a single read and decodes them as GBK. Any
     * IOException, including a missing asset, gives an empty string.
     */
    public String readStrFromAssetsCode(String name) {
        InputStream inputStream = null;
        String strurls = "";
        try {
            inputStream = getAssets().open(name);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
             String encode = "GBK";
             strurls = new String(buffer, encode);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strurls;
    }
    public String readStrFromAssetsCodeUTF(String name) {
        InputStream inputStream = null;
        String strurls = "";
        try {
            inputStream = getAssets().open(name);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            String encode = "UTF-8";
            strurls = new String(buffer, encode);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strurls;
    }

    /**
     * Reads UTF-8 lines and appends "\n" after each one, the last included.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8"); //UTF-8
        } catch (UnsupportedEncodingException e1) { e1.printStackTrace(); }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try { while ((line = reader.readLine()) != null) { sb.append(line); sb.append("\n"); } }
        catch(IOException e) { e.printStackTrace(); } return sb.toString(); }
    /**
     * Reads point_list_str.txt from the asset root with the platform default charset; returns null
     * when the file cannot be opened.
     */
    public static String readPointListStr(Context context){ //读取point_list_str.txt中存的点集坐标列表
        String text=null;
        InputStream in = null;
        try{
            in=context.getResources().getAssets().open("point_list_str.txt");
            byte[] buf=new byte[in.available()];

            in.read(buf);
            text=new String(buf);


        }catch (IOException e){
             e.printStackTrace();
        }
        finally {
            try { if (in != null) in.close();
            }catch (IOException e){ e.printStackTrace(); }
        }
        return text;
    }


    /**
     * Opens the problem screen with the current problem text.
     */
    public void startActivity2_problem(View view) {
        Intent intent = new Intent(this, MainActivity2_problem.class);
        intent.putExtra("str",description);
        startActivity(intent);
    }
    public void startActivity5_guide(View view) {
        Intent intent = new Intent(this, MainActivity5_guide.class);
        startActivity(intent);
    }


    /**
     * Sends the history to the history screen. Once the problem is solved, the congratulation and
     * the reference proof come first.
     */
    public void startActivity3_history(View view) {
        Intent intent = new Intent(this, MainActivity3_history.class);
        String strexplain="恭喜，问题得证！\n\n我的问题证明如下：\n"+proofStr+"\n\n";
        if (problemSolved)intent.putExtra("str",strexplain+"你的推导历史：\n"+historyString);
        else intent.putExtra("str",historyString);
        startActivity(intent);
    }//显示history
    public void startActivity4_help(View view) {
        // The help screen shows whatever arrives in the "help" extra.
        Intent intent = new Intent(this, MainActivity4_help.class);
        intent.putExtra("help",helpStr); startActivity(intent);
    }


    /**
     * Picks a how-to text from the entry's first token. An empty entry or an unknown token gives
     * defaultText.
     */
    private String propExplain(ArrayList<String> propList){
        String res="",propType="None";
        if (propList.size()>0)propType=propList.get(0);
        System.out.println("propType in propExplain: "+propType);
        switch(propType){
            case("Angledegree"):res="角相等描述: 画一个角，输入角度（比如90）点OK。";break;
            case("isorecttriangle"):res="等腰直角三角形描述: 画三角形，点OK。";break;
            case("rect30triangle"):res="30度直角三角形描述: 画三角形，点OK。";break;
            case("//"):res="平行描述: 画两条线段，点OK。";break;
            case("Aid"):res="辅助线描述: 画一条线段，找到变蓝，点OK。";break;
            case("全等"):res="三角形全等描述: 画两个三角形，，点OK。";break;
            case("垂直"):res="垂直描述: 画两条线段，点OK。";break;
            case("相似"):res="三角形相似描述: 画两个三角形，点OK。";break;
            case("rect"):res="矩形描述: 画四边形，点OK。";break;
            case("Segnumeric"):res="线等式描述: 画线段 和 输入相应的运算符号（例如AB-BC*2，不用输 =0），点OK。";break;
            case("Anglenumeric"):res="角等式描述: 画角 和 输入相应的运算符号（例如ABC+BAC*2-180，不用输 =0），点OK。";break;
            case("Circle"):res="共圆描述: 敬请期待。" ;break;

            case("EqangleC"):res="角互补描述: 画两个角，点OK。" ;break;
            case("Eqangle"):res="角相等描述: 画两个角，点OK。" ;break;
            case("eq3triangle"):res="等边三角形描述: 画三角形，点OK。" ;break;
            case("Oncircle"):res="圆描述: 敬请期待。" ;break;
            case("square"):res="正方形描述: 画四边形，点OK。" ;break;
            case("Eqline"):res="线相等描述: 画两条线段，点OK。" ;break;
            case("parallelogram"):res="平行四边形描述: 画四边形，点OK。" ;break;
            case("Eqratio"):res="线段等比描述: 画四条线段，点OK。" ;break;
            case("diamond"):res="菱形描述: 画四边形，点OK。" ;break;
            case("Infer"):res="推导描述: 输入历史页面中性质的相应序号 和 ->键（例如1+3+6->1），点OK。" ;break;
            case("InferBack"):res="倒推描述: 输入历史页面中性质的相应序号 和 ->键（例如X1+X3+6->1），点OK。x表示性质为要证明的性质之一，不是已知或已证性质。" ;break;
            case("chooseprob"):res="选择问题描述: 输入问题数字序号，点OK。" ;break;
            case("saveprob"):res="储存问题当前推导。不用点OK。" ;break;
            case("loadprob"):res="载入问题储存的推导。不用点OK。" ;break;
            case("purgesave"):res="清除问题储存的推导。不用点OK。" ;break;
            default:res=defaultText;
                break;
        }
        return res;
    }

	/**
	 * Makes problem ind (1-based) current by copying its stored data into the static fields; an
	 * empty problem returns false and changes nothing. Progress lists start empty and every
	 * history string is rebuilt. ind must lie within 1..countProblem, since it indexes probAll
	 * directly. The caller sets indProblem; this method does not.
	 */
	private boolean chooseProb(int ind) {
		Problem tmpProb = probAll[ind - 1];
		
		if (tmpProb.isEmpty) {
			System.out.println("problem is empty: "+indProblem);
			return false;
		}
		
		propTypeDict = tmpProb.propTypeDict;
		propTypeList = tmpProb.propTypeList;
		segCannonDict = tmpProb.segCannonDict;
		lineDict = tmpProb.lineDict;
		pointAidList = tmpProb.pointAidList;
		pointAidDict = tmpProb.pointAidDict;
		lineAidList = tmpProb.lineAidList;
		lineAidDict = tmpProb.lineAidDict;
		propList = tmpProb.propList;
		propDict = tmpProb.propDict;
		rulesDict = tmpProb.rulesDict;
		proofs = tmpProb.proofs;
		proofs_formal = tmpProb.proofs_formal;
		propsDict = tmpProb.propsDict;
		proofStr = tmpProb.proofStr;
		conclusionInd = tmpProb.conclusionInd;
		conclusionList = tmpProb.conclusionList;
		proofInferList = tmpProb.proofInferList;
		AngleDict = tmpProb.AngleDict;
		SegDict = tmpProb.SegDict;
		all_inference_dict = tmpProb.all_inference_dict;
		all_inference_dict_expand = tmpProb.all_inference_dict_expand;
		all_inference_dict_inverse = tmpProb.all_inference_dict_inverse;
		sizeAllSolvedProp = tmpProb.sizeAllSolvedProp;
		sizeNeedFoundProp = tmpProb.sizeNeedFoundProp;
		sizeNeedProveProp = tmpProb.sizeNeedProveProp;
		givenProps = tmpProb.givenProps;
		givenPropsisAid = tmpProb.givenPropsisAid;
		sizeGivenProp = tmpProb.sizeGivenProp;
		pointxCoor = tmpProb.pointxCoor;
		pointyCoor = tmpProb.pointyCoor;
		segs = tmpProb.segs;
		segsIsAid = tmpProb.segsIsAid;
		solvedProps = tmpProb.solvedProps;
		description = tmpProb.description;
		// Aid progress restarts each time a problem is chosen.
		aidFound = false;
		problemSolved = tmpProb.problemSolved;


		// Every aid line is marked not found again.
		Iterator<Entry<String, Integer>> iterator2 = lineAidDict.entrySet().iterator();
		while(iterator2.hasNext()){
		Entry<String,Integer> entry2 = iterator2.next();
		String key = entry2.getKey();
		lineAidDict.put(key, 0);
		}
		
		// build the history strings
		givenPropsStr = givenPropsStr0;
		for(int i = 0;i < givenProps.size(); i++) {
			if(givenPropsisAid.get(i)+0 != 0 && !aidFound) {
				givenPropsStr += "\n" + (i+1) + ": ";
			}else {
				givenPropsStr += "\n" + (i+1) + ": " + givenProps.get(i).showForm;
			}
		}
		provedPropsStr = provedPropsStr0;
		// The proved and unproved lists start empty, so their sections hold only the headings.
		provedProps = new ArrayList<>();
		for(int i = 0;i < provedProps.size(); i++) 
			provedPropsStr += "\n"+(givenProps.size()+i+1)+": "+provedProps.get(i).showForm;
		
		provednotPropsStr = provednotPropsStr0;
		provednotProps = new ArrayList<>();
		for(int i = 0;i < provednotProps.size(); i++) {
			provednotPropsStr += "\n"+(i+1)+": "+provednotProps.get(i).showForm;
		}
		solvedProblemPropsStr = solvedProblemPropsStr0;
		for(int i = 0;i < solvedProps.size(); i++) {
			solvedProblemPropsStr += "\n"+(i+1)+": "+solvedProps.get(i).showForm;
		}

		historyString = historyString0 + "\n" + givenPropsStr + "\n\n" +
				provedPropsStr + "\n\n" +provednotPropsStr + "\n\n"+inferBackListStr+"\n\n"+solvedProblemPropsStr;
		
		// The short digest lists givens and proved properties together, then unproved goals,
		// stored back inferences and final goals.
		String addStorePropsStr;
		String proofStr1 = "已知和已证：";
		for(int i = 0;i < givenProps.size(); i++) {
			if(givenPropsisAid.get(i)+0 != 0 && !aidFound) {
				proofStr1 += "\n"+(i+1)+": ";
			}else {
				proofStr1 += "\n"+(i+1)+": "+givenProps.get(i).showForm;
			}

		}
		addStorePropsStr = "";
		for(int i = 0;i < provedProps.size(); i++) 
			addStorePropsStr += "\n"+(givenProps.size()+i+1)+": "+provedProps.get(i).showForm;
		
		String proofStr2 = provednotPropsStr0;
		for(int i = 0;i < provednotProps.size(); i++) {
			proofStr2 += "\n"+(i+1)+": "+provednotProps.get(i).showForm;
		}
		String proofStr3 = "已逆向推导：";
		for(int i = 0;i < inferBackList.size(); i++) {
			proofStr3 += "\n"+(i+1)+": "+inferBackList.get(i).inferProp.showForm;
		}
		String proofStr4 = solvedProblemPropsStr0;
		for(int i = 0;i < solvedProps.size(); i++) {
			proofStr4 += "\n"+(i+1)+": "+solvedProps.get(i).showForm;
		}

		historyStringShort = "--推导历史简要：--\n"+proofStr1+addStorePropsStr+"\n\n\n"+proofStr2+"\n"+proofStr3+"\n"+proofStr4;
		historyStringShortUnproved = proofStr2+"\n"+proofStr3+"\n"+proofStr4;
		myCustomSimpleView.invalidate();		
		
		Intent intent = new Intent(MainActivity.this, MainActivity2_problem.class);
		System.out.println("flagStartAPP: "+flagStartAPP);
		// The problem screen opens only after the first start and not for problem 1. The guide is
		// paused while that screen shows.
		if(flagStartAPP == false && indProblem != 1) {
			mainActive = false;
			intent.putExtra("str", description);
			startActivity(intent);	
		}
		return true;
	}

	/**
	 * Fills newList with the file's lines, each ending in "\n", and returns strFilePath unchanged.
	 * A directory or an unreadable file is only logged.
	 */
	private String ReadTxtFile(String strFilePath) {
		newList = new ArrayList<String>();

		// 打开文件
		File file = new File(strFilePath);
		// 如果path是传递过来的参数，可以做一个非目录的判断
		if (file.isDirectory()) {
			Log.d("TestFile", "The File doesn't not exist.");
		} else {
			try {
				InputStream instream = new FileInputStream(file);
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line;
				// 分行读取
				while ((line = buffreader.readLine()) != null) {
					line += "\n";
					newList.add(line);
				}
				instream.close();
			} catch (FileNotFoundException e) {
				Log.d("TestFile", "The File doesn't not exist.");
			} catch (IOException e) {
				Log.d("TestFile", e.getMessage());
			}
		}
		return strFilePath;
	}
	/**
	 * Guesses which properties a simple-mode token list could state, and returns those whose built
	 * Prop has the right form. The first token sets eleTyleSimpleMode and the tokens are echoed
	 * into textPropView. The counts of each token kind choose the candidate types, and each
	 * candidate is built as [type, tokens..., OK]. An empty list returns an empty result at once.
	 */
	public static ArrayList<GeoInfer.Prop> analyzeinferElementsSimpleMode(ArrayList<String> elements) {
		ArrayList<String> propType = new ArrayList<String>();
		GeoInfer geoinfer = new GeoInfer();
		ArrayList<GeoInfer.Prop> inferElements = new ArrayList<GeoInfer.Prop>();
		ArrayList<String> strList = new ArrayList<String>();
		GeoInfer.Prop prop;
		if(elements.size() > 0) {
			String ele0 = elements.get(0);
			// segment and triangle are tested before angle, because triangle tokens also contain
			// angle.
			if(ele0.contains("segment"))
				eleTyleSimpleMode = "segment";
			else if(ele0.contains("triangle"))
				eleTyleSimpleMode = "triangle";
			else if(ele0.contains("angle"))
				eleTyleSimpleMode = "angle";
			else if(ele0.contains("quad"))
				eleTyleSimpleMode = "quad";
			else if(numSet.contains(ele0))
				eleTyleSimpleMode = "num";
			else if(ele0.equals("*"))
				eleTyleSimpleMode = "*";
		}else {
			return inferElements;
		}

		
		String textPropStr = "";
		// Tokens are echoed with display names and element prefixes stripped, two spaces apart.
		for(int i = 0;i < elements.size(); i++) {
			String ele = elements.get(i).trim();
			strList.add(ele) ;
			textPropStr += simplifyInputStr(ele)+"  ";
			System.out.println(i+": "+ele);
		}
		if(textPropStr.length() >= 2)
			textPropStr = textPropStr.substring(0, textPropStr.length()-2);
		
		textPropView.setText(textPropStr);
		System.out.println("start analyzeinferElementsSimpleMode: " + elements.size()+";"+textPropStr);


		//to obtain propType
		int countInferBack = 0;
		int countInfer = 0;
		int countRorL = 0;
		int countTriangle = 0;
		int countCirc = 0;
		int countNum = 0;
		int countSign = 0;
		int countAngle = 0;
		int countLen = 0;
		for(int i = 0;i < elements.size(); i++) {
			String ele = elements.get(i);
			// Each token counts under at most one kind, tested in the same order as the mode
			// choice; the arrow counts under none.
			if(ele.contains("segment"))
				countLen ++;
			else if(ele.contains("triangle"))
				countTriangle ++;
			else if(ele.contains("angle"))
				countAngle ++;
			else if(ele.contains("quad"))
				countCirc ++;
			else if(numSet.contains(ele))
				countNum ++;
			else if(signSet.contains(ele))
				countSign ++;
			
			// A * anywhere in the list marks the entry as a back inference.
			if(ele.equals("*")) {
				countInferBack = 1;
			}
			// An inference needs a number at the end and a number or * at the start, with the
			// arrow just before the final number. For 1 + 2 -> 3, the token before 3 is the arrow
			// and the one before that is 2, so it counts. Multi-digit goals work by stepping back
			// over digits: for 1 -> 1 2 the walk passes the 1 and lands on the arrow.
			if(ele.equals("->")) {
				countRorL = elements.size();
				// "+" and "-" are not analyzed here
				if(countRorL >= 3) {
					String rhs1 = elements.get(0);
					String rhs2 = elements.get(countRorL-1);
					String sign = elements.get(countRorL-2);
					String lhs = elements.get(countRorL-3);
					if( (numSet.contains(rhs1) || rhs1.equals("*") ) && numSet.contains(rhs2)) {
						int countNumReverse = 0;
						while(numSet.contains(sign) && countRorL-2-countNumReverse > 0){
							countNumReverse += 1;
							sign = elements.get(countRorL-2-countNumReverse);
						}
						lhs = elements.get(countRorL-3-countNumReverse);
						
						if(sign.equals("->") && numSet.contains(lhs))
							countInfer = 1;
						// Covers a back inference that ends in an unproved goal, as in 2 -> * 3:
						// the token before 3 is * and the one before that is the arrow.
						if(sign.equals("*") && lhs.equals("->"))
							countInfer = 1;
						
					}	
				}
			}
		}


		// choose candidate prop types from the element counts
		System.out.println("simpleMode parse: "+elements.size()+";"+countLen+";"+countAngle+";"+countTriangle+";"+countCirc+";"+countNum+";"+countSign);
		if(elements.size() == 0) {
			return inferElements;
		}else if(elements.size() == 2 && countLen == 2){ // segment relation
			// Candidate types by token counts. Two segments may be equal, parallel or
			// perpendicular; four segments form a ratio; segments with operators form a segment
			// equation. Two angles may be equal or supplementary; one angle with digits gives a
			// degree value; angles with operators form an angle equation. One triangle is a
			// special triangle, two triangles may be similar or congruent, and one quad is a
			// special quadrilateral.
			propType.add("Eqline");
			propType.add("//");
			propType.add("垂直");
		}else if(elements.size() == 4 && countLen == 4){ // segment ratio
			propType.add("Eqratio");
		}else if( countLen+countSign+countNum == elements.size() && countSign > 0 && countLen > 0) { // segment numeric
			// Example AB - BC * 2: two segments, two signs and one digit make up all five tokens,
			// so it is a segment equation.
			propType.add("Segnumeric");
		}else if(elements.size() == 2 && countAngle == 2) { // equal angle
			propType.add("Eqangle");
			propType.add("EqangleC");
		}else if(countAngle+countNum == elements.size() && countAngle == 1 && countNum > 0) { // angle degree
			propType.add("Angledegree");
		}else if(countAngle+countSign+countNum == elements.size() && countSign > 0 && countAngle > 0) { // angle numeric
			propType.add("Anglenumeric");
		}else if(elements.size() == 1 && countTriangle == 1) { // special triangle
			propType.add("eq3triangle");
			propType.add("rect30triangle");
			propType.add("isorecttriangle");
		}else if(elements.size() == 2 && countTriangle == 2) { // triangle relation
			propType.add("simtriangle");
			propType.add("eqtriangle");
		}else if(elements.size() == 1 && countCirc == 1) { // special quad
			propType.add("square");
			propType.add("rect");
			propType.add("diamond");
			propType.add("parallelogram");
		}else if(countSign+countNum+1 == elements.size() && countNum > 0 && countInfer != 0 ) { // inference between numbered props
			// Digits and signs plus one more token, the arrow, which is in neither set. Example 1
			// + 2 -> 3: three digits, one sign, plus one makes 5 tokens. A * anywhere turns the
			// entry into InferBack.
			if(countInferBack != 0) {
				propType.add("InferBack");
			}else {
				propType.add("Infer");
			}
		}


		System.out.println("simpleMode propType: ");
		String outStr = "";
		for(int k = 0; k < propType.size(); k++) {
			String str = propType.get(k);
			System.out.println(""+str);
			outStr += str+";";
		}
		// No candidate type means nothing to build.
		if(outStr.length() < 1)
			return inferElements;
		
		//add props based on propType
		for(int k = 0; k < propType.size(); k++) {
			String str = propType.get(k);
			
			// Each candidate gets its own list; for two segments and Eqline it is Eqline,
			// segment_AB, segment_CD, OK, with OK appended as if the key had been pressed.
			strList = new ArrayList<String>();
			for(int i = 0 ;i<elements.size(); i++) {
				strList.add(elements.get(i).trim());
			}
			strList.add(0, str);
			strList.add("OK");
			prop = geoinfer.new Prop(strList);
			System.out.println("inferElements1:");
			System.out.println(""+prop.propStrStr+prop.isRightForm+";"+prop.isValid+"; "+prop.isInfer+";"+prop.isInferBack+"; "+prop.isValidInfer);
			// Only right-form candidates are returned; validity against the problem is decided
			// later, by processPropSimpleMode.
			if(prop.isRightForm == true) {
				inferElements.add(prop);	
			}
		}
		return inferElements;
	}

	/**
	 * Turns a token into display text. A known token gives its label. An element token loses its
	 * kind prefix and underscore, so segment_AB becomes AB and angle_ABC becomes ABC. Other
	 * tokens, such as digits and signs, come back unchanged.
	 */
	public static String simplifyInputStr(String ele){


		// The label lookup comes first, so a key such as eq3triangle shows its label and is not
		// cut as if it were a triangle element.
		if(propShowNameDict.containsKey(ele)) {
			return propShowNameDict.get(ele);
		}else {
			// strip the element type prefix
			if(ele.contains("segment")) {
				return ele.substring(8);
			}
			if(ele.contains("triangle")) {
				return ele.substring(9);
			}
			if(ele.contains("angle")) {
				return ele.substring(6);
			}
			if(ele.contains("quad")) {
				return ele.substring(5);
			}
		}
		
		return ele;	
	}


    /**
     * Applies one simple-mode candidate to the proof state and appends the outcome to showText. A
     * valid fact is reported as given, already proved or already found; otherwise it is recorded
     * as a new goal, or as proved when the figure makes it evident. A valid inference either
     * stores a back inference, or proves the cited goal, resolves back inferences that are now
     * satisfied, renumbers the rest and rechecks problemSolved. Every history string is rebuilt
     * afterwards.
     */
    public static void processPropSimpleMode(GeoInfer.Prop prop) {
        String msConfirm = "这招是已知条件的变形，加入已证！";
        prop.isFinished = true;
        // Any normal-mode entry is discarded once a simple candidate is processed.
        inferElements = new ArrayList<>();
        System.out.println("showText01 simplemode:  " + prop.isRightForm + " " + prop.isValid + " " + isValidPrevious + " " + foundRightForm + " " + prop.isInfer + " " + prop.isValidInfer + prop.showForm);
        showText += "你发现:   " + prop.showForm + "\n";

        // A valid property is checked against the givens, then the proved list, then the unproved
        // goals; it counts as new only when it is in none of them.
        if (prop.isValid) {//if prop is valid
            System.out.println("check1  " + prop.code + "\n" + GeoInfer.checkPropInSet(prop, givenProps));
            // Counted on every entry that matches a final goal, so entering the same goal again
            // counts again.
            for (int i = 0; i < solvedProps.size(); i++) {
                if (solvedProps.get(i).code.equals(prop.code)) {
                    sizeFoundSolvedProp++;
                }
            }
            // A given restated as an equal-angle or angle-degree property is copied into the
            // proved list, where it gets a proved number that inferences can cite. Any other given
            // is only reported.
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

                // A property evident from the figure is proved at once. Any other becomes an
                // unproved goal that needs an inference.
                if (prop.isRawTrue) {
                    showText += "显而易见，设为已证！";
                    if (!GeoInfer.checkPropInSet(prop, provedProps)) {
                        provedProps.add(prop);
                    } else {
                        showText += "已经在已证中！";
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
                // The last element of an inference is the 1-based number of the unproved goal it
                // concludes, so 1 + 2 -> 3 concludes provednotProps at index 2.
                int idxProp = Integer.parseInt(prop.elements.get(prop.elements.size() - 1).nameCannon) - 1;
                String storedPropStr = provednotProps.get(idxProp).showForm;

                int numElePrev = prop.elements.size();
                int indexNoProve = Integer.parseInt(prop.elements.get(numElePrev - 1).name);
                // A back inference is skipped when a stored entry with the same conclusion has all
                // of its premises among the new one's premises. Example: a stored 5 + *2 -> 3
                // makes a new 5 + *2 + 6 -> 3 count as the same.
                if (prop.isInferBack) {
                    currentInferBack.inferProp = prop;
                    System.out.println("find a InferBack:");
                    for (int i = 0; i < currentInferBack.premiseList.size(); i++) {
                        System.out.println("" + currentInferBack.premiseList.get(i).showForm);
                        System.out.println("" + currentInferBack.premiseIsNotProvedList.get(i));
                    }
                    System.out.println("" + currentInferBack.conclusion.showForm);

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
                    // A forward inference concludes the goal at the cited number, which is
                    // 1-based.
                    GeoInfer.Prop propNeedSolve = provednotProps.get(indexNoProve - 1);
                    boolean isFinished = GeoInfer.checkPropInSet(propNeedSolve, solvedProps);

                    // Gathers the unproved goals that are premises of stored back inferences; in
                    // back mode, only these and the final goals may be concluded forward.
                    ArrayList<GeoInfer.Prop> tempPremiseList = new ArrayList<>();
                    for (int i = 0; i < inferBackList.size(); i++) {
                        for (int j = 0; j < inferBackList.get(i).premiseList.size(); j++) {
                            if (GeoInfer.checkPropInSet(inferBackList.get(i).premiseList.get(j), provednotProps)) {
                                tempPremiseList.add(inferBackList.get(i).premiseList.get(j));
                            }
                        }
                    }
                    boolean isPremise = GeoInfer.checkPropInSet(propNeedSolve, tempPremiseList);
                    // A rejection also clears isValidInfer, which stops the removal and cascade
                    // below from acting on this entry.
                    if (checkBackMode.isChecked() && !isFinished && !isPremise) {
                        System.out.println("return infer conclusion is star or solved");
                        MainActivity3_history.foundPropStr = propNeedSolve.showForm + "  因为逆战模式， 不能推出！ ";
                        prop.isValidInfer = false;
                        textPropView.setText(prop.showForm + ": " + propNeedSolve.showForm + "  因为逆战模式， 不能推出！ ");
                        msConfirm = MainActivity3_history.foundPropStr;
                    } else {
                        // Removing the goal shifts every later goal down one number; the
                        // renumbering below brings the stored back inferences in line.
                        provedProps.add(propNeedSolve);
                        provednotProps.remove(indexNoProve - 1);
                        MainActivity3_history.foundPropStr = propNeedSolve.showForm;
                        msConfirm = "这个推导正确!\n" + propNeedSolve.showForm + "。 设为已证!";
                    }


                    // Back inferences whose conclusion was just proved are dropped, from the
                    // highest index down so lower indexes stay valid.
                    List<Integer> removeInferIdx = new ArrayList<>();
                    for (int j = 0; j < inferBackList.size(); j++) {
                        if (prop.isValidInfer && inferBackList.get(j).conclusion.codeProp().equals(propNeedSolve.codeProp())) {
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

                    // Repeats until a full pass resolves nothing. A back inference whose premises
                    // all match a proved or given property by rightForm has its conclusion moved
                    // from unproved to proved, and that can satisfy another one in the next pass.
                    // Example: with 5 + *2 -> 3 stored, proving goal 2 resolves it and proves goal
                    // 3.
                    boolean hasRemoved = prop.isValidInfer;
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
                        // Resolved entries are removed after the pass, highest index first.
                        for (int k = removeIdx.size() - 1; k >= 0; k--) {
                            int idx = removeIdx.get(k);

                            System.out.println("satisfied remove inferback: " + inferBackList.get(idx).inferProp.propStrStr);
                            inferBackList.remove(idx);
                        }

                    }
                    // Rewrites each stored back inference's text from the current lists. A premise
                    // found proved becomes k + 1 + the number of givens; one found unproved
                    // becomes * with its goal number; the conclusion gets its goal number. Example
                    // with 3 givens: premises matching provedProps[1] and provednotProps[0], and a
                    // conclusion at provednotProps[2], give 推导5+*1->3.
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
                                // inferProp's elements list the premises first, so the element
                                // right after them is the conclusion.
                                int idx = oneInferBack.premiseList.size();
                                inferBackList.get(i).inferProp.elements.get(idx).name = "" + (k + 1);
                                inferBackList.get(i).inferProp.elements.get(idx).nameCannon = "" + (k + 1);
                                break;
                            }
                        }
                        String rightFormNew = "推导";
                        for (int j = 0; j < inferBackList.get(i).inferProp.elements.size() - 1; j++) {
                            rightFormNew += inferBackList.get(i).inferProp.elements.get(j).name + "+";
                        }
                        // The loop leaves a trailing +, which is cut before the arrow is added.
                        rightFormNew = rightFormNew.substring(0, rightFormNew.length() - 1) + "->";
                        rightFormNew += inferBackList.get(i).inferProp.elements.get(inferBackList.get(i).inferProp.elements.size() - 1).name;
                        inferBackList.get(i).inferProp.rightForm = rightFormNew;
                        inferBackList.get(i).inferProp.showForm = rightFormNew;

                        System.out.println("after: " + rightFormNew);
                    }

                    System.out.println("check problemSolved: " + solvedProps.size() + "; " + provedProps.size());
                    // The problem is solved when every final goal's code is in provedProps; with
                    // no final goals it stays true.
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
                // shown once: the unsolved case below appends msConfirm too
                msConfirm = "";
                // The inference is drawn. The history screen's view is refreshed too if that
                // screen has been opened.
                flagDrawInfer = true;
                currentProp = prop;
                updateView = true;
                myCustomSimpleView.invalidate();
                if (flagHistoryVisited) {
                    MainActivity3_history.myCustomSimpleView.invalidate();
                }
            } else if (!prop.propName.equals("chooseprob")) {
                // A wrong entry other than a problem choice is reported; a rejected inference is
                // still drawn so the user sees what was cited.
                msConfirm = "";
                showText += "这招不对！";
                if (prop.isInfer && (!prop.isValidInfer)) { //for infer, update layout
                    flagDrawInfer = true;
                    currentProp = prop;
                    updateView = true;
                    myCustomSimpleView.invalidate();
                    if (flagHistoryVisited) MainActivity3_history.myCustomSimpleView.invalidate();
                }
            } else {
                msConfirm = "";
            }
        }
        // Proved properties are numbered after the givens, so with 3 givens the first one is 4.
        // Unproved goals and stored back inferences are numbered from 1.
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
        historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" + provednotPropsStr + "\n\n" +inferBackListStr+ "\n\n" + solvedProblemPropsStr;

        System.out.println("problemSolved: " + problemSolved);
        System.out.println("sizeNeedProveProp; sizeProvedSolvedProp; sizeFoundSolvedProp");
        System.out.println(sizeNeedProveProp + " " + sizeProvedSolvedProp + " " + sizeFoundSolvedProp);
        // When the problem is solved, the history gets the congratulation and the reference proof,
        // and the finish text is updated.
        if (problemSolved) {
            historyString += "\n************\n恭喜，问题得证！\n\n";
            historyString += "我的问题证明如下：\n" + proofStr;
            historyFinishString = historyString;
            showText += "\n***恭喜，问题得证！***";

        } else {
            // The short digests hide aid givens the same way the full history does.
            showText += msConfirm;

            historyStringShort = "--推导历史简要：--\n";
            String provedPropsStrShort = "已知和已证：";

            for (int i = 0; i < givenProps.size(); i++) {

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
            // The digest is appended only when simple mode is off.
            if (!checkSimpleMode.isChecked()) {
                showText += "\n\n" + historyStringShort;
            }

        }
        System.out.println("showText03 simplemode:  " + prop.isRightForm + " " + prop.isValid + " " + isValidPrevious + " " + foundRightForm + " " + prop.isInfer + " " + prop.isValidInfer);

    }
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
                // Any other token fails the format check.
                checkOK=false;
                failType=1;
            }
        }
        System.out.println("strAll: "+strAll);
        if (strAll.contains("->")) flagLastArrow=true;
        // 检查第一个->之前的结构：每个加号项只能是数字或*数字
        String crashStr="";
        // Joins the tokens before the first arrow, giving *1+2 for *1 + 2 -> 3.
        for(int iii=0;iii<textList_before.size();iii++){
            String str1 = textList_before.get(iii);
            if (str1.equals("->")) break;
            else crashStr= crashStr+str1;
        }
        // Splitting drops trailing empty terms, so an empty term here comes from a leading or
        // doubled +. The only empty term allowed is the whole text being empty with no arrow,
        // which happens for an empty list; a list that starts with the arrow fails.
        String[] pres = crashStr.split("\\+");
        for(int iii=0;iii<pres.length;iii++){
            String onePre = pres[iii];
            if (NumericInfer.isNumeric(onePre)) ;
            else if (onePre.equals("")) {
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

        // The last token decides how much to add: after an arrow only the goal, after a number the
        // arrow and the goal, after + or * a term, the arrow and the goal.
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
                // A number after an arrow means the inference is already complete, so no preview
                // list is returned.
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
     * Prints the tokens joined with no separator, prefixed by ctx and a colon.
     */
    public static void showStringList(int ctx, ArrayList<String> texts){
        String strAll = "";
        for(int iii=0;iii<texts.size();iii++){
            strAll+=texts.get(iii);
        }
        System.out.println(ctx+":"+strAll);
    }

    /**
     * Tells whether two properties can be proved by the same argument. Both must be valid, share a
     * name, and be an angle degree, equal angle or equal segment property; angle degrees must also
     * share their second element. They are similar when some derivation of one and some derivation
     * of the other in the inverse table end in the same entry, for example lists that both end in
     * 12.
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

        // Both codes must be in propDict, because the lookup result is unboxed.
        int idx1 = propDict.get(prop1.code);
        int idx2 = propDict.get(prop2.code);
        boolean flagSimiliar = false;
        for (int jjj=0;jjj<all_inference_dict_inverse.get(idx1).size();jjj++) {
            ArrayList<Integer> proofOne1 = all_inference_dict_inverse.get(idx1).get(jjj);
            int lastProof1 = proofOne1.get(proofOne1.size()-1);
            for (int kkk=0;kkk<all_inference_dict_inverse.get(idx2).size();kkk++) {
                ArrayList<Integer> proofOne2 = all_inference_dict_inverse.get(idx2).get(kkk);
                int lastProof2 = proofOne2.get(proofOne2.size()-1);
                if (lastProof1==lastProof2) {
                    // The break leaves only the inner loop; the outer loop keeps going, but it
                    // cannot change the result.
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
     * existing key with the same propName, element count and rightForm length. Returns the classes.
     */
    public static Map<Integer, Integer> produceSimiliarProp(){
        // 按命题名、元素个数和右式长度把命题分成等价组
        Map<Integer, Integer> equalClass4rawTrue = new HashMap<Integer, Integer>();
        GeoInfer geoinfer = new GeoInfer();
        int classNum = 0;
        System.out.println("produceSimiliarProp: ");
        System.out.println("In given props: ");
        for(int idx=0;idx<givenProps.size();idx++){
            GeoInfer.Prop prop = givenProps.get(idx);
            // Each given's code must be in propDict.
            int idxNow = propDict.get(prop.code);
            String propName1 = prop.propName;
            int num1 = prop.elements.size();
            int lenRight1 = prop.rightForm.length();
            System.out.println("prop: "+propName1+"; "+num1+"; "+lenRight1);
            boolean flagNoSimiliar = false;
            // Keys are visited in HashMap order, so the first matching key means the first in that
            // order. The first given of a kind opens a class numbered -1.
            for (int key: equalClass4rawTrue.keySet()) {
                int id0 = key;
                String line = propsDict.get(id0);
                GeoInfer.Prop prop1 = geoinfer.new Prop(line);
                String propName2 = prop1.propName;
                int num2 = prop1.elements.size();
                int lenRight2 = prop1.rightForm.length();
                System.out.println("prop1: "+propName2+"; "+num2+"; "+lenRight2);
                if ((propName2.equals(propName1))&&(num2==num1)&&(lenRight2==lenRight1)) {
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
        // Every raw property line is rebuilt and checked against the figure, and those evident
        // from it are classified the same way. A given that is also evident is classified again,
        // and the put may replace its class with that of the first matching key.
        for (int ii:propsDict.keySet()) {
            String line = propsDict.get(ii);
            if (line==null||line.equals("")){
                System.out.println("nullkey="+ii);
                continue;}
            GeoInfer.Prop prop = geoinfer.new Prop(line);
            // isRawTrue is read only after this check.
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
                    if ((propName2.equals(propName1))&&(num2==num1)&&(lenRight2==lenRight1)) {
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
        return equalClass4rawTrue;
    }

    /**
     * Builds the per-problem guide image lists, indexed by problem number minus one, and the four
     * stage lists for problem 1. Example: index 38 holds the four images of problem 39.
     */
    private static void loadGuideImgList(){
        for(int iii=0;iii<countProblem;iii++) guideImgList.add(new ArrayList<Integer>());

        // Stage lists, in the order the polling loop shows them: entering the problem, describing
        // a property, inferring, moving on.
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
        // Problems 51 and 81 get images only outside trial mode.
        if (!flagTrial){
            guideImgList.get(50).add(R.mipmap.guide_51001);guideImgList.get(50).add(R.mipmap.guide_51002);
            guideImgList.get(80).add(R.mipmap.guide_81001);guideImgList.get(80).add(R.mipmap.guide_81002);guideImgList.get(80).add(R.mipmap.guide_81003);
        }
    }
	    
	    /**
	     * Turns off every key the enable methods handle. buttonProblem is in neither list, so only
	     * setButtons changes it.
	     */
	    private static void disableAllButton(){
	    	radioQuestion.setEnabled(false); radioAction.setEnabled(false);
	        radioReminder.setEnabled(false); radioIntro.setEnabled(false);
	        checkSimpleMode.setEnabled(false); checkBackMode.setEnabled(false);
	        buttonPrevious.setEnabled(false); buttonNext.setEnabled(false);
	        buttonDrawProb.setEnabled(false); buttonEqual.setEnabled(false);
	        buttonAdd.setEnabled(false); buttonMinus.setEnabled(false); buttonMultiply.setEnabled(false);
	        buttonDelete.setEnabled(false); buttonPara.setEnabled(false); buttonPerp.setEnabled(false);
	        buttonSim.setEnabled(false); buttonIso.setEnabled(false); buttonOK.setEnabled(false);
	        buttonClr.setEnabled(false); buttonAid.setEnabled(false); buttonEqline.setEnabled(false);
	        buttonEqangle.setEnabled(false); buttonSquare.setEnabled(false); buttonRect.setEnabled(false);
	        buttonParaGram.setEnabled(false); buttonDiamond.setEnabled(false); buttonOncircle.setEnabled(false);
	        buttonCircle.setEnabled(false); buttonEqratio.setEnabled(false); buttonZero.setEnabled(false);
	        buttonOne.setEnabled(false); buttonTwo.setEnabled(false); buttonThree.setEnabled(false);
	        buttonFour.setEnabled(false); buttonFive.setEnabled(false); buttonSix.setEnabled(false);
	        buttonSeven.setEnabled(false); buttonEight.setEnabled(false); buttonNine.setEnabled(false);
	        buttonDot.setEnabled(false); buttonEqangleC.setEnabled(false); buttonAngledegree.setEnabled(false);
	        buttonSegnumeric.setEnabled(false); buttonAnglenumeric.setEnabled(false); buttonDiv.setEnabled(false);
	        buttonInfer.setEnabled(false); buttonInferBack.setEnabled(false); buttonProve.setEnabled(false);
	        buttonChooseprob.setEnabled(false); buttonSave.setEnabled(false); buttonLoad.setEnabled(false);
	        buttonPurge.setEnabled(false); buttonIsorecttriangle.setEnabled(false); buttonEq3triangle.setEnabled(false);
	        buttonRect30triangle.setEnabled(false); buttonHelp.setEnabled(false); buttonHistory.setEnabled(false);
	    }
	    private static void enableAllButton(){
	    	radioQuestion.setEnabled(true); radioAction.setEnabled(true);
	        radioReminder.setEnabled(true); radioIntro.setEnabled(true);
	        checkSimpleMode.setEnabled(true); checkBackMode.setEnabled(true);
	        buttonPrevious.setEnabled(true); buttonNext.setEnabled(true);
	        buttonDrawProb.setEnabled(true); buttonEqual.setEnabled(true);
	        buttonAdd.setEnabled(true); buttonMinus.setEnabled(true); buttonMultiply.setEnabled(true);
	        buttonDelete.setEnabled(true); buttonPara.setEnabled(true); buttonPerp.setEnabled(true);
	        buttonSim.setEnabled(true); buttonIso.setEnabled(true); buttonOK.setEnabled(true);
	        buttonClr.setEnabled(true); buttonAid.setEnabled(true); buttonEqline.setEnabled(true);
	        buttonEqangle.setEnabled(true); buttonSquare.setEnabled(true); buttonRect.setEnabled(true);
	        buttonParaGram.setEnabled(true); buttonDiamond.setEnabled(true); buttonOncircle.setEnabled(true);
	        buttonCircle.setEnabled(true); buttonEqratio.setEnabled(true); buttonZero.setEnabled(true);
	        buttonOne.setEnabled(true); buttonTwo.setEnabled(true); buttonThree.setEnabled(true);
	        buttonFour.setEnabled(true); buttonFive.setEnabled(true); buttonSix.setEnabled(true);
	        buttonSeven.setEnabled(true); buttonEight.setEnabled(true); buttonNine.setEnabled(true);
	        buttonDot.setEnabled(true); buttonEqangleC.setEnabled(true); buttonAngledegree.setEnabled(true);
	        buttonSegnumeric.setEnabled(true); buttonAnglenumeric.setEnabled(true); buttonDiv.setEnabled(true);
	        buttonInfer.setEnabled(true); buttonInferBack.setEnabled(true); buttonProve.setEnabled(true);
	        buttonChooseprob.setEnabled(true); buttonSave.setEnabled(true); buttonLoad.setEnabled(true);
	        buttonPurge.setEnabled(true); buttonIsorecttriangle.setEnabled(true); buttonEq3triangle.setEnabled(true);
	        buttonRect30triangle.setEnabled(true); buttonHelp.setEnabled(true); buttonHistory.setEnabled(true);
	    }


    // Enables the buttons and check boxes that the current problem stage allows.
    public void setButtons() {
        // Everything is turned off first and only what the current problem allows is turned back
        // on, so nothing from the previous problem stays enabled.
        disableAllButton();
        // The previous-problem key is always on. The next-problem key comes on only in debug mode,
        // through setButtonsAfterSolved, or for problems past 42.
        buttonPrevious.setEnabled(true);

        // These thresholds add keys before the per-problem lists: digits from problem 5, + - *
        // from problem 19, and back inference from problem 41. Example: problem 20 gets all digits
        // and + - * plus its own list.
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

        if (indProblem >= 19) {
            buttonAdd.setEnabled(true);
            buttonMinus.setEnabled(true);
            buttonMultiply.setEnabled(true);
        }

        if (indProblem >= 41) buttonInferBack.setEnabled(true);

        // 选择任意练习
        if (flagDebug) {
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

        // Problem 1 offers only the problem text until its guide has reached the describe stage.
        if (indProblem == 1) {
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
            // Past problem 42, every key is on except the two mode boxes.
            enableAllButton();
            checkSimpleMode.setEnabled(false);      // 这里先不可以用“简洁模式”
            checkBackMode.setEnabled(false);        // 这里先不可以用“反向证明模式”
        }

        // From problem 45, simple mode is enabled and checked each time. From problem 47, back
        // mode can be ticked; it is checked only on problem 47, so moving to any other problem
        // clears it.
        if (indProblem >= 45){
            checkSimpleMode.setEnabled(true);       // 从第45题起可以用“简洁模式”
            checkSimpleMode.setChecked(true);
        }
        if (indProblem >= 47){
            checkBackMode.setEnabled(true);         // 从第47题起可以用“反向证明模式”
        }
        if (indProblem == 47)
            checkBackMode.setChecked(true);
        else
            checkBackMode.setChecked(false);

    }

    /**
     * Called on every polling tick while the problem is solved.
     */
    public static void setButtonsAfterSolved() {
        buttonNext.setEnabled(true);
    }

    public static void setButtonsAfterGuide() { }

    /**
     * Fills textView according to the radio clicked. The reminder finds the next step of the
     * reference proof that the user has not reached.
     */
    class RadioButtonListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            textPropView.setBackgroundColor(Color.WHITE);
            textPropView.setTextColor(Color.BLACK);

            int id = v.getId();
            if (id == R.id.radioQuestionid) {  // 问题
                textView.setText(description);// 填充TextView
            } else if (id == R.id.radioActionid) {  //作图
                showText = defaultText;
                textView.setText(showText);// 填充TextView
            } else if (id == R.id.radioReminderid) {  // 提醒
                // 找出conclusionList中第一个既不在已知条件中、也未被推出的结论

                String preconc = "None";
                // Conclusions are walked in proof order, and the first one neither given nor
                // proved is the next step. Its index also selects its step in proofInferList. If
                // the user has already entered it as an unproved goal, its rule and premises are
                // shown as well.
                boolean iscandefinehardly = false; //目标结论是否在provednotProps中
                int i;
                for (i = 0; i < conclusionList.size(); i++) {
                    preconc = conclusionList.get(i);
                    boolean inconcGiven = false;//目标结论是否在givenProps中
                    for (int j = 0; j < givenProps.size(); j++) {
                        if (preconc.equals(givenProps.get(j).showForm)) {
                            inconcGiven = true;
                        }
                    }
                    boolean iscandefinealy = false; //目标结论是否在provedProps
                    for (int j = 0; j < provedProps.size(); j++) {
                        if (preconc.equals(provedProps.get(j).showForm)) {
                            iscandefinealy = true;
                        }
                    }
                    iscandefinehardly = false;
                    for (int j = 0; j < provednotProps.size(); j++) {
                        if (preconc.equals(provednotProps.get(j).showForm)) {
                            iscandefinehardly = true;
                        }
                    }
                    if (inconcGiven || iscandefinealy) {
                        continue;
                    }
                    break;
                }
                // 所有结论都已给出或已推出
                if (i >= conclusionList.size()) {
                    preconc = "None";
                }

                String reminStringTmp = "";
                if (preconc.equals("None")) {
                    reminStringTmp += "已完成证明！";//没有提醒的情况
                } else {
                    reminStringTmp += "现在需要证明： " +  preconc + ".\n";
                    if(iscandefinehardly) {
                        String ruleName = proofInferList.get(i).rule;
                        reminStringTmp += " 根据： " + ruleNameDict.get(ruleName.trim()) + "\n" + "因为条件:\n";
                        for (int j = 0; j < proofInferList.get(i).premiseList.size() ; j++) {
                            reminStringTmp += proofInferList.get(i).premiseList.get(j).showForm.trim() + ",\n";
                        }

                    }

                    // Cuts the last two characters: the ",\n" after the last premise, or the ".\n"
                    // when no premises were added. Example: "现在需要证明： X.\n" becomes "现在需要证明： X",
                    // and 。 follows.
                    reminStringTmp = reminStringTmp.substring(0, reminStringTmp.length() - 2);//去掉最后的两个字符
                    reminStringTmp += "。";
                }

                reminStringTmp = reminStringTmp + "\n";

                // While the problem has aid lines and they are not found, the reminder shows only
                // the aid hint.
                if ((!aidFound) && (lineAidDict.size() != 0)) { //尚未找到辅助线
                    textView.setText("需要添加辅助线！" + "\n" + reminderString);
                } else {
                    textView.setText(reminStringTmp + reminderString);
                }
                textView.setTextSize(15.0f);
            } else if (id == R.id.radioIntroid) { //介绍
                textView.setText(introString);// 填充TextView
            }

        }
    }

    /**
     * Reads a private app file and joins its lines with nothing between them, so "12\n" gives
     * "12". A missing file gives an empty string after the exception is printed.
     */
    public String readFromFile(String fileName) {
        String result = "";
        BufferedReader in = null;
        try {
            FileInputStream fis = openFileInput(fileName);
            in = new BufferedReader(new InputStreamReader(fis));
            String currentline = "";
            while ((currentline = in.readLine()) != null) {
                result += currentline;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Tries to sign in without showing any screen. On success a toast appears and the name is
     * displayed; on an ApiException the explicit sign-in screen starts for a result. Other
     * failures are only logged. The step 3 and step 10 logs run right away, before either
     * callback.
     */
    private void silentSignInByHwId() {
        Log.i(TAG, "silentSignInByHwId: step 1");
        Task<AuthAccount> task = mAuthService.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Log.i(TAG, "silentSignInByHwId: step 2");
                Toast.makeText(MainActivity.this,
                        "您已经成功登录华为账号，如果需要重新登录，请点击取消授权，再点登录", Toast.LENGTH_LONG).show();
                // The sign-in is successful.
                dealWithResultOfSignIn(authAccount);
            }
        });
        Log.i(TAG, "silentSignInByHwId: step 3");
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "silentSignInByHwId: step 4");
                if (e instanceof ApiException) {
                    Log.i(TAG, "silentSignInByHwId: step 5");
                    // The sign-in failed. Try to sign in explicitly using getSignInIntent().
                    Intent signInIntent = mAuthService.getSignInIntent();

                    signInIntent.putExtra("signInParams", true);

                    Log.i(TAG, "silentSignInByHwId: step 6");
                    // The request code must match the check in onActivityResult, or the result is
                    // ignored.
                    startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
                    Log.i(TAG, "silentSignInByHwId: step 7");

                }
            }
        });
        Log.i(TAG, "silentSignInByHwId: step 10");
    }

    /**
     * Logs the account fields and shows the display name in loginID.
     */
    private void dealWithResultOfSignIn(AuthAccount authAccount) {
        Log.i(TAG, "display name:" + authAccount.getDisplayName());
        Log.i(TAG, "photo uri string:" + authAccount.getAvatarUriString());
        Log.i(TAG, "photo uri:" + authAccount.getAvatarUri());
        Log.i(TAG, "email:" + authAccount.getEmail());
        Log.i(TAG, "openid:" + authAccount.getOpenId());
        Log.i(TAG, "unionid:" + authAccount.getUnionId());
        loginID.setText(authAccount.getDisplayName());
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the explicit sign-in started with REQUEST_CODE_SIGN_IN are handled here.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            Log.i(TAG, "onActivitResult of sigInInIntent, request code: 1000");
            // The result is checked at once with isSuccessful, without adding listeners.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, and the authAccount that contains the HUAWEI ID information is obtained.
                AuthAccount authAccount = authAccountTask.getResult();
                dealWithResultOfSignIn(authAccount);
                Log.i(TAG, authAccount.getDisplayName() + "signin success");
                Log.i(TAG, "onActivitResult of sigInInIntent, request code: 1000");
            } else {
                // The sign-in failed. Only the status code is logged.
                Log.e(TAG, "sign in failed : " +((ApiException)authAccountTask.getException()).getStatusCode());
            }
        }
    }

    /**
     * Signs out and only logs the outcome.
     */
    private void signOut() {
        Task<Void> signOutTask = mAuthService.signOut();
        signOutTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Sign-out is successful.
                Log.i(TAG, "signOut Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Sign-out fails.
                Log.i(TAG, "signOut fail");
            }
        });
    }

    //取消对Account的授权
    private void cancelAuthorization() {
        // On success loginID shows 未登录; a failure is logged by its exception class only.
        Task<Void> task = mAuthService.cancelAuthorization();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Processing after a successful authorization cancellation
                Log.i(TAG, "cancelAuthorization success");
                loginID.setText("未登录");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "cancelAuthorization failure:" + e.getClass().getSimpleName());
            }
        });
    }

    /**
     * Set by processPropSimpleMode when a candidate is a new valid property. Callers clear it
     * before each batch and use it for the blue status colors, the sound and drawing.
     */
    public static boolean hasRightPropSimpleMode = false;

    //处理规则输入按钮事件
    class ButtonListner implements View.OnClickListener {

        /**
         * Turns the pressed key into a token and runs any immediate action: switching problem,
         * drawing, saving, loading or purging. It then edits inferElements. When simple mode
         * applies it takes that path and returns. Otherwise it builds a Prop from inferElements
         * and acts on it when OK follows a right-form entry.
         */
        @Override
        public void onClick(View v) {

            // Status colors reset on every key and are set again only when something is accepted.
            textPropView.setBackgroundColor(Color.WHITE);
            textPropView.setTextColor(Color.BLACK);

            String inputElementStr = "";

            // Steps back one problem, stopping at 1. Navigation does not call setButtons; the
            // polling loop does once it sees indProblem change.
            if (v.getId()==R.id.buttonPreviousid){
                inputElementStr = "前一题";
                int indFrom = indProblem;

                // read problem
                indProblem--;

                if (indProblem<1){
                    indProblem=1;
                }

                // probAll is 0-based while indProblem is 1-based: problem 1 is probAll[0]. An
                // empty entry leaves the current problem, its number and its data in place.
                Problem pr = probAll[indProblem-1];
                if (pr.isEmpty){
                    System.out.println("problem is empty: " + indProblem);
                    indProblem = indFrom;
                }
                else {
                    // Simple tokens and stored back inferences belong to the old problem and are
                    // dropped.
                    inferElementsSimple.clear();
                    inferBackList = new ArrayList<GeoInfer.Infer>();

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

                    // The proved-goal count restarts; sizeFoundSolvedProp is left as it was.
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

                    // Aid progress restarts, and each aid line is marked not found.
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

                    // The progress lists start empty, so their sections hold only the headings.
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
                    // The back-inference section is reset to its heading to match the emptied
                    // list.
                    inferBackListStr = inferBackListStr0;

                    historyString = historyString0 + "\n" + givenPropsStr + "\n\n" + provedPropsStr + "\n\n" +
                            provednotPropsStr + "\n\n" +
                            inferBackListStr + "\n\n" +
                            solvedProblemPropsStr;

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

                    // Redraws and shows the new problem text; further down, textView is left alone
                    // for navigation keys.
                    myCustomSimpleView.invalidate();

                    System.out.println("description previous: " + description);

                    textView.setText(description);
                    textView.setTextSize(15);
                }

            }

            else if (v.getId()==R.id.buttonDrawProbid){
                // Draws the problem's figure and text and returns, leaving the entry in progress
                // untouched.
                System.out.println("draw problem in MainAct");

                radioQuestion.setChecked(true);

                flagDrawProb = true;
                updateView = true;

                myCustomSimpleView.invalidate();
                textView.setText(description);

                return;
            }

            else if (v.getId()==R.id.buttonNextid){
                // Steps forward one problem, stopping at countProblem; an empty problem keeps the
                // current one.
                inputElementStr = "下一题";
                int indFrom = indProblem;

                // read problem
                indProblem++;
                if (indProblem > countProblem){
                    indProblem = countProblem;
                }

                Problem pr = probAll[indProblem-1];
                if (pr.isEmpty){
                    System.out.println("problem is empty: " + indProblem);
                    indProblem = indFrom;
                }
                else {
                    inferElementsSimple.clear();
                    inferBackList = new ArrayList<GeoInfer.Infer>();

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
                // Each keypad branch below only sets the token and adds it to questionString; the
                // token is applied after the branch chain.
                inputElementStr = "+";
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
                // The view is invalidated before the entry is evaluated.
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
                // The int 0 is appended, which reads the same as "0".
                inputElementStr = "0";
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
                // The dot token is in neither numSet nor signSet, so simple mode treats it like
                // any other token.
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
                // The prove key produces the arrow token used in inferences.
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
                // Choosing a problem starts a fresh entry; the chooseprob token then opens it, and
                // the digits and OK follow.
                inputElementStr = "chooseprob";
                questionString = questionString + "chooseprob";

                inferElements = new ArrayList<String>();
                inferElementsSimple.clear();
            }

            else if (v.getId()==R.id.buttonSaveid){
                // Writes this problem's progress to a private file in sections. part_provedProps
                // and part_provednotProps hold one propStrStr per line. part_aid holds aidFound
                // and each aid line's value joined by semicolons, for example false;0;1.
                // part_inferBackList holds one block per back inference: inferInd, inferProp, its
                // premises, the conclusion and the premiseIsNot flags, each written as
                // name--value.
                inputElementStr = "saveprob";

                inferElements = new ArrayList<String>();
                inferElementsSimple.clear();

                // save progress to file
                System.out.println("savefile");
                String saveStr = "part_provedProps\n";

                for (int i=0; i<provedProps.size(); i++){
                    saveStr += provedProps.get(i).propStrStr + "\n";
                }

                saveStr += "part_provednotProps\n";

                for (int i=0; i<provednotProps.size(); i++){
                    saveStr += provednotProps.get(i).propStrStr + "\n";
                }

                saveStr += "part_aid\n";

                saveStr += aidFound;

                // Values follow the map's iteration order, and loading assigns them back in that
                // order to the same map.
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

                // Drops the final newline.
                saveStr = saveStr.substring(0, saveStr.length()-1);

                System.out.println("saved data: " + saveStr);

                FileOutputStream outFile;
                try {
                    // MODE_PRIVATE replaces any earlier save for this problem.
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
                // Restores this problem's progress. The proved and unproved lists are emptied
                // first. If the file is missing they stay empty and inferBackList keeps its
                // entries, because the list is replaced only after the file opens.
                inputElementStr = "loadprob";

                inferElements = new ArrayList<String>();
                inferElementsSimple.clear();

                provedProps = new ArrayList<GeoInfer.Prop>();
                provednotProps = new ArrayList<GeoInfer.Prop>();

                // load progress from file
                FileInputStream inFile;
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

                    // A header line switches the section flag and is skipped; other lines are read
                    // according to the current section.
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

                        // This empty Prop is used for aid and back-inference lines, which build
                        // their own.
                        GeoInfer.Prop prop = infer.new Prop();

                        // A property line is split on semicolons and gets OK appended, as if
                        // typed, so the saved propStrStr must be tokens joined by semicolons.
                        if (!flagInferBackList){
                            for (int i = 0; i < temp.length; i++) {
                                inputElementStrList.add(temp[i]);
                            }

                            inputElementStrList.add("OK");

                            prop = infer.new Prop(inputElementStrList);
                            prop.checkValid();

                            System.out.println("load prop: " + prop.propStrStr + "," + prop.code);
                        }

                        // Duplicates in the file are skipped.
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
                            // The aid line holds true or false, then one integer per aid line in
                            // lineAidDict iteration order, e.g. true;1;0 for two lines. It needs
                            // at least as many values as the map has keys.
                            if (temp[0].equals("true")){
                                aidFound = true;
                            }
                            else{
                                aidFound = false;
                            }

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

                            // An inferInd line starts a new entry and its number is used as the
                            // list index, so blocks must come in the order 0, 1, 2 as they were
                            // saved.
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

                            // premise is also the start of premiseIsNot, so those lines are
                            // excluded here and handled below.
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

                    // Aid givens show or hide according to the restored aidFound.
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
                // Counts the proved properties whose code matches a final goal; reaching
                // sizeNeedProveProp marks the problem solved. Example: 2 goals, both proved, gives
                // 2 >= 2. This block only ever sets problemSolved to true.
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
                // Overwrites the saved progress with an empty file. Loading it afterwards empties
                // the proved and unproved lists and the back inferences.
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

            // Keeps the key log from growing without bound.
            if (questionString.length()>100){
                questionString = "";
            }

            // Del removes the last token from both entry lists, whichever one is in use.
            if (inputElementStr.equals("Del")){

                if (inferElements.size()>0){
                    inferElements.remove(inferElements.size()-1);
                }
                if (inferElementsSimple.size()>0){
                    inferElementsSimple.remove(inferElementsSimple.size()-1);
                }
            }
            else if (inputElementStr.equals("OK")){
                // OK joins only the normal entry; simple mode clears its own list after OK further
                // down.
                inferElements.add("OK");
            }
            else if(inputElementStr.equals("Clr")){

                // Clr replaces both lists with new ones and blanks the input display.
                inferElements = new ArrayList<String>();
                inferElementsSimple = new ArrayList<String>();
                textPropView.setText("");
            }
            else if (inferElements.size()!=0 || propStrSet.contains(inputElementStr)){
                // A key token joins the normal entry when one is open, or when the token is a
                // property key that opens one. Example: pressing 1 with no entry open adds nothing
                // here, but it can still start a simple entry.
                inferElements.add(inputElementStr);
                // Navigation tokens open an entry only to empty it at once.
                if (inputElementStr.equals("下一题") || inputElementStr.equals("前一题")){
                    inferElements.clear();
                }
            }

            // An empty simple list lets the next token choose the mode again.
            if (inferElementsSimple.size()==0){
                eleTyleSimpleMode = "none";
            }

            // Same condition as for drawn elements: simple mode needs its box checked and no entry
            // opened by a property key.
            if (checkSimpleMode.isChecked() && (inferElements.size()<=0 || !propStrSet.contains(inferElements.get(0).trim())) ) {

                System.out.println("start keyboard simple mode: ");

                if (!keyFunctionSet.contains(inputElementStr)){

                    if (eleTyleSimpleMode.equals("none")){
                        inferElementsSimple.add(inputElementStr);
                    }

                    // Segments come from the drawing view, so from the keypad a segment entry
                    // takes operators, and any other key only right after *, such as the 2 in AB -
                    // BC * 2.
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

                    // From the keypad, a number entry grows into an inference such as 1 + 2 -> 3.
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

                    // A back-inference entry takes +, *, digits and the arrow.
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
                    // Preview: the entry is padded by drawInferRT and analyzed only to draw the
                    // partial inference, and nothing is recorded. The real analysis below
                    // overwrites the mode and input display that this call sets.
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

                // The real entry is analyzed, and each right-form candidate is applied.
                ArrayList<GeoInfer.Prop> propListSimpleMode = analyzeinferElementsSimpleMode(inferElementsSimple);

                System.out.println("propListSimpleMode.size(): " + propListSimpleMode.size());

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

                    // Navigation keys keep the new problem text on screen.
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

                // Navigation and OK end the simple entry whether or not it was accepted.
                if (inputElementStr.equals("下一题") || inputElementStr.equals("前一题") || inputElementStr.equals("OK"))
                {
                    inferElementsSimple.clear();
                }

                // One sound per press, in priority order: solved, then a valid inference, then a
                // new property.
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

                        inferElementsSimple.clear();
                    }

                    // Returning here skips the normal-mode handling below.
                    return;
                }

            }

            // Normal mode: the entry is rebuilt as a Prop on every key, so the explanation
            // reflects it as typed.
            GeoInfer inferi = new GeoInfer();
            GeoInfer.Prop prop = inferi.new Prop(inferElements);

            String showText01 = "";
            String rightForm = prop.rightForm;

            MainActivity.this.inferText = "";

            // This local shadows the inferText field, which is set to the prop's showForm below.
            String inferText = "";

            for (int i=0; i<inferElements.size(); i++){
                inferText = inferText + simplifyInputStr(inferElements.get(i).trim()) + "  ";
            }
            if (inferText.length()>=2){
                inferText = inferText.substring(0, inferText.length()-2);
            }

            System.out.println("start Dummy  draw infer props: \n" +
                    inferText + ";\n" +
                    prop.propName + ";\n" +
                    prop.showForm);

            // Inference entries are previewed too: the key token is dropped and the rest padded,
            // so Infer 1 + becomes 1 + 999 -> 999.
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

            // Save, load and purge were appended as entry tokens; the entry is dropped, since they
            // need no OK.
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

            // The input display is updated only when the entry has tokens, so a key that adds
            // nothing leaves it as it was.
            if (inferText.length() > 0) {
                textPropView.setText(inferText);
            }

            showText01 = showText01 +  "试试后面选:   " + prop.strSuggestFill + "\n";

            showText01 = showText01 + "你认为:   " + prop.showForm + "\n" +
                    "方程式:   " + prop.formulaForm + "\n" +
                    "等式:     " + prop.equalForm;

            // use prop
            if (isValidPrevious && inputElementStr.equals("OK")) {

                // The OK token is part of this entry, which is now closed; the next key starts a
                // new one.
                prop.isFinished = true;

                inferElements = new ArrayList<String>();

                String showText02 = "你发现:   " + prop.showForm + "\n";
                String resultText;

                if (prop.propName.equals("chooseprob")) {

                    if (prop.isRightForm == true) {

                        // The first element of a problem choice holds the number typed. A number
                        // outside 1..countProblem, or an empty problem, keeps the current one.
                        int indChosen = Integer.parseInt(prop.elements.get(0).name);

                        System.out.println("loading prob : " + indChosen + " of total " + countProblem + " problems");

                        // load new problem
                        if (indChosen>=1 && indChosen<=countProblem){
                            Problem pr = probAll[indChosen-1];
                            if (pr.isEmpty){
                                System.out.println("problem is empty: " + indChosen);
                            }
                            else {
                                indProblem = indChosen;
                                // As with previous and next, the back inferences refer to the old
                                // problem, and so does the count of proved goals.
                                inferBackList = new ArrayList<GeoInfer.Infer>();
                                sizeProvedSolvedProp = 0;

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

                                // As with the navigation keys, setButtons is left to the polling
                                // loop, which sees indProblem change.
                                myCustomSimpleView.invalidate();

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

                // A valid property is checked against the givens, the proved list, the unproved
                // goals and aid lines, in that order, and otherwise recorded as new, the same way
                // as in simple mode.
                if (prop.isValid == true) {

                    updateView = true;
                    myCustomSimpleView.invalidate();

                    System.out.println("check1  " + prop.code + ";" + GeoInfer.checkPropInSet(prop, givenProps));

                    // count found solved props
                    {
                        for (int i = 0; i < solvedProps.size(); i++) {
                            if (solvedProps.get(i).code.equals(prop.code)) {
                                sizeFoundSolvedProp += 1;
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
                        // aidFound is not changed here; when it is already true, the given section
                        // is rebuilt to show the aid givens.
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
                        if (!GeoInfer.checkPropInSet(prop, foundProps)){
                            foundProps.add(prop);
                        }

                        MediaPlayer.create(getApplicationContext(), R.raw.yes2).start();

                        // update display
                        flagDrawProp = true;
                        currentProp = prop;
                        updateView = true;

                        if (prop.isRawTrue){
                            showText02 += "显而易见，设为已证！";
                            if (!GeoInfer.checkPropInSet(prop, provedProps)){
                                provedProps.add(prop);
                            }
                            else{
                                showText02 += "已经在已证中！";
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

                    // The last element is the 1-based number of the unproved goal being concluded.
                    int propInd01 = Integer.parseInt(prop.elements.get(prop.elements.size()-1).nameCannon)-1;
                    String propConclusion = provednotProps.get(propInd01).showForm;

                    int indProp1 = prop.elements.size();
                    indProp1 = Integer.parseInt(prop.elements.get(indProp1-1).name);

                    // when the rightform is backward, update inferBackList
                    if (prop.isInferBack){
                        // Same back-inference check as in simple mode: a stored entry with the
                        // same conclusion whose premises all appear in the new one counts as the
                        // same.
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

                        ArrayList<GeoInfer.Prop> provednotPropsInInferBack = new ArrayList<GeoInfer.Prop>();
                        for (int j=0; j<inferBackList.size(); j++){
                            for (int k=0; k<inferBackList.get(j).premiseList.size(); k++){
                                if (GeoInfer.checkPropInSet(inferBackList.get(j).premiseList.get(k), provednotProps)){
                                    provednotPropsInInferBack.add(inferBackList.get(j).premiseList.get(k));
                                }
                            }
                        }
                        boolean isInInferBack = GeoInfer.checkPropInSet(prop1Conclusion, provednotPropsInInferBack);

                        // Back mode allows a forward inference only to a final goal or to a
                        // premise of a stored back inference. Otherwise isValidInfer is cleared,
                        // which blocks the removals and cascade below.
                        if (checkBackMode.isChecked() && !isSolvedConclusion && !isInInferBack){

                            System.out.println("return infer conclusion is star or solved");

                            prop.isValidInfer = false;

                            String backModeText = prop.showForm + ": " + prop1Conclusion.showForm + "  因为逆战模式， 不能推出！ ";
                            textPropView.setText(backModeText);
                            resultText = backModeText;
                        }
                        else{
                            provedProps.add(prop1Conclusion);

                            System.out.println("provednotProps before remove: " + indConclusion + ";" + provednotProps.size());
                            for (int j = 0; j < provednotProps.size(); j++) {
                                System.out.println(provednotProps.get(j).rightForm);
                            }

                            // Later goals move down one number; the renumbering below follows.
                            provednotProps.remove(indConclusion);

                            System.out.println("provednotPropsB after remove: ");
                            for (int j = 0; j < provednotProps.size(); j++) {
                                System.out.println(provednotProps.get(j).rightForm);
                            }
                            resultText = "这个推导正确!\n" + prop1Conclusion.showForm + "。 设为已证!";
                        }

                        // Collects back inferences whose conclusion was just proved; they are
                        // removed highest index first.
                        List<Integer> indexStars = new ArrayList<>();

                        for (int j=0; j<inferBackList.size(); j++) {
                            if (prop.isValidInfer && inferBackList.get(j).conclusion.codeProp().equals(prop1Conclusion.codeProp())) {
                                indexStars.add(j);
                            }
                        }
                        if (indexStars.size() > 0) {
                            resultText += "所得的结论与逆向推导的结论一致。\n删除以下逆向推导：\n";
                        }

                        for(int i=indexStars.size()-1; i>=0; i--) {
                            int j = indexStars.get(i);
                            System.out.println("propProved match conclusion remove inferback: "
                                    + inferBackList.get(j).inferProp.propStrStr);
                            resultText += inferBackList.get(j).inferProp.showForm;
                            inferBackList.remove(j);
                        }

                        // update according to inferBackList
                        boolean flagUpdate = prop.isValidInfer;
                        // Repeats passes until none resolves a back inference. Each resolved entry
                        // proves its conclusion, which may satisfy another entry in the next pass.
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

                                // A premise check ends true only if that premise matched; an entry
                                // with no premises counts as satisfied.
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
                                // The conclusion's element comes right after the premises, so its
                                // index equals the number of premises.
                                if (inferBackList.get(i).conclusion.rightForm.equals(provednotProps.get(j).rightForm)) {
                                    newNumStr = "" + (j + 1);
                                    inferBackList.get(i).inferProp.elements.get(oneInferBack.premiseList.size()).name = newNumStr;
                                    inferBackList.get(i).inferProp.elements.get(oneInferBack.premiseList.size()).nameCannon = newNumStr;
                                    break;
                                }
                            }

                            // update proof name
                            String str = "推导";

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
                        // The problem is solved when every final goal's code is among the proved
                        // properties.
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
                    // Wrong entries get the error sound, except a problem choice, which was
                    // handled above.
                    if (!prop.propName.equals("chooseprob")) {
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

                // Proved numbers start after the givens; the goal section is reused as it was
                // built for this problem.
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

                // When the problem is solved, the congratulation replaces the explanation text.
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

                    // The short history follows the result unless simple mode is on.
                    if (checkSimpleMode.isChecked() == false) {
                        showText01 += "\n\n" + historyStringShort;
                    }
                }
            }

            System.out.println("showText02:  " +  prop.isValid + " " + isValidPrevious + " " + foundRightForm);

            // Recorded after handling, so the next OK knows whether this entry was complete; for
            // example, Eqline, segment_AB, segment_BC can be right form, and OK then acts on it.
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

            // Navigation keys leave the new problem text in place.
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
