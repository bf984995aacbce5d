/*
 * Binds the views of the activity_main layout to typed, final fields, so callers reach each widget
 * without doing their own lookups. An instance comes from either inflate overload or from bind.
 * Both inflate overloads inflate the layout and hand its root to bind, while bind can also be
 * called directly on a view already inflated from that layout. bind resolves each child by
 * resource id in a fixed order and stops at the first one it cannot find. It then throws with that
 * id's resource name, so an instance exists only when every child was found. The root must be a
 * ConstraintLayout, and getRoot returns that same object.
 */
package com.norviren.AIgeo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norviren.AIgeo.MyCustomSimpleView;
import com.norviren.AIgeo.R;
import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;

/**
 * View binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
     * view it receives to ConstraintLayout before the constructor stores it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field has the same name as its type. Java reads the name as the type in declarations
     * and as the variable in expressions, which is why bind can declare a local with this name and
     * type.
     */
    @NonNull
    public final HuaweiIdAuthButton HuaweiIdAuthButton;

    @NonNull
    public final Button HuaweiIdCancelAuthButton;

    /**
     * Most fields share the type Button and are told apart only by their resource ids. Their
     * behaviour is set by callers, not here.
     */
    @NonNull
    public final Button buttonAddid;

    @NonNull
    public final Button buttonAidid;

    @NonNull
    public final Button buttonAngledegreeid;

    @NonNull
    public final Button buttonAnglenumericid;

    @NonNull
    public final Button buttonChooseprobid;

    @NonNull
    public final Button buttonCircleid;

    @NonNull
    public final Button buttonClrid;

    @NonNull
    public final Button buttonDeleteid;

    @NonNull
    public final Button buttonDiamondid;

    @NonNull
    public final Button buttonDivid;

    @NonNull
    public final Button buttonDotid;

    @NonNull
    public final Button buttonDrawProbid;

    @NonNull
    public final Button buttonEightid;

    @NonNull
    public final Button buttonEq3triangleid;

    @NonNull
    public final Button buttonEqangleCid;

    @NonNull
    public final Button buttonEqangleid;

    @NonNull
    public final Button buttonEqlineid;

    @NonNull
    public final Button buttonEqratioid;

    @NonNull
    public final Button buttonEqualid;

    @NonNull
    public final Button buttonFiveid;

    @NonNull
    public final Button buttonFourid;

    @NonNull
    public final Button buttonGuide;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonHistory;

    @NonNull
    public final Button buttonInferBackid;

    @NonNull
    public final Button buttonInferid;

    @NonNull
    public final Button buttonIsoid;

    @NonNull
    public final Button buttonIsorecttriangleid;

    @NonNull
    public final Button buttonLoadid;

    @NonNull
    public final Button buttonMinusid;

    @NonNull
    public final Button buttonMultiplyid;

    @NonNull
    public final Button buttonNextid;

    @NonNull
    public final Button buttonNineid;

    @NonNull
    public final Button buttonOKid;

    @NonNull
    public final Button buttonOncircleid;

    @NonNull
    public final Button buttonOneid;

    @NonNull
    public final Button buttonParaGramid;

    @NonNull
    public final Button buttonParaid;

    @NonNull
    public final Button buttonPerpid;

    @NonNull
    public final Button buttonPreviousid;

    @NonNull
    public final Button buttonProblem;

    @NonNull
    public final Button buttonProveid;

    @NonNull
    public final Button buttonPurgeid;

    @NonNull
    public final Button buttonRect30triangleid;

    @NonNull
    public final Button buttonRectid;

    @NonNull
    public final Button buttonSaveid;

    @NonNull
    public final Button buttonSegnumericid;

    @NonNull
    public final Button buttonSevenid;

    @NonNull
    public final Button buttonSimid;

    @NonNull
    public final Button buttonSixid;

    @NonNull
    public final Button buttonSquareid;

    @NonNull
    public final Button buttonThreeid;

    @NonNull
    public final Button buttonTwoid;

    @NonNull
    public final Button buttonZeroid;

    /**
     * Both CheckBox fields are exposed only as widgets. Reading or changing their checked state is
     * left to callers.
     */
    @NonNull
    public final CheckBox checkBackModeid;

    @NonNull
    public final CheckBox checkSimpleModeid;

    /**
     * Despite the ID suffix, this holds a TextView widget found under R.id.loginID, not an
     * identifier value.
     */
    @NonNull
    public final TextView loginID;

    /**
     * Typed as the app's own MyCustomSimpleView. The lookup in bind therefore casts the found view
     * to that class, and a view of another class under this id would fail there rather than at
     * this field.
     */
    @NonNull
    public final MyCustomSimpleView mycustomsimpleviewid;

    /**
     * The four RadioButton fields and radiogroupid1 are each looked up separately by id. The
     * binding records no link between the group and these buttons.
     */
    @NonNull
    public final RadioButton radioActionid;

    @NonNull
    public final RadioButton radioIntroid;

    @NonNull
    public final RadioButton radioQuestionid;

    @NonNull
    public final RadioButton radioReminderid;

    @NonNull
    public final RadioGroup radiogroupid1;

    /**
     * A second TextView, separate from textViewid; each is found by its own id.
     */
    @NonNull
    public final TextView textPropViewid;

    @NonNull
    public final TextView textViewid;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument list at the end of bind. Because most
     * parameters are Buttons, swapping two of them would still compile and silently bind the wrong
     * widget to a field.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull HuaweiIdAuthButton HuaweiIdAuthButton,
            @NonNull Button HuaweiIdCancelAuthButton, @NonNull Button buttonAddid,
            @NonNull Button buttonAidid, @NonNull Button buttonAngledegreeid,
            @NonNull Button buttonAnglenumericid, @NonNull Button buttonChooseprobid,
            @NonNull Button buttonCircleid, @NonNull Button buttonClrid,
            @NonNull Button buttonDeleteid, @NonNull Button buttonDiamondid,
            @NonNull Button buttonDivid, @NonNull Button buttonDotid, @NonNull Button buttonDrawProbid,
            @NonNull Button buttonEightid, @NonNull Button buttonEq3triangleid,
            @NonNull Button buttonEqangleCid, @NonNull Button buttonEqangleid,
            @NonNull Button buttonEqlineid, @NonNull Button buttonEqratioid,
            @NonNull Button buttonEqualid, @NonNull Button buttonFiveid, @NonNull Button buttonFourid,
            @NonNull Button buttonGuide, @NonNull Button buttonHelp, @NonNull Button buttonHistory,
            @NonNull Button buttonInferBackid, @NonNull Button buttonInferid, @NonNull Button buttonIsoid,
            @NonNull Button buttonIsorecttriangleid, @NonNull Button buttonLoadid,
            @NonNull Button buttonMinusid, @NonNull Button buttonMultiplyid, @NonNull Button buttonNextid,
            @NonNull Button buttonNineid, @NonNull Button buttonOKid, @NonNull Button buttonOncircleid,
            @NonNull Button buttonOneid, @NonNull Button buttonParaGramid, @NonNull Button buttonParaid,
            @NonNull Button buttonPerpid, @NonNull Button buttonPreviousid, @NonNull Button buttonProblem,
            @NonNull Button buttonProveid, @NonNull Button buttonPurgeid,
            @NonNull Button buttonRect30triangleid, @NonNull Button buttonRectid,
            @NonNull Button buttonSaveid, @NonNull Button buttonSegnumericid,
            @NonNull Button buttonSevenid, @NonNull Button buttonSimid, @NonNull Button buttonSixid,
            @NonNull Button buttonSquareid, @NonNull Button buttonThreeid, @NonNull Button buttonTwoid,
            @NonNull Button buttonZeroid, @NonNull CheckBox checkBackModeid,
            @NonNull CheckBox checkSimpleModeid, @NonNull TextView loginID,
            @NonNull MyCustomSimpleView mycustomsimpleviewid, @NonNull RadioButton radioActionid,
            @NonNull RadioButton radioIntroid, @NonNull RadioButton radioQuestionid,
            @NonNull RadioButton radioReminderid, @NonNull RadioGroup radiogroupid1,
            @NonNull TextView textPropViewid, @NonNull TextView textViewid) {
        // These are plain assignments with no checks; bind establishes non-nullness before this
        // call.
        this.rootView = rootView;
        this.HuaweiIdAuthButton = HuaweiIdAuthButton;
        this.HuaweiIdCancelAuthButton = HuaweiIdCancelAuthButton;
        this.buttonAddid = buttonAddid;
        this.buttonAidid = buttonAidid;
        this.buttonAngledegreeid = buttonAngledegreeid;
        this.buttonAnglenumericid = buttonAnglenumericid;
        this.buttonChooseprobid = buttonChooseprobid;
        this.buttonCircleid = buttonCircleid;
        this.buttonClrid = buttonClrid;
        this.buttonDeleteid = buttonDeleteid;
        this.buttonDiamondid = buttonDiamondid;
        this.buttonDivid = buttonDivid;
        this.buttonDotid = buttonDotid;
        this.buttonDrawProbid = buttonDrawProbid;
        this.buttonEightid = buttonEightid;
        this.buttonEq3triangleid = buttonEq3triangleid;
        this.buttonEqangleCid = buttonEqangleCid;
        this.buttonEqangleid = buttonEqangleid;
        this.buttonEqlineid = buttonEqlineid;
        this.buttonEqratioid = buttonEqratioid;
        this.buttonEqualid = buttonEqualid;
        this.buttonFiveid = buttonFiveid;
        this.buttonFourid = buttonFourid;
        this.buttonGuide = buttonGuide;
        this.buttonHelp = buttonHelp;
        this.buttonHistory = buttonHistory;
        this.buttonInferBackid = buttonInferBackid;
        this.buttonInferid = buttonInferid;
        this.buttonIsoid = buttonIsoid;
        this.buttonIsorecttriangleid = buttonIsorecttriangleid;
        this.buttonLoadid = buttonLoadid;
        this.buttonMinusid = buttonMinusid;
        this.buttonMultiplyid = buttonMultiplyid;
        this.buttonNextid = buttonNextid;
        this.buttonNineid = buttonNineid;
        this.buttonOKid = buttonOKid;
        this.buttonOncircleid = buttonOncircleid;
        this.buttonOneid = buttonOneid;
        this.buttonParaGramid = buttonParaGramid;
        this.buttonParaid = buttonParaid;
        this.buttonPerpid = buttonPerpid;
        this.buttonPreviousid = buttonPreviousid;
        this.buttonProblem = buttonProblem;
        this.buttonProveid = buttonProveid;
        this.buttonPurgeid = buttonPurgeid;
        this.buttonRect30triangleid = buttonRect30triangleid;
        this.buttonRectid = buttonRectid;
        this.buttonSaveid = buttonSaveid;
        this.buttonSegnumericid = buttonSegnumericid;
        this.buttonSevenid = buttonSevenid;
        this.buttonSimid = buttonSimid;
        this.buttonSixid = buttonSixid;
        this.buttonSquareid = buttonSquareid;
        this.buttonThreeid = buttonThreeid;
        this.buttonTwoid = buttonTwoid;
        this.buttonZeroid = buttonZeroid;
        this.checkBackModeid = checkBackModeid;
        this.checkSimpleModeid = checkSimpleModeid;
        this.loginID = loginID;
        // The order of assignments has no effect here. What matters is that each field takes the
        // parameter of the same name.
        this.mycustomsimpleviewid = mycustomsimpleviewid;
        this.radioActionid = radioActionid;
        this.radioIntroid = radioIntroid;
        this.radioQuestionid = radioQuestionid;
        this.radioReminderid = radioReminderid;
        this.radiogroupid1 = radiogroupid1;
        this.textPropViewid = textPropViewid;
        this.textViewid = textViewid;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction without any new lookup, so every call yields the
        // same object.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout attributes are not resolved against a
     * container, and the result is attached nowhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_main under the given parent, optionally attaches it, and then binds it.
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout's own root
        // rather than the parent. The parent still supplies layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching after inflation keeps root pointing at the layout's ConstraintLayout, which is
        // what bind expects to receive.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a child is missing, the exception is thrown while the
        // root may already be inside the parent.
        return bind(root);
    }

    /**
     * rootView must be the root of activity_main and a ConstraintLayout; another view type fails
     * the cast at construction with ClassCastException. A required child that is not found ends in
     * NullPointerException, never in a partly filled binding.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing ends the lookup with its id.
        int id;
        // This labeled block serves as a forward jump. Each failed lookup breaks out of it and
        // skips the constructor call, while id, declared outside the block, still holds the id
        // that failed.
        missingId: {
            // Setting id before each lookup is what makes the error name correct. For example, if
            // buttonAddid is absent, the two earlier checks pass and id becomes R.id.buttonAddid.
            // That lookup then returns null, the break runs, and that id reaches getResourceName.
            id = R.id.HuaweiIdAuthButton;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // returns null when nothing matches. Its generic result is cast to the declared local
            // type at this assignment, so a view of the wrong class throws ClassCastException
            // here.
            HuaweiIdAuthButton HuaweiIdAuthButton = ViewBindings.findChildViewById(rootView, id);
            if (HuaweiIdAuthButton == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the first missing view is reported even when
            // several are absent.
            id = R.id.HuaweiIdCancelAuthButton;
            Button HuaweiIdCancelAuthButton = ViewBindings.findChildViewById(rootView, id);
            if (HuaweiIdCancelAuthButton == null) {
                break missingId;
            }

            // Every check follows the same pattern: set id, look up, break on null. A view added
            // to the layout and binding needs all three steps plus a matching constructor
            // parameter and field.
            id = R.id.buttonAddid;
            Button buttonAddid = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddid == null) {
                break missingId;
            }

            id = R.id.buttonAidid;
            Button buttonAidid = ViewBindings.findChildViewById(rootView, id);
            if (buttonAidid == null) {
                break missingId;
            }

            id = R.id.buttonAngledegreeid;
            Button buttonAngledegreeid = ViewBindings.findChildViewById(rootView, id);
            if (buttonAngledegreeid == null) {
                break missingId;
            }

            id = R.id.buttonAnglenumericid;
            Button buttonAnglenumericid = ViewBindings.findChildViewById(rootView, id);
            if (buttonAnglenumericid == null) {
                break missingId;
            }

            id = R.id.buttonChooseprobid;
            Button buttonChooseprobid = ViewBindings.findChildViewById(rootView, id);
            if (buttonChooseprobid == null) {
                break missingId;
            }

            id = R.id.buttonCircleid;
            Button buttonCircleid = ViewBindings.findChildViewById(rootView, id);
            if (buttonCircleid == null) {
                break missingId;
            }

            id = R.id.buttonClrid;
            Button buttonClrid = ViewBindings.findChildViewById(rootView, id);
            if (buttonClrid == null) {
                break missingId;
            }

            id = R.id.buttonDeleteid;
            Button buttonDeleteid = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteid == null) {
                break missingId;
            }

            id = R.id.buttonDiamondid;
            Button buttonDiamondid = ViewBindings.findChildViewById(rootView, id);
            if (buttonDiamondid == null) {
                break missingId;
            }

            id = R.id.buttonDivid;
            Button buttonDivid = ViewBindings.findChildViewById(rootView, id);
            if (buttonDivid == null) {
                break missingId;
            }

            id = R.id.buttonDotid;
            Button buttonDotid = ViewBindings.findChildViewById(rootView, id);
            if (buttonDotid == null) {
                break missingId;
            }

            id = R.id.buttonDrawProbid;
            Button buttonDrawProbid = ViewBindings.findChildViewById(rootView, id);
            if (buttonDrawProbid == null) {
                break missingId;
            }

            id = R.id.buttonEightid;
            Button buttonEightid = ViewBindings.findChildViewById(rootView, id);
            if (buttonEightid == null) {
                break missingId;
            }

            id = R.id.buttonEq3triangleid;
            Button buttonEq3triangleid = ViewBindings.findChildViewById(rootView, id);
            if (buttonEq3triangleid == null) {
                break missingId;
            }

            id = R.id.buttonEqangleCid;
            Button buttonEqangleCid = ViewBindings.findChildViewById(rootView, id);
            if (buttonEqangleCid == null) {
                break missingId;
            }

            id = R.id.buttonEqangleid;
            Button buttonEqangleid = ViewBindings.findChildViewById(rootView, id);
            if (buttonEqangleid == null) {
                break missingId;
            }

            id = R.id.buttonEqlineid;
            Button buttonEqlineid = ViewBindings.findChildViewById(rootView, id);
            if (buttonEqlineid == null) {
                break missingId;
            }

            id = R.id.buttonEqratioid;
            Button buttonEqratioid = ViewBindings.findChildViewById(rootView, id);
            if (buttonEqratioid == null) {
                break missingId;
            }

            id = R.id.buttonEqualid;
            Button buttonEqualid = ViewBindings.findChildViewById(rootView, id);
            if (buttonEqualid == null) {
                break missingId;
            }

            id = R.id.buttonFiveid;
            Button buttonFiveid = ViewBindings.findChildViewById(rootView, id);
            if (buttonFiveid == null) {
                break missingId;
            }

            id = R.id.buttonFourid;
            Button buttonFourid = ViewBindings.findChildViewById(rootView, id);
            if (buttonFourid == null) {
                break missingId;
            }

            id = R.id.buttonGuide;
            Button buttonGuide = ViewBindings.findChildViewById(rootView, id);
            if (buttonGuide == null) {
                break missingId;
            }

            id = R.id.buttonHelp;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.buttonHistory;
            Button buttonHistory = ViewBindings.findChildViewById(rootView, id);
            if (buttonHistory == null) {
                break missingId;
            }

            id = R.id.buttonInferBackid;
            Button buttonInferBackid = ViewBindings.findChildViewById(rootView, id);
            if (buttonInferBackid == null) {
                break missingId;
            }

            id = R.id.buttonInferid;
            Button buttonInferid = ViewBindings.findChildViewById(rootView, id);
            if (buttonInferid == null) {
                break missingId;
            }

            id = R.id.buttonIsoid;
            Button buttonIsoid = ViewBindings.findChildViewById(rootView, id);
            if (buttonIsoid == null) {
                break missingId;
            }

            id = R.id.buttonIsorecttriangleid;
            Button buttonIsorecttriangleid = ViewBindings.findChildViewById(rootView, id);
            if (buttonIsorecttriangleid == null) {
                break missingId;
            }

            id = R.id.buttonLoadid;
            Button buttonLoadid = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoadid == null) {
                break missingId;
            }

            id = R.id.buttonMinusid;
            Button buttonMinusid = ViewBindings.findChildViewById(rootView, id);
            if (buttonMinusid == null) {
                break missingId;
            }

            id = R.id.buttonMultiplyid;
            Button buttonMultiplyid = ViewBindings.findChildViewById(rootView, id);
            if (buttonMultiplyid == null) {
                break missingId;
            }

            id = R.id.buttonNextid;
            Button buttonNextid = ViewBindings.findChildViewById(rootView, id);
            if (buttonNextid == null) {
                break missingId;
            }

            id = R.id.buttonNineid;
            Button buttonNineid = ViewBindings.findChildViewById(rootView, id);
            if (buttonNineid == null) {
                break missingId;
            }

            id = R.id.buttonOKid;
            Button buttonOKid = ViewBindings.findChildViewById(rootView, id);
            if (buttonOKid == null) {
                break missingId;
            }

            id = R.id.buttonOncircleid;
            Button buttonOncircleid = ViewBindings.findChildViewById(rootView, id);
            if (buttonOncircleid == null) {
                break missingId;
            }

            id = R.id.buttonOneid;
            Button buttonOneid = ViewBindings.findChildViewById(rootView, id);
            if (buttonOneid == null) {
                break missingId;
            }

            id = R.id.buttonParaGramid;
            Button buttonParaGramid = ViewBindings.findChildViewById(rootView, id);
            if (buttonParaGramid == null) {
                break missingId;
            }

            id = R.id.buttonParaid;
            Button buttonParaid = ViewBindings.findChildViewById(rootView, id);
            if (buttonParaid == null) {
                break missingId;
            }

            id = R.id.buttonPerpid;
            Button buttonPerpid = ViewBindings.findChildViewById(rootView, id);
            if (buttonPerpid == null) {
                break missingId;
            }

            id = R.id.buttonPreviousid;
            Button buttonPreviousid = ViewBindings.findChildViewById(rootView, id);
            if (buttonPreviousid == null) {
                break missingId;
            }

            id = R.id.buttonProblem;
            Button buttonProblem = ViewBindings.findChildViewById(rootView, id);
            if (buttonProblem == null) {
                break missingId;
            }

            id = R.id.buttonProveid;
            Button buttonProveid = ViewBindings.findChildViewById(rootView, id);
            if (buttonProveid == null) {
                break missingId;
            }

            id = R.id.buttonPurgeid;
            Button buttonPurgeid = ViewBindings.findChildViewById(rootView, id);
            if (buttonPurgeid == null) {
                break missingId;
            }

            id = R.id.buttonRect30triangleid;
            Button buttonRect30triangleid = ViewBindings.findChildViewById(rootView, id);
            if (buttonRect30triangleid == null) {
                break missingId;
            }

            id = R.id.buttonRectid;
            Button buttonRectid = ViewBindings.findChildViewById(rootView, id);
            if (buttonRectid == null) {
                break missingId;
            }

            id = R.id.buttonSaveid;
            Button buttonSaveid = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveid == null) {
                break missingId;
            }

            id = R.id.buttonSegnumericid;
            Button buttonSegnumericid = ViewBindings.findChildViewById(rootView, id);
            if (buttonSegnumericid == null) {
                break missingId;
            }

            id = R.id.buttonSevenid;
            Button buttonSevenid = ViewBindings.findChildViewById(rootView, id);
            if (buttonSevenid == null) {
                break missingId;
            }

            id = R.id.buttonSimid;
            Button buttonSimid = ViewBindings.findChildViewById(rootView, id);
            if (buttonSimid == null) {
                break missingId;
            }

            id = R.id.buttonSixid;
            Button buttonSixid = ViewBindings.findChildViewById(rootView, id);
            if (buttonSixid == null) {
                break missingId;
            }

            id = R.id.buttonSquareid;
            Button buttonSquareid = ViewBindings.findChildViewById(rootView, id);
            if (buttonSquareid == null) {
                break missingId;
            }

            id = R.id.buttonThreeid;
            Button buttonThreeid = ViewBindings.findChildViewById(rootView, id);
            if (buttonThreeid == null) {
                break missingId;
            }

            id = R.id.buttonTwoid;
            Button buttonTwoid = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwoid == null) {
                break missingId;
            }

            id = R.id.buttonZeroid;
            Button buttonZeroid = ViewBindings.findChildViewById(rootView, id);
            if (buttonZeroid == null) {
                break missingId;
            }

            // The same pattern continues past the buttons for the CheckBox, TextView, custom-view
            // and radio widgets. Each local is assigned and non-null by the time control reaches
            // the constructor.
            id = R.id.checkBackModeid;
            CheckBox checkBackModeid = ViewBindings.findChildViewById(rootView, id);
            if (checkBackModeid == null) {
                break missingId;
            }

            id = R.id.checkSimpleModeid;
            CheckBox checkSimpleModeid = ViewBindings.findChildViewById(rootView, id);
            if (checkSimpleModeid == null) {
                break missingId;
            }

            id = R.id.loginID;
            TextView loginID = ViewBindings.findChildViewById(rootView, id);
            if (loginID == null) {
                break missingId;
            }

            // The app's custom view class is cast at this assignment, like the platform widgets. A
            // plain View under this id would fail here.
            id = R.id.mycustomsimpleviewid;
            MyCustomSimpleView mycustomsimpleviewid = ViewBindings.findChildViewById(rootView, id);
            if (mycustomsimpleviewid == null) {
                break missingId;
            }

            id = R.id.radioActionid;
            RadioButton radioActionid = ViewBindings.findChildViewById(rootView, id);
            if (radioActionid == null) {
                break missingId;
            }

            id = R.id.radioIntroid;
            RadioButton radioIntroid = ViewBindings.findChildViewById(rootView, id);
            if (radioIntroid == null) {
                break missingId;
            }

            id = R.id.radioQuestionid;
            RadioButton radioQuestionid = ViewBindings.findChildViewById(rootView, id);
            if (radioQuestionid == null) {
                break missingId;
            }

            id = R.id.radioReminderid;
            RadioButton radioReminderid = ViewBindings.findChildViewById(rootView, id);
            if (radioReminderid == null) {
                break missingId;
            }

            // The group is checked only for presence. Nothing verifies that the radio buttons
            // found above sit inside it.
            id = R.id.radiogroupid1;
            RadioGroup radiogroupid1 = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupid1 == null) {
                break missingId;
            }

            id = R.id.textPropViewid;
            TextView textPropViewid = ViewBindings.findChildViewById(rootView, id);
            if (textPropViewid == null) {
                break missingId;
            }

            // This is the last required lookup. Once it passes, every local declared in the block
            // is non-null.
            id = R.id.textViewid;
            TextView textViewid = ViewBindings.findChildViewById(rootView, id);
            if (textViewid == null) {
                break missingId;
            }

            // Reached only when no check broke out of the block. The cast requires rootView to be
            // a ConstraintLayout, and the argument order mirrors the constructor's parameter list
            // exactly.
            return new ActivityMainBinding((ConstraintLayout) rootView, HuaweiIdAuthButton,
                    HuaweiIdCancelAuthButton, buttonAddid, buttonAidid, buttonAngledegreeid,
                    buttonAnglenumericid, buttonChooseprobid, buttonCircleid, buttonClrid,
                    buttonDeleteid, buttonDiamondid, buttonDivid, buttonDotid, buttonDrawProbid,
                    buttonEightid, buttonEq3triangleid, buttonEqangleCid, buttonEqangleid,
                    buttonEqlineid, buttonEqratioid, buttonEqualid, buttonFiveid, buttonFourid,
                    buttonGuide, buttonHelp, buttonHistory, buttonInferBackid, buttonInferid,
                    buttonIsoid, buttonIsorecttriangleid, buttonLoadid, buttonMinusid,
                    buttonMultiplyid, buttonNextid, buttonNineid, buttonOKid, buttonOncircleid,
                    buttonOneid, buttonParaGramid, buttonParaid, buttonPerpid, buttonPreviousid,
                    buttonProblem, buttonProveid, buttonPurgeid, buttonRect30triangleid,
                    buttonRectid, buttonSaveid, buttonSegnumericid, buttonSevenid, buttonSimid,
                    buttonSixid, buttonSquareid, buttonThreeid, buttonTwoid, buttonZeroid,
                    checkBackModeid, checkSimpleModeid, loginID, mycustomsimpleviewid,
                    radioActionid, radioIntroid, radioQuestionid, radioReminderid, radiogroupid1,
                    textPropViewid, textViewid);
        }
        // Control reaches this point only through a break, so id names the first absent view.
        // getResourceName turns that integer into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals the missing required view. The resource name is appended so
        // that logs show which id could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
