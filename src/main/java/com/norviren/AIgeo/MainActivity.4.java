package com.norviren.AIgeo;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen of the geometry proof trainer. It holds most state in static fields that the other
 * activities and the custom view read and write directly, so a new instance of this class shares
 * those values.
 */
public class MainActivity extends AppCompatActivity{

    private static TextView textView;
    private static Button buttonEqual, buttonAdd, buttonMinus, buttonMultiply;
    private static Button buttonOne, buttonTwo, buttonThree, buttonFour;
    private static Button buttonFive, buttonSix, buttonSeven, buttonEight;
    private static Button buttonNine, buttonZero, buttonDot, buttonEqangleC,buttonAngledegree,buttonAnglenumeric;
    private static Button buttonPrevious, buttonNext, buttonDrawProb, buttonDelete;
    private static Button buttonPara,buttonPerp,buttonSim,buttonIso,buttonRect30triangle,buttonEq3triangle,buttonIsorecttriangle,
    buttonInfer,buttonClr,buttonOK,buttonChooseprob,buttonProve,buttonInferBack;
    private static Button buttonDiv;
    private static Button buttonSave, buttonLoad, buttonPurge;
    private static Button buttonProblem,buttonHelp,buttonHistory;
    private static Button buttonEqline,buttonEqangle,buttonAid,buttonSquare,buttonRect,buttonDiamond,buttonParaGram,
                          buttonCircle,buttonOncircle,buttonEqratio,buttonSegnumeric;
    public static boolean flagStartAPP=true, flagEnterProblem=false;
    public static boolean flagGuideShowDescribe, flagGuideShowEnterProblem, flagGuideShowInfer, flagEnterGuideShowInfer=false;
    public static boolean flagGuideShowNextProb, flagEnterGuideShowNextProb=false;
    public static boolean flagAgreePrivacy;
    public static CheckBox checkSimpleMode, checkBackMode;
    public static String showText;
    public static MyCustomSimpleView graph;

    public static List<String> segs;
    public static List<String> segsIsAid;
    /**
     * Counts runs of the 100 ms polling runnable. The current problem number is written to storage
     * only when this is a multiple of 10, which is about once per second.
     */
    private static int countHandlerRun;
    private static String eleTyleSimpleMode = "none";
    /**
     * Upper bound of the problem loading loop and of the problem arrays. probAll and flagGuided
     * must have at least this many slots.
     */
    public static int countProblem = 50; //题目总数

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on signSet or numSet throws. Simple
     * mode only tests membership in these lists.
     */
    public static List<String> signSet = Arrays.asList("+", "-", "*", "/"); //Arrays.asList的结果不可修改,用于约束元素的输入

    public static List<String> numSet = Arrays.asList("0", "1", "2", "3", "4","5","6", "7", "8", "9");

    /**
     * Starts at -1, which matches no real problem number. The first poll where loading has
     * finished therefore calls setButtons.
     */
    public static int currentIndProblem = -1;  //当前题目
    public static boolean mainActive = true;
    private static boolean flagFinishOncreate;
    public static boolean hasRightPropSimpleMode;
    public static boolean hasValidInferSimpleMode;
    public static MyCustomSimpleView myCustomSimpleView;

    public static List<String> propList;
    public static Map<String, String> propTypeDict;

    public static List<String> propTypeList;
    public static Map<String, String> segCannonDict;
    public static String[] lineDict;
    public static Map<Character, Integer> pointxCoor, pointyCoor;
    public static String[] pointAidList;
    public static String[] lineAidList;

    public static Map<String, List<String[]>> all_inference_dict;
    public static Map<String, List<String[]>> all_inference_dict_expand;
    public static Map<Integer, List<ArrayList<Integer>>> all_inference_dict_inverse;

    public static String historyString0="回忆一下你的推导吧!";
    private static String givenPropsStr0="已知";
    public static String givenPropsStr="";
    /**
     * The need counters start equal to sizeAllSolvedProp and the found and proved counters start
     * at 0. Each problem load resets all of them.
     */
    public static int sizeNeedFoundProp = 0, sizeNeedProveProp=0, sizeAllSolvedProp = 0;
    public static int sizeFoundSolvedProp = 0, sizeProvedSolvedProp = 0;

    private static String solvedProblemPropsStr0="求证：";
    private static String solvedProblemPropsStr="求证：", provedPropsStr="已证明：",provednotPropsStr="要证明：";

