/*
 * Collects a sequence of input tokens, from taps on MyCustomSimpleView and from an on-screen
 * keypad, into the static list inferElements. The list is rendered through
 * MainActivity.simplifyInputStr and checked with MainActivity.analyzeinferElementsSimpleMode and
 * processPropSimpleMode. Most state is shared through MainActivity statics: the
 * hasRightPropSimpleMode and hasValidInferSimpleMode flags are reset here, left to the processing
 * loop, and then read to colour the indicator button, play a sound and refresh the history text
 * views. Checking is done only while MainActivity.checkSimpleMode is checked. The list is emptied
 * after an accepted entry, by the clear button, or on leaving the screen.
 */
package com.norviren.AIgeo;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MainActivity3_history extends AppCompatActivity {
    private TextView textView;
    private TextView textView2;
    /**
     * Rebuilt from scratch on every keypad click as the space-separated display form of
     * inferElements.
     */
    private String textStr = "";

    /**
     * Text placed in textPropView once an entry is accepted; reset to "" before each analysis.
     */
    private String showText ="";

    private String Tag = "MainActivity3_history";

    /**
     * Static so that the static disableAllButton can reach them; each onCreate reassigns them to
     * the new layout's views.
     */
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

    private static Button buttonDel;
    private static Button buttonProve;
    private static Button buttonClr;
    private static Button buttonMinus;
    private static Button buttonAdd;
    private static Button buttonIndicator;
    private static Button buttonOK;
    private static Button buttonMultiply;

    /**
     * Static, so it outlives a single activity instance. startActivity clears it when leaving so a
     * later visit does not inherit half-entered tokens.
     */
    private static ArrayList<String> inferElements = new ArrayList<>();

    public TextView textPropView;

    /**
     * Filter that decides which drawing-view taps are accepted into inferElements; it is reset to
     * "none" whenever the list is empty, and "none" accepts every tap.
     */
    private static String eleTyleSimpleMode="none";

    /**
     * Appended after the current input text when a proposition is accepted; both strings are
     * cleared here once an entry has been accepted.
     */
    public static String foundPropStr ="";
    public static String foundInfStr ="";

    /**
     * Static handle to the drawing view; after MainActivity's draw flags change, it is invalidated
     * so that onDraw runs again.
     */
    public static MyCustomSimpleView myCustomSimpleView;

    /**
     * Display form of inferElements built by the drawing-view listener; it is kept separate from
     * textStr, which the keypad listener builds.
     */
    public static String inferRawText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks MainActivity inactive for as long as this screen is shown; startActivity restores
        // it.
        MainActivity.mainActive = false;
        setContentView(R.layout.activity_main_activity3_history);
        ActionBar actionbar = getSupportActionBar();
        //隐去标题栏
        if (actionbar != null) {
            actionbar.hide();
        }
        // Records in MainActivity's shared state that this screen has been opened at least once.
        MainActivity.flagHistoryVisited = true;


        // initialize the custom view
        myCustomSimpleView = (MyCustomSimpleView) findViewById(R.id.mycustomsimpleviewid);
        // Each tap on the drawing view delivers a token s, which may be appended to inferElements
        // and re-analysed exactly like keypad input.
        myCustomSimpleView.setOnItemSelectListener(new MyCustomSimpleView.OnItemSelectListener() {
            @Override
            public void onItemSelect(int LowestParentInd, String s) {
                System.out.println("\nindexString: "+"   "+LowestParentInd+"; "+s+"\n");
                String[] info = s.split("_");
                textPropView.setBackgroundColor(Color.WHITE);
                textPropView.setTextColor(Color.BLACK);

                buttonIndicator.setBackgroundColor(Color.YELLOW);
                buttonIndicator.setText("不合理");

                // An empty list means a new entry is starting, so the filter drops back to "none"
                // and the first tap is always accepted.
                if(inferElements.size()==0){
                    eleTyleSimpleMode="none";
                }

                ArrayList<GeoInfer.Prop> propListSimpleMode = new ArrayList<>();
                // Outside simple mode, taps on the drawing view are ignored entirely; only the
                // colour reset above takes effect.
                if(MainActivity.checkSimpleMode.isChecked()){
                    // input that starts with a known proposition is not extended by drawn elements
                    if((inferElements.size()>0)&&(MainActivity.propStrSet.contains(inferElements.get(0).trim()))) {
                        return;
                    }
                    else{


                        System.out.println("start draw element simple mode: ");

                        // The mode checks are separate ifs, but the mode does not change inside
                        // them, so at most one block runs per tap. For example, in "angle" mode a
                        // token containing "angle" is accepted but one containing "triangle" is
                        // rejected, while tokens in signSet or numSet still pass.
                        if(eleTyleSimpleMode.equals("none")){
                            inferElements.add(s);
                        }

                        if(eleTyleSimpleMode.equals("segment")){
                            if(s.contains("segment")){
                                inferElements.add(s);
                            }

                            else if(MainActivity.signSet.contains(s)) {
                                inferElements.add(s);
                            }

                            else{
                                System.out.println("not seg related input");
                            }
                        }
                        if(eleTyleSimpleMode.equals("angle")){
                            if(s.contains("angle")&&(!s.contains("triangle"))){
                                inferElements.add(s);
                            }

                            else if(MainActivity.signSet.contains(s)) {
                                inferElements.add(s);
                            }
                            else if(MainActivity.numSet.contains(s)) {
                                inferElements.add(s);
                            }
                            else{
                                System.out.println("not angle related input");
                            }
                        }
                        if(eleTyleSimpleMode.equals("triangle")){
                            if(s.contains("triangle")){
                                inferElements.add(s);
                            }
                            else {
                                System.out.println("not triangle related input");
                            }
                        }


                        // In "quad" mode no tap is ever accepted, so the list can grow only
                        // through the keypad.
                        if(eleTyleSimpleMode.equals("quad")){
                            System.out.println("not quad related input");
                        }

                        if(eleTyleSimpleMode.equals("num")){
                            if(s.contains("angle")) {
                                inferElements.add(s);
                            }
                            else if(MainActivity.signSet.contains(s)) {
                                inferElements.add(s);
                            }
                            else if(MainActivity.numSet.contains(s)) {
                                inferElements.add(s);
                            }
                            else if(s.equals("->")) {
                                inferElements.add(s);
                            }
                            else{
                                System.out.println("not num related input");
                            }
                        }
                        // In "*" mode only "+", numbers from numSet and "->" are accepted.
                        if(eleTyleSimpleMode.equals("*")){
                            if(s.equals("+")) {
                                inferElements.add(s);
                            }
                            else if(MainActivity.numSet.contains(s)) {
                                inferElements.add(s);
                            }
                            else if(s.equals("->")) {
                                inferElements.add(s);
                            }
                            else{
                                System.out.println("not * related input");
                            }
                        }



                        // display the inferElements

                        inferRawText="";
                        // Joins the simplified tokens with a trailing space each; for example, two
                        // tokens simplifying to "x" and "y" give "x y ", and the check below
                        // strips the final space to leave "x y".
                        for(int i=0; i<inferElements.size();i++){
                            String str = inferElements.get(i).trim();
                            System.out.println("simplifyInputStr: ");
                            System.out.println(str+";"+MainActivity.simplifyInputStr(str));

                            inferRawText=inferRawText+MainActivity.simplifyInputStr(str)+" ";
                            System.out.println(inferRawText);
                        }
                        // Any non-empty list yields at least one character plus a space, so a
                        // length of 2 or more means there is a trailing space to drop.
                        if(inferRawText.length()>=2)
                            inferRawText=inferRawText.substring(0,inferRawText.length()-1);
                        textPropView.setText(inferRawText);



                        System.out.println("history draw element simple mode: ");
                        propListSimpleMode.clear();
                        propListSimpleMode = MainActivity.analyzeinferElementsSimpleMode(inferElements);
                        showText = "" ;
                        // Both flags are reset before the processing loop, so a true value read
                        // afterwards cannot be left over from an earlier input.
                        MainActivity.hasRightPropSimpleMode = false;

                        System.out.println("inferElements: ");
                        for(int i=0;i<inferElements.size();i++){
                            System.out.println(inferElements.get(i)+";");
                        }

                        System.out.println("1propListSimpleMode.size(): "+propListSimpleMode.size());

                        MainActivity.hasValidInferSimpleMode = false;
                        for(int i=0;i<propListSimpleMode.size();i++){
                            MainActivity.processPropSimpleMode(propListSimpleMode.get(i));
                        }

                        System.out.println("2propListSimpleMode.size(): "+propListSimpleMode.size());


                        // sound
                        System.out.println("hasRightPropSimpleMode: "+MainActivity.hasRightPropSimpleMode);
                        // A right proposition gives the yes2 sound and a green "合理" indicator;
                        // otherwise the yellow "不合理" set at the top of the listener stays.
                        if(propListSimpleMode.size()>0&&MainActivity.hasRightPropSimpleMode){
                            MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(), R.raw.yes2);
                            mp1.start();
                            buttonIndicator.setBackgroundColor(Color.GREEN);
                            buttonIndicator.setText("合理");
                        }

                        System.out.println("end draw simple mode: ");

                        // update the whole box
                        if((propListSimpleMode.size()>0)&&(MainActivity.hasValidInferSimpleMode||MainActivity.hasRightPropSimpleMode)){
                            if(MainActivity.hasRightPropSimpleMode){
                                MainActivity.flagDrawProp=true;
                                MainActivity.updateView=true;
                                textView.setText(MainActivity.historyStringShort);
                                textView2.setText(MainActivity.historyStringShortUnproved);
                            }
                            String currentPropStr = textPropView.getText().toString();
                            System.out.println("currentPropStr: "+currentPropStr);

                            // Only a right proposition changes the box's look, to a blue
                            // background with yellow text; an accepted inference keeps the plain
                            // current text.
                            if(MainActivity.hasRightPropSimpleMode){
                                showText =currentPropStr + ":  " +foundPropStr;
                                textPropView.setBackgroundColor(Color.BLUE);
                                textPropView.setTextColor(Color.YELLOW);
                                textPropView.setText(showText);
                                foundPropStr = "";
                            }


                            inferElements.clear();
                            foundPropStr ="";
                            foundInfStr ="";

                        }
                    }
                }
            }
        });







        // The listener above reads textView, textView2 and textPropView only when a tap arrives,
        // which is after onCreate has assigned them here.
        textView = (TextView) findViewById(R.id.textViewprobid);
        //流动textView
        textView.setMovementMethod(new ScrollingMovementMethod());

        textView2 = (TextView) findViewById(R.id.textViewNotProvedid);
        //流动textView
        textView2.setMovementMethod(new ScrollingMovementMethod());

        getIntent();
        textView.setText(MainActivity.historyStringShort);

        textView.setTextSize(20);




        textView2.setText(MainActivity.historyStringShortUnproved);

        textView2.setTextSize(20);


        // Holds the current input; it starts with the placeholder "当前操作" and is then replaced by
        // each rebuilt token string.
        textPropView = (TextView) findViewById(R.id.textPropViewid);
        textPropView.setTextSize(20);
        textPropView.setText("当前操作");
        textPropView.setMovementMethod(new ScrollingMovementMethod());

        textPropView.setBackgroundColor(Color.WHITE);
        textPropView.setTextColor(Color.BLACK);


        buttonZero = (Button) findViewById(R.id.buttonZeroid);
        buttonOne = (Button) findViewById(R.id.buttonOneid);
        buttonTwo = (Button) findViewById(R.id.buttonTwoid);
        buttonThree=(Button) findViewById(R.id.buttonThreeid);

        buttonFour = (Button) findViewById(R.id.buttonFourid);
        buttonFive = (Button) findViewById(R.id.buttonFiveid);
        buttonSix = (Button) findViewById(R.id.buttonSixid);
        buttonSeven=(Button) findViewById(R.id.buttonSevenid);
        buttonEight=(Button) findViewById(R.id.buttonEightid);
        buttonNine=(Button) findViewById(R.id.buttonNineid);

        buttonProve=(Button) findViewById(R.id.buttonProveid);
        buttonAdd=(Button) findViewById(R.id.buttonAddid);
        buttonOK=(Button) findViewById(R.id.buttonOKid);
        buttonDel=(Button) findViewById(R.id.buttonDeleteid);
        buttonClr=(Button) findViewById(R.id.buttonClrid);
        buttonMultiply=(Button)findViewById(R.id.buttonMultiplyid);
        buttonIndicator=(Button)findViewById(R.id.buttonIndicatorid);
        buttonMinus=(Button) findViewById(R.id.buttonMinusid);

        // The indicator reflects the shared solved state on entry: red "证毕" if the problem is
        // already solved, otherwise yellow "不合理".
        if(MainActivity.problemSolved){
            buttonIndicator.setBackgroundColor(Color.RED);
            buttonIndicator.setText("证毕");
        }
        else{
            buttonIndicator.setBackgroundColor(Color.YELLOW);
            buttonIndicator.setText("不合理");
        }




        // One listener serves every keypad button and branches on the view id; buttonIndicator
        // gets no listener and only displays status.
        ButtonListner buttonListner = new ButtonListner();

        buttonZero.setOnClickListener(buttonListner);
        buttonOne.setOnClickListener(buttonListner);
        buttonTwo.setOnClickListener(buttonListner);
        buttonThree.setOnClickListener(buttonListner);
        buttonFour.setOnClickListener(buttonListner);
        buttonFive.setOnClickListener(buttonListner);
        buttonSix.setOnClickListener(buttonListner);
        buttonSeven.setOnClickListener(buttonListner);
        buttonEight.setOnClickListener(buttonListner);
        buttonNine.setOnClickListener(buttonListner);

        buttonProve.setOnClickListener(buttonListner);
        buttonAdd.setOnClickListener(buttonListner);
        buttonOK.setOnClickListener(buttonListner);
        buttonDel.setOnClickListener(buttonListner);
        buttonClr.setOnClickListener(buttonListner);
        buttonMultiply.setOnClickListener(buttonListner);
        buttonMinus.setOnClickListener(buttonListner);


        // Runs after the listeners are attached, so disabling buttons here overrides any earlier
        // setup.
        setButtons();


    }


    class ButtonListner implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Every click starts from the neutral look; the colours are upgraded below only if the
            // new input is accepted.
            textPropView.setBackgroundColor(Color.WHITE);
            textPropView.setTextColor(Color.BLACK);

            buttonIndicator.setBackgroundColor(Color.YELLOW);
            buttonIndicator.setText("不合理");

            ArrayList<GeoInfer.Prop> propListSimpleMode = new ArrayList<>();

            int id = view.getId();

            String str = "";


            // Maps each button to the token it appends. Delete and clear change the list directly
            // and leave str empty, so nothing is appended for them. Pressing 3, + and 4 in turn
            // appends "3", "+" and "4".
            if (id == R.id.buttonProveid) {
                str = "->";
            }
            else if (id == R.id.buttonAddid){
                str="+";
            } else if (id == R.id.buttonMinusid) {
                str="-";

            }else if (id == R.id.buttonMultiplyid) {
                str="*";

            }

            else if (id == R.id.buttonZeroid) {
                str = "0";

            } else if (id == R.id.buttonOneid) {
                str = "1";
            } else if (id == R.id.buttonTwoid) {
                str = "2";

            } else if (id == R.id.buttonThreeid) {
                str = "3";

            } else if (id == R.id.buttonFourid) {
                str="4";

            }else if (id == R.id.buttonFiveid){
                str="5";
            } else if (id == R.id.buttonSixid) {
                str="6";
            } else if (id == R.id.buttonSevenid) {
                str="7";

            }else if (id == R.id.buttonEightid) {
                str="8";

            }
            else if (id == R.id.buttonNineid) {
                str="9";

            }

            // delete the last element, or do nothing if it is empty box
            else if (id == R.id.buttonDeleteid) {
                // Removes only the last token; on an empty list the delete button does nothing.
                int indsize = inferElements.size();

                if(indsize>0){

                    inferElements.remove(indsize-1);
                }

            }
            else if (id == R.id.buttonClrid) {
                inferElements.clear();

            }

            else if (id == R.id.buttonOKid) {
                str = "OK";
            }


            // add the str to inferElements
            if(!str.equals("")) {
                inferElements.add(str);
            }


            // The display text is rebuilt on every click, so after a delete or clear it matches
            // the list without any separate bookkeeping.
            textStr = "";
            for(int i=0; i<inferElements.size();i++){
                textStr = textStr + MainActivity.simplifyInputStr(inferElements.get(i))+" ";
            }
            if(textStr.length()>0)
                textStr = textStr.substring(0,textStr.length()-1);

            textPropView.setText(textStr);

            // Shares the raw tokens joined by ";" with no trailing separator; for example, "1",
            // "+" and "2" become "1;+;2". This is built even outside simple mode, because it comes
            // before the mode check.
            MainActivity.textStrSend = "";
            for(int i=0; i<inferElements.size();i++){
                MainActivity.textStrSend = MainActivity.textStrSend + inferElements.get(i)+";";
            }
            if(MainActivity.textStrSend.length()>0) {
                MainActivity.textStrSend = MainActivity.textStrSend.substring(0, MainActivity.textStrSend.length() - 1);
            }



            // Outside simple mode, a click updates only the display and textStrSend; no analysis,
            // sound or colour change follows.
            if(!MainActivity.checkSimpleMode.isChecked()){
                return;
            }

            ArrayList<String> infer = new ArrayList<>();


            // A preview pass: drawInferRT derives tokens from the list, and only the first
            // proposition they yield is processed and drawn. The flag resets further down come
            // after this pass, so only the second analysis decides the indicator and the sounds.
            infer = MainActivity.drawInferRT(inferElements);
            ArrayList<GeoInfer.Prop> propListSimpleModeDummy = MainActivity.analyzeinferElementsSimpleMode(infer);
            System.out.println("propListSimpleModeDummy.size(): "+propListSimpleModeDummy.size());
            if(propListSimpleModeDummy.size()>0){
                System.out.println("dummy prop: ");
                System.out.println(""+propListSimpleModeDummy.get(0).showForm);
                MainActivity.processPropSimpleMode(propListSimpleModeDummy.get(0));
                myCustomSimpleView.invalidate();
            }
            infer.clear();

            System.out.println("history keyboard simple mode: ");
            propListSimpleMode.clear();
            propListSimpleMode = MainActivity.analyzeinferElementsSimpleMode(inferElements);
            showText = "" ;
            MainActivity.hasRightPropSimpleMode = false;

            System.out.println("inferElements in history: ");
            for(int i=0;i<inferElements.size();i++){
                System.out.println(inferElements.get(i)+";");
            }

            System.out.println("1propListSimpleMode.size(): "+propListSimpleMode.size());

            MainActivity.hasValidInferSimpleMode = false;
            for(int i=0;i<propListSimpleMode.size();i++){
                MainActivity.processPropSimpleMode(propListSimpleMode.get(i));
            }

            System.out.println("2propListSimpleMode.size(): "+propListSimpleMode.size());

            System.out.println("hasRightPropSimpleMode: "+MainActivity.hasRightPropSimpleMode+";"+MainActivity.hasValidInferSimpleMode);


            // A valid inference takes precedence over a right proposition. Each of these two cases
            // gets its own sound and indicator; with neither, the yellow "不合理" stays.
            if(propListSimpleMode.size()>0) {
                if (MainActivity.hasValidInferSimpleMode) {
                    // The player starts with yes1 and is replaced by win when the problem is
                    // solved. Only the last one created is started; the replaced one is released.
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yes1);
                    if (MainActivity.problemSolved) {
                        buttonIndicator.setBackgroundColor(Color.RED);
                        buttonIndicator.setText("证毕");
                        mp.release();
                        mp = MediaPlayer.create(getApplicationContext(), R.raw.win);
                        showText="恭喜，问题得证！\n问题证明如下：\n"+MainActivity.proofStr+"\n\n";
                        textView.setText(showText+"你的推导历史：\n"+MainActivity.historyString);
                        textView2.setText("恭喜！下一题走起。");
                    } else {

                        buttonIndicator.setBackgroundColor(Color.GREEN);
                        buttonIndicator.setText("合理");
                        textView.setText(MainActivity.historyStringShort);
                        textView2.setText(MainActivity.historyStringShortUnproved);

                    }

                    mp.start();
                    // Asks the view to draw the first analysed proposition as an inference on its
                    // next draw.
                    MainActivity.flagDrawInfer = true;
                    MainActivity.currentProp = propListSimpleMode.get(0);
                    myCustomSimpleView.invalidate();
                } else if (MainActivity.hasRightPropSimpleMode) {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.yes2);
                    mp.start();
                    buttonIndicator.setBackgroundColor(Color.GREEN);
                    buttonIndicator.setText("合理");

                }
            }

            System.out.println("end key simple mode: ");

            // On acceptance the box shows the input with its result, then the list and the found
            // strings are cleared so that the next token starts a new entry.
            if((propListSimpleMode.size()>0)&&(MainActivity.hasValidInferSimpleMode||MainActivity.hasRightPropSimpleMode)){
                if(MainActivity.hasRightPropSimpleMode){
                    MainActivity.flagDrawProp=true;
                    MainActivity.updateView=true;
                    textView.setText(MainActivity.historyStringShort);
                    textView2.setText(MainActivity.historyStringShortUnproved);
                }

                String currentPropStr = textPropView.getText().toString();

                System.out.println("currentPropStr: "+currentPropStr);


                // An inference shows black with green text. For a backward inference (isInferBack)
                // foundPropStr is not appended, and only the typed input is shown.
                if(MainActivity.hasValidInferSimpleMode){
                    showText = "";
                    if(!propListSimpleMode.get(0).isInferBack){
                        showText =currentPropStr + ":  " +foundPropStr;
                    }
                    else{

                        showText =currentPropStr;
                    }

                    textPropView.setBackgroundColor(Color.BLACK);
                    textPropView.setTextColor(Color.GREEN);
                    textPropView.setText(showText);
                    foundInfStr = "";
                }
                else if(MainActivity.hasRightPropSimpleMode)
                {
                    showText =currentPropStr + ":  " +foundPropStr;
                    textPropView.setBackgroundColor(Color.BLUE);
                    textPropView.setTextColor(Color.YELLOW);
                    textPropView.setText(showText);
                    foundPropStr = "";
                }

                inferElements.clear();
                foundPropStr ="";
                foundInfStr ="";
            }

        }
    }

    /**
     * Leaves the screen. The static list is cleared first because it would otherwise carry the
     * unfinished entry into the next visit.
     */
    public void startActivity(View view) {

        MainActivity.mainActive = true;

        inferElements.clear();
        finish();
    }

    /** The system back key leaves the screen as the layout button does. */
    @Override
    public void onBackPressed() {
        startActivity((View) null);
    }

    /**
     * Sets the shared proof flag and the update flag, then invalidates so that the custom view
     * redraws with the proof.
     */
    public void DrawProof(View view) {
        MainActivity.flagdrawProof=true;
        MainActivity.updateView=true;
        myCustomSimpleView.invalidate();
    }

    /**
     * Same pattern as DrawProof, but it raises flagDrawProb so the view redraws the problem
     * instead.
     */
    public void DrawProb(View view) {
        MainActivity.flagDrawProb=true;
        MainActivity.updateView=true;
        myCustomSimpleView.invalidate();
    }

    /**
     * Steps through inferBackList on each press using a 1-based counter that wraps. With 3 entries
     * the counter runs 1, 2, 3, then 4 wraps to 1, selecting indices 0, 1, 2, 0. An empty list
     * returns before the counter is touched.
     */
    public void DrawInferBack(View view) {
        if(MainActivity.inferBackList.size()==0){
            return;
        }
        MainActivity.countDrawInferBack = MainActivity.countDrawInferBack+1;
        if(MainActivity.countDrawInferBack>MainActivity.inferBackList.size()){
            MainActivity.countDrawInferBack =1;
        }
        MainActivity.currentInferBack = MainActivity.inferBackList.get(MainActivity.countDrawInferBack -1);
        MainActivity.currentProp = MainActivity.currentInferBack.inferProp;

        System.out.println("DrawInferBack: ");
        System.out.println(""+MainActivity.countDrawInferBack);
        System.out.println(""+MainActivity.currentProp.showForm);

        MainActivity.flagDrawInfer=true;
        MainActivity.updateView=true;
        myCustomSimpleView.invalidate();
    }

    /**
     * Disables all 18 keypad and status buttons, leaving the drawing view as the only way to enter
     * tokens.
     */
    private static void disableAllButton( ) {
        buttonZero.setEnabled(false);
        buttonOne.setEnabled(false);
        buttonTwo.setEnabled(false);
        buttonThree.setEnabled(false);

        buttonFour.setEnabled(false);
        buttonFive.setEnabled(false);
        buttonSix.setEnabled(false);
        buttonSeven.setEnabled(false);
        buttonEight.setEnabled(false);
        buttonNine.setEnabled(false);

        buttonProve.setEnabled(false);
        buttonAdd.setEnabled(false);
        buttonOK.setEnabled(false);
        buttonDel.setEnabled(false);
        buttonClr.setEnabled(false);
        buttonMultiply.setEnabled(false);
        buttonIndicator.setEnabled(false);
        buttonMinus.setEnabled(false);
    }

    /**
     * Problems whose indProblem is below 46 get no keypad input; from 46 upwards the buttons keep
     * their default enabled state.
     */
    public void setButtons( ) {
        if(MainActivity.indProblem<46) {
            disableAllButton();
        }
    }


}
