package com.norviren.AIgeo;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Every control below is held in a static field, so all instances of this activity share one set
 * of references, and the last assignment to each field decides which widget the enable and disable
 * methods act on.
 */
public class MainActivity extends AppCompatActivity {
	    /**
	     * The radio buttons use the fully qualified type because only Button and CheckBox are
	     * imported.
	     */
	    private static android.widget.RadioButton radioAction;
	    private static android.widget.RadioButton radioIntro;
	    private static android.widget.RadioButton radioQuestion;
	    private static android.widget.RadioButton radioReminder;
	    private static Button buttonAdd;
	    private static Button buttonAid;
	    private static Button buttonAngledegree;
	    private static Button buttonAnglenumeric;
	    private static Button buttonChooseprob;
	    private static Button buttonCircle;
	    private static Button buttonClr;
	    private static Button buttonDelete;
	    private static Button buttonDiamond;
	    private static Button buttonDiv;
	    private static Button buttonDot;
	    private static Button buttonDrawProb;
	    private static Button buttonEight;
	    private static Button buttonEq3triangle;
	    private static Button buttonEqangle;
	    private static Button buttonEqangleC;
	    private static Button buttonEqline;
	    private static Button buttonEqratio;
	    private static Button buttonEqual;
	    private static Button buttonFive;
	    private static Button buttonFour;
	    private static Button buttonHelp;
	    private static Button buttonHistory;
	    private static Button buttonInfer;
	    private static Button buttonInferBack;
	    private static Button buttonIso;
	    private static Button buttonIsorecttriangle;
	    private static Button buttonLoad;
	    private static Button buttonMinus;
	    private static Button buttonMultiply;
	    private static Button buttonNext;
	    private static Button buttonNine;
	    private static Button buttonOK;
	    private static Button buttonOncircle;
	    private static Button buttonOne;
	    private static Button buttonPara;
	    private static Button buttonParaGram;
	    private static Button buttonPerp;
	    private static Button buttonPrevious;
	    private static Button buttonProve;
	    private static Button buttonPurge;
	    private static Button buttonRect;
	    private static Button buttonRect30triangle;
	    private static Button buttonSave;
	    private static Button buttonSegnumeric;
	    private static Button buttonSeven;
	    private static Button buttonSim;
	    private static Button buttonSix;
	    private static Button buttonSquare;
	    private static Button buttonThree;
	    private static Button buttonTwo;
	    private static Button buttonZero;
	    /**
	     * These two check boxes are public while the rest are private, so other classes can reach
	     * them directly, but their enabled state is still switched only here, together with
	     * everything else.
	     */
	    public static CheckBox checkBackMode;
	    public static CheckBox checkSimpleMode;
	    
	    /**
	     * Disables every control the class holds, leaving checked states, text and listeners as
	     * they are. Every field is dereferenced, so all of them must be assigned first, or the
	     * first null one throws NullPointerException. Android views must only be touched from the
	     * thread that created them, normally the main thread.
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
	    /**
	     * This is the exact mirror of disableAllButton and has the same preconditions. A control
	     * added to one list but not the other stays stuck in that state, and each call switches
	     * every listed control on no matter how it was before the matching disable.
	     */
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
}