    public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<>();
    public static ArrayList<Integer> givenPropsisAid = new ArrayList<>();
    public static String description = "";

    private static TextView textPropView;//禁止编辑的选择文本框

    private static android.widget.RadioButton radioQuestion, radioAction, radioReminder, radioIntro;

    private static TextView     loginID;

    public static String proofStr = "";

    /**
     * Builds the whole screen in this order: sign-in buttons, widget lookups, the input listeners,
     * the element-type rules, the rule names, every problem from assets, the polling loop,
     * restoring the saved problem, and finally the intro and privacy screens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Static, so it counts every onCreate in the process, including ones caused by recreation.
        countMainActivity += 1;
        System.out.println("countMainActivity= "+countMainActivity);
        setContentView(R.layout.activity_main);

        // Requests the e-mail scope on top of the default sign-in parameters. The auth service
        // below is built from these parameters.
        mAuthParam = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setEmail()
                .createParams();
        System.out.println("2");
        // 初始化AccountAuthService
        mAuthService = AccountAuthManager.getService(this, mAuthParam);

        findViewById(R.id.HuaweiIdAuthButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消当前的授权，需要再次调用授权接口，避免缓存造成问题
                cancelAuthorization();

                // 静默登陆
                silentSignInByHwId();
            }
        });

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

        // Density is used to convert touch coordinates from pixels to dp. With density 2.0, x =
        // 301 px gives (int)(150.5 + 0.5) = 151 dp.
        scale =  getApplication().getResources().getDisplayMetrics().density;

        radioQuestion=(android.widget.RadioButton)findViewById(R.id.radioQuestionid);
        radioAction=(android.widget.RadioButton)findViewById(R.id.radioActionid);
        radioReminder=(android.widget.RadioButton)findViewById(R.id.radioReminderid);
        radioIntro=(android.widget.RadioButton)findViewById(R.id.radioIntroid);
        checkSimpleMode = (CheckBox) findViewById(R.id.checkSimpleModeid);
        checkBackMode = (CheckBox) findViewById((R.id.checkBackModeid));
        buttonPrevious=(Button)findViewById(R.id.buttonPreviousid);
        buttonNext=(Button)findViewById(R.id.buttonNextid);
        buttonDrawProb=(Button)findViewById(R.id.buttonDrawProbid);

        textView=(TextView) findViewById(R.id.textViewid);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setTextSize(15);
        textView.setText(description);
        textPropView=(TextView) findViewById(R.id.textPropViewid);
        textPropView.setTextSize(20);
        textPropView.setText("当前操作");
        textPropView.setMovementMethod(new ScrollingMovementMethod());

        textView.setOnTouchListener(new View.OnTouchListener() {
            float startX = 0;
            float startY = 0;
            float endX = 0;
            float endY = 0;
            ArrayList<float[]> listTouch = new ArrayList<>();//集合，用于统计滑动轨迹
            ArrayList<ArrayList> allListTouch = new ArrayList<>();
            int indTouch = -1;
            int indTouch0 = -1;

            // Records each stroke on the description text as a list of points and logs them in dp.
            // Returning false keeps the normal scrolling of the text view working.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        float[] f2 = new float[]{startX, startY};
                        // A fresh list for every stroke, so strokes already stored in allListTouch
                        // are not changed by later moves.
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

                        for (int i=0; i<listTouch.size();i++){
                            // Adding 0.5 before the int cast rounds positive values to the nearest
                            // dp instead of truncating them.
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

        // Handles every element picked in the drawing. Simple mode builds props from the picked
        // elements alone. Otherwise the element is appended to a prop whose type was chosen first
        // with a button.
        myCustomSimpleView.setOnItemSelectListener(new MyCustomSimpleView.OnItemSelectListener() {
            @Override
            public void onItemSelect(int indexString, String pointStrCur) {
                System.out.println("\n" + "indexString:    " + indexString + "; " + pointStrCur + "\n");
                // The part before the first underscore is used as the element type. It is checked
                // against the lists in allowTypePropEle, for example "segment", "angle",
                // "triangle", "quad" or "point".
                String indexStringList[] = pointStrCur.split("_");

                MainActivity.textPropView.setBackgroundColor(Color.WHITE);
                MainActivity.textPropView.setTextColor(Color.BLACK);


                // An empty simple-mode buffer means no element type has been fixed yet. Resetting
                // the mode here lets the next pick start a new prop of any type.
                if(inferElementsSimple.size()==0){
                    eleTyleSimpleMode = "none";
                }
                List<String> selectedPointStrList = new ArrayList<String>();
                // Simple mode applies only when its box is checked and no prop type button is at
                // the head of inferElements. Once a prop type is chosen, picks go to the normal
                // path below.
                if(checkSimpleMode.isChecked()&&(inferElements.size()<=0||!propStrSet.contains(inferElements.get(0).trim())))
                {
                    System.out.println("start draw element simple mode: ");
                    //只有元素而没有命题的为none
                    if(eleTyleSimpleMode.equals("none")){
                        inferElementsSimple.add(pointStrCur);
                    }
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
                    if(eleTyleSimpleMode.equals("angle")){
                        // The "triangle" test is needed because "triangle" contains the substring
                        // "angle".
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
                    if(eleTyleSimpleMode.equals("quad")){
                        System.out.println("not quad related input");
                    }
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

                    // Re-parses the whole buffer on every pick, so the resulting props always
                    // reflect all elements entered so far.
                    List<GeoInfer.Prop> propListSimpleMode = analyzeinferElementsSimpleMode(inferElementsSimple);

                    MainActivity.showText = "";
                    hasRightPropSimpleMode = false;
                    System.out.println("inferElementsSimple: ");
                    for(int i =0;i<inferElementsSimple.size();i++){
                        System.out.println(inferElementsSimple.get(i)+";");
                    }
                    System.out.println("1propListSimpleMode.size(): "+ propListSimpleMode.size() );
                    // Both flags are cleared before the loop and set again by
                    // processPropSimpleMode. The colours and sound below therefore reflect only
                    // this pick.
                    hasValidInferSimpleMode = false;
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

                    // The sound plays only if at least one parsed prop is right.
                    if (propListSimpleMode.size()>0 && hasRightPropSimpleMode ){
                        MediaPlayer.create(getApplicationContext(), R.raw.yes2).start();
                    }
                    System.out.println("end simple mode: "  );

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
                        if (hasValidInferSimpleMode || hasRightPropSimpleMode) {
                            if (hasRightPropSimpleMode) {
                                flagDrawProp = true;
                                updateView = true;
                            }

                            // The buffer is cleared only after a success. A pick that completes
                            // nothing keeps accumulating, so the next pick extends the same
                            // attempt.
                            inferElementsSimple.clear();
                        }
                        // Once simple mode produced any prop, the normal path below is skipped for
                        // this pick.
                        return;
                    }
                }

                // The normal path needs a prop type button pressed first. inferElements.get(0) is
                // that type.
                if(inferElements.size()==0){
                    System.out.println("need to select prop type");
                    return;
                }

                System.out.println("inferelements:");
                for(int i =0;i<inferElements.size();i++) System.out.println(i+": " + inferElements.get(i));
                String propType = inferElements.get(0);
                System.out.println("propType:   " + propType);
                // Infer takes only numbers, so drawing picks are ignored for it.
                if("Infer".equals(propType)){
                    System.out.println("infer use only numbers");
                    return;
                }
                String eleType = indexStringList[0];
                System.out.println("allowTypePropEle:   " + propType+","+eleType);
                if (!allowTypePropEle.containsKey(propType)) System.out.println("prop not in allowTypePropEle:   " + propType);
                // The type must have an entry and the picked element's prefix must be in its list.
                // Otherwise the pick is only logged.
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
                        GeoInfer geoInfer = new GeoInfer();
                        GeoInfer.Prop prop = geoInfer.new Prop(inferElements);

                        String inputStr = "";
                        for(int i=0;i<inferElements.size();i++){
                            String str = simplifyInputStr(inferElements.get(i).trim());
                            inputStr = inputStr + str +"  ";
                        }
                        // Removes the two-space separator after the last element. For example, "A
                        // B  " becomes "A  B".
                        if(inputStr.length()>=2) inputStr = inputStr.substring(0,inputStr.length()-2);

                        inferText = prop.showForm; //先显示名字和公式
                        String showStr = propExplain(inferElements);
                        showStr +="\n";
                        System.out.println("showText: "+ showStr);

                        // An auxiliary line prop shows a generic phrase instead of the picked
                        // element's name.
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
                        // This reads isValidPrevious from the previous pick before the update
                        // below. OK after a right form therefore shows the form stored at that
                        // time.
                        if(isValidPrevious && pointStrCur.equals("OK")){
                            showStr = "found prop:   "+foundRightForm;
                            MediaPlayer.create(getApplicationContext(), R.raw.cat1).start();
                        }
                        System.out.println("showText01:  "+prop.isRightForm +" "+isValidPrevious+ " "+foundRightForm);
                        // Keeps the right form so that a following OK can report it.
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


        // One shared listener serves all the command, number and prop buttons.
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

        RadioButtonListner rlp=new RadioButtonListner();
        radioQuestion.setOnClickListener(rlp);
        radioAction.setOnClickListener(rlp);
        radioReminder.setOnClickListener(rlp);
        radioIntro.setOnClickListener(rlp);

        // Both boxes are read with isChecked() where they are used. These listeners only read the
        // label text.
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

        // Maps the value at the head of inferElements to the element types it accepts. A pick is
        // appended only when its prefix is in the list.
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
        // Some keys are display names or symbols rather than English type names. A key must equal
        // exactly what the prop button puts first in inferElements, or picks for that prop are
        // refused.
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

        // Each line must read "shortName,name". A line without a comma, including an empty line
        // between entries, throws ArrayIndexOutOfBoundsException. trim also removes a trailing
        // carriage return.
        String ruleLines[] = ruleStr.split("\n");
        for (int i=0;i<ruleLines.length;i++){
            String ruleStr0[] = ruleLines[i].split(",");
            String ruleShortName = ruleStr0[0].trim();
            String ruleName = ruleStr0[1].trim();
            ruleNameDict.put(ruleShortName,ruleName);
        }
        // Put after the file is read, so it replaces any entry with the same key from the file.
        ruleNameDict.put("eq3triangle2degree60","等边三角形内角60");
        System.out.println("ruleNameDict:   "+ ruleNameDict.size() );


        System.out.println("load problem");
        loadGuideImgList();

        // Every slot gets a Problem first, so a problem whose files are missing still has an
        // object. No problem starts out as guided.
        for(int indP=0;indP< countProblem;indP++){
            probAll[indP] = new Problem(indP+1);
            flagGuided[indP]=false;
        }

        // The loop reuses indProblem and the static fields as scratch space. After it ends, they
        // hold the last problem number and the data of the last non-empty problem. Each problem's
        // own copies live in its Problem object.
        for(int indP=0;indP< countProblem;indP++) {
            indProblem = indP+1;
            Problem problem = new Problem(indProblem);
            //加载对应数据
            String fold =  "prob"+ indProblemHash.get(indProblem) +"_";

            System.out.println("fold:   "+fold );

            String pointStr = "point_list_str.txt";
            String strFileName = fold+pointStr;

            System.out.println("strFileName:   "+strFileName );

            String readtxt = readStrFromAssets(strFileName);

            // An empty or missing point list marks the problem empty, and none of its other files
            // are read.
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
                propTypeList = ParseStr.parsePropType(propTypeStr);
                for(int i =0; i<propTypeList.size();i++){
                    // Maps each prop type to its position in the list, stored as a string. For
                    // example, the third type maps to "2".
                    propTypeDict.put(propTypeList.get(i),i+"");
                }
                problem.propTypeDict = propTypeDict;
                problem.propTypeList = propTypeList;

                segCannonDict = ParseStr.parsepointonline(pointonline);
                lineDict = ParseStr.parsepointonlineStr(pointonline);
                problem.segCannonDict = segCannonDict;
                problem.lineDict = lineDict;


                pointAidList = ParseStr.parsepointAid(aidStr);
                pointAidDict = new HashMap<>();
                for(int i=0;i<pointAidList.length;i++){
                    // Every auxiliary point starts with value 0 in its dictionary.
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

                // Conclusions are numbered from 1 in the order they first appear in the proof. A
                // repeated conclusion keeps its first number, and only its first inference goes
                // into proofInferList.
                int indC = 1;

                for(int i=0;i<proofs_formal.size();i++)
                {
                    for(int j=0;j<proofs_formal.get(i).size();j++)
                    {
                        GeoInfer.Infer infer = proofs_formal.get(i).get(j);
                        for(int k=0;k<infer.premiseList.size();k++){
                        }
                        String conclusion = infer.conclusion.showForm.trim();
                        if(!conclusionInd.containsKey(conclusion)){
                            conclusionInd.put(conclusion,indC);
                            indC++;
                            conclusionList.add(conclusion);
                            proofInferList.add(infer);
                        }
                    }
                }
                for (int i=0;i<conclusionList.size();i++){
                }

                proofStr = "证明：\n";

                for(int i=0;i<proofs_formal.size();i++)
                {
                    for(int j=0;j<proofs_formal.get(i).size();j++)
                    {
                        GeoInfer.Infer infer = proofs_formal.get(i).get(j);
                        String conclusionStr = infer.conclusion.showForm.trim();
                        // Each proof line has the form "n: conclusion  (根据rule, 因为条件: i,j,)". The
                        // trailing parts are trimmed below.
                        proofStr=proofStr+conclusionInd.get(conclusionStr)+": "+conclusionStr;
                        String ruleShortName=infer.rule.trim();
                        String rule = ruleShortName;
                        // Rules without an entry in ruleNameDict are shown by their short name.
                        if(ruleNameDict.containsKey(infer.rule.trim())) {
                            rule = ruleNameDict.get(infer.rule.trim());
                        }
                        proofStr+="  (根据"+rule+", 因为条件: ";

                        for(int k=0;k<infer.premiseList.size();k++){
                            GeoInfer.Prop prop = infer.premiseList.get(k);
                            String premiseS = prop.showForm.trim();

                            // Only premises that are conclusions of a proof step are listed by
                            // number. Other premises, such as given props, are left out of the
                            // line.
                            if(conclusionInd.containsKey(premiseS)){
                                proofStr+=conclusionInd.get(premiseS)+",";
                            }
                        }
                        //无前置条件时去掉", 因为条件: "
                        if(infer.premiseList.size()==0){
                            // 8 is the length of ", 因为条件: " (comma, space, four characters, colon,
                            // space). Removing it leaves "(根据rule" before the ")" is added.
                            proofStr = proofStr.substring(0,proofStr.length()-8)+")\n";
                        }else{
                            // Removes the last character, which is the comma after the final
                            // premise number. If no premise got a number, it removes the space
                            // after the colon instead.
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

                // Every problem starts with all its target props still to be found and proved.
                sizeAllSolvedProp = solvedProps.size();
                sizeNeedFoundProp = sizeAllSolvedProp;
                sizeNeedProveProp = sizeAllSolvedProp;
                sizeFoundSolvedProp = 0;
                sizeProvedSolvedProp = 0;
                problem.sizeAllSolvedProp=sizeAllSolvedProp;
                problem.sizeNeedFoundProp=sizeNeedFoundProp;
                problem.sizeNeedProveProp=sizeNeedProveProp;

                for(int i=0;i<solvedProps.size();i++){
                }

                solvedProblemPropsStr=solvedProblemPropsStr0;

                for(int i=0;i<solvedProps.size();i++){
                    solvedProblemPropsStr+="\n"+(i+1)+": "+solvedProps.get(i).showForm;
                }
                // Built again below once this problem's given props are known. Until then it uses
                // the given-props text left from the previous problem.
                historyString = historyString0+"\n"+givenPropsStr+"\n\n"+provedPropsStr+"\n\n"
                        +provednotPropsStr +"\n\n"+inferBackListStr+"\n\n"+solvedProblemPropsStr;

                //加载已知命题
                strFileName = fold+ "given_props_str.txt";
                String givenPropsFileStr = readStrFromAssets(strFileName);
                givenProps = ParseStr.parseGivenProps(givenPropsFileStr);
                sizeGivenProp = givenProps.size();
                givenPropsisAid = new ArrayList<>();
                for(int j=0;j< givenProps.size();j++){
                    String givenPropRightForm = givenProps.get(j).rightForm;
                    boolean containAidPoint = false;

                    System.out.println("pointAidList.length: "+pointAidList.length);
                    // This is a substring test, so a given prop counts as auxiliary when any
                    // auxiliary point name occurs anywhere in its right form.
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

                givenPropsStr = givenPropsStr0;
                for(int j=0;j< givenProps.size();j++){
                    // An auxiliary given prop keeps its number but shows empty text until aidFound
                    // is set. The "+0" unboxes the Integer for the comparison.
                    if(givenPropsisAid.get(j)+0!=0&&!aidFound){ //是辅助线而且没有完成
                        givenPropsStr+="\n"+(j+1)+": "+"";
                    } else{
                        givenPropsStr+="\n"+(j+1)+": "+givenProps.get(j).showForm;
                    }

                }

                // This rebuild replaces the one above and uses this problem's given props.
                historyString = historyString0+"\n"+givenPropsStr+"\n\n"+provedPropsStr+"\n\n"
                        +provednotPropsStr +"\n\n"+inferBackListStr+"\n\n"+solvedProblemPropsStr;

                problem.givenProps=givenProps;
                problem.givenPropsisAid = givenPropsisAid;
                problem.sizeGivenProp=sizeGivenProp;

                pointxCoor= new HashMap<>();
                pointyCoor= new HashMap<>();

                List<ParseStr.Point> points = ParseStr.parsePoint(readtxt);
                for(int i=0;i<points.size();i++){
                    ParseStr.Point point = points.get(i);
                    // Only the first character of a point name is the key. Names that share a
                    // first character overwrite each other, and an empty name throws. Coordinates
                    // are truncated to int.
                    pointxCoor.put(point.name.charAt(0),(int)point.x);
                    pointyCoor.put(point.name.charAt(0),(int)point.y);
                }
                problem.pointxCoor=pointxCoor;
                problem.pointyCoor=pointyCoor;

                segs = new ArrayList<>();
                segsIsAid = new ArrayList<>();

                List<ParseStr.Seg> segments = ParseStr.parseSeg(readsegtxt);
                for(int i=0;i<segments.size();i++){
                    ParseStr.Seg segment = segments.get(i);
                    segs.add(segment.name);
                    if (segment.aid){
                        // Kept parallel to segs, with "T" or "F" at the same index as the segment.
                        segsIsAid.add("T");
                    } else{
                        segsIsAid.add("F");
                    }
                }
                problem.segs=segs;
                problem.segsIsAid=segsIsAid;

                probAll[indP] = problem;
            } else {
                System.out.println("problem empty:  "+strFileName);
            }
        }

        for (int i =0;i< countProblem;i++){
        }

        //每100ms检查题目切换、保存当前题目编号并弹出教学页面
        final Handler handler=new Handler();
        // run() is called directly, so the first pass happens inside onCreate before
        // flagFinishOncreate is set. After that, the runnable reposts itself every 100 ms.
        new Runnable() {
            @Override
            public void run() {

                // Waits for onCreate to finish and for the privacy agreement. Any change of
                // indProblem made elsewhere is picked up here and the buttons are refreshed.
                if(flagFinishOncreate&&flagAgreePrivacy) { //oncreate不执行setbutton会出问题
                    if (currentIndProblem != indProblem) { //改变题目
                        currentIndProblem = indProblem;
                        setButtons();
                    }
                    if(countHandlerRun%10==0){
                        String dataText = currentIndProblem+"";
                        try {
                            // MODE_PRIVATE replaces the file each time, so it always holds one
                            // number.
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


                if (problemSolved) {
                    setButtonsAfterSolved();

                }
                if(mainActive){
                    if (flagStartAPP) {
                    } else {
                        // indProblem is used as a 1-based index here, so it must stay between 1
                        // and countProblem.
                        if (!flagGuided[indProblem - 1]) { //某题从来没有被教学

                            Intent intent = new Intent(MainActivity.this, MainActivity5_guide.class);

                            // Problem 1 runs its guide in four stages: entering, the description,
                            // the props needed, and solved. Each stage starts only after the
                            // previous stage's flag is set, and each one opens the guide once.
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
                                // For other problems the guide opens only if guide images exist
                                // for that problem.
                                if (guideImgList.get(indProblem - 1).size() > 0) {
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
                handler.postDelayed(this, 100);
                countHandlerRun++;
            }
        }.run();

        //从内存中读取当前编号
        indProblem = 1;
        String readStr = readFromFile("currentIndProblem"); //读取之前保存的题目编号
        // A missing, empty or non-numeric saved value leaves problem 1. A saved 1 also keeps
        // flagStartAPP true, so the fresh-start path below runs.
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
        setButtons();

        System.out.println("flagFinishOncreate oncreate: " + flagFinishOncreate);

        // First start or problem 1: load it and show the short intro screen.
        if(flagStartAPP) {
            chooseProb(1);
            Intent intent = new Intent(MainActivity.this, MainActivity2_problem.class);
            intent.putExtra("str", introStringShort);
            startActivity(intent);
        }

        //提示隐私条款
        if(!flagAgreePrivacy) {
            Intent intent = new Intent(MainActivity.this, MainActivity6_readprivacy.class);
            intent.putExtra("str", "");
            startActivity(intent);
            }
        }


}
