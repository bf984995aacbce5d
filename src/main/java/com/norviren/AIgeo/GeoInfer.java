/*
 * Turns geometry statements into Prop objects and checks them against shared state held in
 * MainActivity. A Prop is built either from the tokens a user enters, through parseProp, or from a
 * stored code string that the String constructor decodes. Both paths fill the same text forms
 * (rightForm, showForm, strRaw/code, formulaForm, equalForm, propStrStr) and an Element list. When
 * the token list ends in "OK", an inference line is judged by checkInfer, which resolves numbered
 * premises in MainActivity.givenProps, provedProps and provednotProps; any other statement goes
 * through checkValid and then checkGraphFact. The outer class supplies name canonicalization
 * (cannonName, standardName, angleSort, sortEqratio, pairTriangle) and collinearity tests over
 * MainActivity.lineDict, which the non-static inner classes reach through their enclosing GeoInfer
 * instance.
 */
package com.norviren.AIgeo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own. Prop, Element and Infer are non-static inner classes, so each
 * instance is created through an enclosing GeoInfer, as in outer.new Prop(...). Through that
 * enclosing instance they call cannonName, standardName, isCap and the triangle helpers.
 */
public class GeoInfer {

    /**
     * One inference step gathered by checkInfer: the Prop objects cited as premises, the Prop
     * taken as conclusion, and for each premise whether it was cited from the not-yet-proved list.
     * checkInfer stores a fresh one in MainActivity.currentInferBack and appends to it while it
     * resolves premises.
     */
    public class Infer {
        public Prop inferProp;
        public ArrayList<Prop> premiseList;
        /**
         * Runs parallel to premiseList. Entry i is true when premise i was a starred reference
         * into MainActivity.provednotProps, and false when it came from givenProps or provedProps.
         * Code that adds to one list has to add to the other so the indexes stay aligned.
         */
        public ArrayList<Boolean> premiseIsNotProvedList;
        public Prop conclusion;
        public String rule;
        boolean isValid;


        /**
         * Starts every field non-null so a caller can append premises straight away. The
         * conclusion is a blank Prop whose elements list is still null.
         */
        public Infer(){
            inferProp = new Prop();
            rule = "";
            isValid = false;
            conclusion = new Prop();
            premiseList = new ArrayList<>();
            premiseIsNotProvedList = new ArrayList<>();
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show up here too.
         */
        private void setProp(ArrayList<Prop> _premiseList, Prop _conclusion){
            premiseList = _premiseList;
            conclusion = _conclusion;
        }

        private void checkValid(){

        }


        /**
         * Sets up the defaults first and only then adopts the given premises and conclusion.
         * premiseIsNotProvedList starts empty and is not filled from the argument.
         */
        public Infer(ArrayList<Prop> _premiseList, Prop _conclusion){
            inferProp = new Prop();
            premiseList = new ArrayList<>();
            premiseIsNotProvedList = new ArrayList<>();
            conclusion = new Prop();
            rule = "";
            isValid = false;
            setProp(_premiseList, _conclusion);
            checkValid();
        }

    }

    /**
     * Adds no members, so a Conclusion behaves exactly like a Prop. Being an inner class that
     * extends another inner class, it also needs an enclosing GeoInfer to be created.
     */
    public class Conclusion extends Prop {

    }


    /**
     * A single named item inside a statement: a point, segment, angle, triangle or quad named by
     * capital letters, or a token kind (num, xnum, sign) whose text is taken as it is. name keeps
     * what was typed, nameCannon an order-normalized name, and nameStandard a further normalized
     * name used when building codes. Many callers create Element("none","none"), which fails
     * validation and leaves type "none" with empty names, and then assign the fields directly.
     */
    public class Element {

        public String type;
        public String name;
        public String nameCannon;
        public String nameStandard;

        public boolean isValid;

        /**
         * The fields are set to blank values before setName runs, because setName writes them only
         * when the name passes. A rejected name therefore leaves type "none", empty names and
         * isValid false. Example: ("BA","segment") gives name "BA" and nameCannon "AB", while
         * ("Ba","segment") is rejected.
         */
        public Element(String _name, String _type){
            type = "none";
            name = "";
            nameCannon = "";
            nameStandard = "";
            isValid = setName(_name, _type);
        }

        /**
         * Returns true and fills all four fields only when the type is one it knows and the name
         * has the right length with each letter in A–Z: point 1 letter, segment 2, angle and
         * triangle 3, quad 4. On any failure the fields keep their previous values. Segment and
         * angle get nameStandard from standardName, while triangle and quad store the canonical
         * name in both nameCannon and nameStandard.
         */
        public boolean setName(String _name, String _type){

            // num, xnum and sign take the text without any check, so names such as "12", "*3" or
            // "+" pass, and nothing is canonicalized for them.
            if (_type.equals("num")) {
                name = _name;
                nameCannon = _name;
                nameStandard = _name;
                type = _type;
                return true;
            }

            if (_type.equals("xnum")) {
                name = _name;
                nameCannon = _name;
                nameStandard = _name;
                type = _type;
                return true;
            }

            if (_type.equals("sign")) {
                name = _name;
                nameCannon = _name;
                nameStandard = _name;
                type = _type;
                return true;
            }

                // A point needs exactly one capital letter. isCap rejects lower case, digits and
                // letters outside A–Z.
                if (_type.equals("point")) {
                    if (_name.length() != 1) {
                        return false;
                    } else {

                        Character ch0 = _name.charAt(0);

                        if (!isCap(ch0)) {
                        return false;
                        }

                        name = _name;
                        nameCannon = _name;
                        nameStandard = _name;
                        type = _type;
                        return true;
                    }
                }else if (_type.equals("segment")) {

                    // A segment needs two capital letters. nameCannon orders them, so "DC" becomes
                    // "CD", and nameStandard is the value MainActivity.segCannonDict holds for
                    // that ordered name.
                    if (_name.length() != 2) {
                        return false;
                    } else {

                        Character ch0 = _name.charAt(0);
                        Character ch1 = _name.charAt(1);

                        if (!isCap(ch0)) {
                            return false;
                        }
                        if (!isCap(ch1)) {
                            return false;
                        }

                        name = _name;
                        nameCannon = cannonName(name, _type);
                        nameStandard = standardName(nameCannon, _type);
                        type = _type;
                        return true;
                    }
                }else if (_type.equals("angle")) {
                    // An angle needs three capital letters with the vertex in the middle.
                    // nameCannon swaps the two end letters when the first is greater, so "CBA"
                    // becomes "ABC". nameStandard comes from standardName and ends in "+" or "-";
                    // codeProp slices this four-character form into name and sign.
                    if (_name.length() != 3) {
                        return false;
                    } else {

                        Character ch0 = _name.charAt(0);
                        Character ch1 = _name.charAt(1);
                        Character ch2 = _name.charAt(2);

                        if (!isCap(ch0)) {
                            return false;
                        }
                        if (!isCap(ch1)) {
                            return false;
                        }
                        if (!isCap(ch2)) {
                            return false;
                        }


                        name = _name;
                        nameCannon = cannonName(name, _type);
                        nameStandard = standardName(nameCannon, _type);
                        type = _type;
                        return true;
                    }
                }else if (_type.equals("triangle")) {
                    // A triangle needs three capital letters. Both nameCannon and nameStandard are
                    // the letters in ascending order, so "CAB" becomes "ABC" in each.
                    if (_name.length() != 3) {
                        return false;
                    } else {

                        Character ch0 = _name.charAt(0);
                        Character ch1 = _name.charAt(1);
                        Character ch2 = _name.charAt(2);

                        if (!isCap(ch0)) {
                            return false;
                        }
                        if (!isCap(ch1)) {
                            return false;
                        }
                        if (!isCap(ch2)) {
                            return false;
                        }


                        name = _name;
                        nameCannon = cannonName(name, _type);
                        nameStandard = cannonName(name, _type);
                        type = _type;
                        return true;
                    }
                }else if (_type.equals("quad")) {
                    // A quad needs four capital letters. nameCannon and nameStandard are the
                    // smallest rotation or reflection chosen by cannonName, so "CDAB" becomes
                    // "ABCD".
                    if (_name.length() != 4) {
                        return false;
                    } else {

                        Character ch0 = _name.charAt(0);
                        Character ch1 = _name.charAt(1);
                        Character ch2 = _name.charAt(2);
                        Character ch3 = _name.charAt(3);

                        if (!isCap(ch0)) {
                            return false;
                        }
                        if (!isCap(ch1)) {
                            return false;
                        }
                        if (!isCap(ch2)) {
                            return false;
                        }
                        if (!isCap(ch3)) {
                            return false;
                        }


                        name = _name;
                        nameCannon = cannonName(name, _type);
                        nameStandard = cannonName(name, _type);
                        type = _type;
                        return true;
                    }
                } else {
                    // Any other type name, including "none", is refused and the fields keep their
                    // current values.
                    return false;
                }
            }
        }



    /**
     * One geometric statement, either being typed token by token or decoded from a stored code. It
     * keeps several renderings of the same statement: rightForm for matching, showForm for
     * display, strRaw and code in dictionary-code form, formulaForm and equalForm as an equation
     * for NumericInfer, and propStrStr as the token list joined by ";". The boolean flags record
     * how far parsing and checking got.
     */
    public class Prop {

        /**
         * Position of code in MainActivity.propDict, or -1 while the statement has not been found
         * there. The String constructor and checkValid set it.
         */
        int IndInPropDict;

        /**
         * Code-form text: the type code from MainActivity.propTypeDict followed by element names,
         * grown piece by piece while parseProp reads tokens. For numeric statements the type code
         * is later cut off to leave formulaForm.
         */
        String strRaw;
        String propName;
        ArrayList<Element> elements;

        /**
         * strListSuggestFill and strSuggestFill hold the hint for the next token. parseProp resets
         * both at the start of every parse.
         */
        ArrayList<String> strListSuggestFill;

        /**
         * Extra part of the code. For eqangle it is "1" for equal angles and "-1" for
         * supplementary ones; for eqtriangle and simtriangle it holds the three vertex-pairing
         * digits decoded by the String constructor.
         */
        String param;

        /**
         * isRightForm means the tokens make a complete statement of a known shape. isValid means
         * checkValid matched it in the dictionary or measured it true; some parse branches also
         * set it directly for trivial statements, such as a segment equal to itself.
         */
        boolean isRightForm;
        boolean isValid;
        /**
         * Set when the statement holds from the figure's structure alone, without any measurement:
         * vertical angles, a whole angle split into parts, or a triangle's angle sum.
         */
        boolean isRawTrue;
        /**
         * isInfer marks an inference line, and isInferBack marks one citing at least one starred,
         * not yet proved premise. isInferSimiliar marks one whose conclusion number was starred;
         * checkInfer handles that case through MainActivity.isSimiliarProof.
         */
        boolean isInfer;
        boolean isInferBack;
        boolean isInferSimiliar;

        /**
         * Set by the list constructor when the input ended in "OK". Both the checks and the "=0"
         * suffix on numeric show forms depend on it.
         */
        boolean isFinished;

        /**
         * Result of checkInfer, which only ever sets it to true: once the dictionary lookup or the
         * numeric proof accepts the step.
         */
        boolean isValidInfer;

        String strSuggestFill;

        /**
         * rightForm reads like "eqline:segment_AB,segment_CD". checkPropInSet compares it, or
         * code, to detect a statement already in a list.
         */
        String rightForm;
        String showForm;
        /**
         * triangleform0 holds the pairing digits that follow the two triangle names in an
         * eqtriangle or simtriangle code. parseProp builds strRaw from triangleform0 and
         * triangleform1, leaving each side of the comma empty when its form is empty.
         */
        String triangleform0;
        String triangleform1;
        String code;
        /**
         * formulaForm is the statement as an expression equal to zero, such as "ABC-DEF" for equal
         * angles or "ABC+DEF-180" for supplementary ones, and it is what checkInfer hands to
         * NumericInfer. equalForm is the same relation written with "=". An empty formulaForm
         * stops the numeric check.
         */
        String formulaForm;
        String equalForm;

        /**
         * The tokens as entered, joined by ";", or the same shape rebuilt from a code by the
         * String constructor, e.g. "eqline;segment_AB;segment_CD".
         */
        String propStrStr;

        /**
         * Codes of the premises checkInfer resolved, in the order they were cited, and the code of
         * the conclusion it looked up.
         */
        List<String> inferPremisesCodeList;
        String inferConclusionCode;

        /**
         * Token types for which parseProp's first pass builds Element objects from tokens 1–4.
         * Other types leave those slots as blank Elements.
         */
        List<String> eleSet = Arrays.asList("quad","segment","angle","triangle","circle","point");
        List<String> quadSet = Arrays.asList("square","rect","diamond","parallelogram","quadlat","trape");
        List<String> segSet = Arrays.asList("eqline","perp","para","eqratio","segnumeric");
        List<String> propNameSet = Arrays.asList("square","rect","diamond","parallelogram","quadlat","trape","eqline","perp","para","eqratio","segnumeric","angledegree","eqangle","anglenumeric","isorecttriangle","eqtriangle","simtriangle","pointsoncircle");

        /**
         * Blank statement with propName "none". elements is not created here, so it stays null
         * until clearProp or parseProp runs. Code that reads the elements of such a Prop must run
         * one of those first.
         */
        public Prop(){
            IndInPropDict = -1;
            strRaw = "";
            propName = "none";
            param = "";

            isRightForm = false;
            isValid = false;
            isRawTrue = false;
            isInfer = false;
            isInferBack = false;
            isInferSimiliar = false;

            isFinished = false;
            isValidInfer = false;

            strSuggestFill = "";
            rightForm = "";
            showForm = "";
            triangleform0 = "";
            triangleform1 = "";
            code = "";
            formulaForm = "";
            equalForm = "";
            propStrStr = "";

            inferPremisesCodeList = new ArrayList<>();
            inferConclusionCode = "";

        }


        /**
         * Builds a statement from typed tokens. parseProp fills the forms and flags. Checks run
         * only when the list ended in "OK": checkInfer for inference lines, otherwise checkValid
         * followed by checkGraphFact.
         */
        public Prop(ArrayList<String> strInput){

            IndInPropDict = -1;
            strRaw = "";
            propName = "none";
            param = "";

            isRightForm = false;
            isValid = false;
            isRawTrue = false;
            isInfer = false;
            isInferBack = false;
            isInferSimiliar = false;

            isFinished = false;
            isValidInfer = false;

            strSuggestFill = "";
            rightForm = "";
            showForm = "";
            triangleform0 = "";
            triangleform1 = "";
            code = "";
            formulaForm = "";
            equalForm = "";

            propStrStr = "";

            inferPremisesCodeList = new ArrayList<>();
            inferConclusionCode = "";

            // A trailing "OK" marks the statement finished and is removed from the caller's own
            // list, so the caller sees one token fewer afterwards. A lone ["OK"] is kept, since
            // the size must exceed 1, and is then parsed as the statement keyword. Example:
            // ["eqline","segment_AB","segment_CD","OK"] becomes a finished three-token eqline.
            if(strInput.size()>1 && strInput.get(strInput.size()-1).equals("OK")){
                isFinished = true;
                strInput.remove(strInput.size()-1);
            }

            parseProp(strInput);
            if(isRightForm){
                System.out.println("strRaw=     "+strRaw);
            }
            // checkGraphFact returns at once unless isValid is set, and checkValid is what sets
            // it, so these two calls must keep this order.
            if(isFinished) {
                if(isInfer) {
                    System.out.println("isFinished: " + isFinished);
                    checkInfer();
                }else {
                    checkValid();
                    checkGraphFact();
                }
            }
        }


        /**
         * Decodes a stored code such as a MainActivity.propDict key. The first character, or the
         * first two when the second is a digit, is the type code from propTypeDict; the letters
         * after it are element names at fixed offsets for each statement type. code and strRaw
         * keep the text as given. Every decoded statement ends marked right-form and valid,
         * whether or not a branch matched.
         */
        public Prop(String _strRaw){

            IndInPropDict = -1;
            strRaw = "";
            propName = "none";
            param = "";

            isRightForm = false;
            isValid = false;
            isRawTrue = false;
            isInfer = false;
            isInferBack = false;
            isInferSimiliar = false;

            isFinished = false;
            isValidInfer = false;

            strSuggestFill = "";
            rightForm = "";
            showForm = "";
            triangleform0 = "";
            triangleform1 = "";
            code = "";
            formulaForm = "";
            equalForm = "";
            propStrStr = "";

            inferPremisesCodeList = new ArrayList<>();
            inferConclusionCode = "";

            // The index is known only for codes present in propDict. An unknown code keeps -1 and
            // is still decoded.
            if(MainActivity.propDict.containsKey(_strRaw)){
                IndInPropDict = MainActivity.propDict.get(_strRaw);
            }else{
                System.out.println("WARNING prop not in dict: "+_strRaw);
            }

            strRaw = _strRaw;
            code = _strRaw;

            // The charAt(1) test below needs at least two characters in the code.
            String typeStr = _strRaw.substring(0,1);
            // Uses the literal "Nullcircle" when propTypeDict has no pointsoncircle entry. Because
            // that text is longer than any one- or two-character typeStr, the comparison below
            // cannot match on a missing key.
            String propValue3 = MainActivity.propTypeDict.containsKey("pointsoncircle")?MainActivity.propTypeDict.get("pointsoncircle"):"Nullcircle";

            // Creates a fresh elements list for the branches below to append to. Without this
            // call, elements would still be null from the field declaration.
            clearProp();
            // two-digit type codes shift the rest of the code by one
            if(Character.isDigit(_strRaw.charAt(1))){
                typeStr = _strRaw.substring(0,2);
                // Example: for code "12ABCD", typeStr becomes "12" and _strRaw becomes "2ABCD".
                // substring(1) in the branches therefore still yields "ABCD", exactly as with a
                // one-digit type code.
                _strRaw = _strRaw.substring(1);
            }

            // Each branch compares typeStr with the type code for one statement name. For the four
            // quad statements, the remaining letters are the quad name, copied into name and
            // nameCannon without re-sorting.
            if(typeStr.equals(""+MainActivity.propTypeDict.get("square"))){
                propName = "square";
                Element ele0 = new Element("none","none");
                ele0.type = "quad";
                ele0.name = _strRaw.substring(1);
                ele0.nameCannon =  _strRaw.substring(1);
                elements.add(ele0);
                // rightForm reads like "square:quad_ABCD" and propStrStr like "square;quad_ABCD",
                // the same shapes parseProp produces for typed input.
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon;
                propStrStr = propName +";quad_"+ ele0.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("rect"))){
                propName = "rect";
                Element ele0 = new Element("none","none");
                ele0.type = "quad";
                ele0.name = _strRaw.substring(1);
                ele0.nameCannon =  _strRaw.substring(1);
                elements.add(ele0);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon;
                propStrStr = propName +";quad_"+ ele0.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("diamond"))) {
                propName = "diamond";
                Element ele0 = new Element("none","none");
                ele0.type = "quad";
                ele0.name = _strRaw.substring(1);
                ele0.nameCannon =  _strRaw.substring(1);
                elements.add(ele0);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon;
                propStrStr = propName +";quad_"+ ele0.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("parallelogram"))) {
                propName = "parallelogram";
                Element ele0 = new Element("none","none");
                ele0.type = "quad";
                ele0.name = _strRaw.substring(1);
                ele0.nameCannon =  _strRaw.substring(1);
                elements.add(ele0);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon;
                propStrStr = propName +";quad_"+ ele0.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("eq3triangle"))) {
                propName = "eq3triangle";
                Element ele0 = new Element("none","none");
                ele0.type = "triangle";
                ele0.name = _strRaw.substring(1);
                ele0.nameCannon =  _strRaw.substring(1);
                elements.add(ele0);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon;
                propStrStr = propName +";triangle_"+ ele0.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("isorecttriangle"))) {
                propName = "isorecttriangle";
                Element ele0 = new Element("none","none");
                ele0.type = "triangle";
                ele0.name = _strRaw.substring(1);
                ele0.nameCannon =  _strRaw.substring(1);
                elements.add(ele0);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon;
                propStrStr = propName +";triangle_"+ ele0.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("rect30triangle"))) {
                propName = "rect30triangle";
                Element ele0 = new Element("none", "none");
                ele0.type = "triangle";
                ele0.name = _strRaw.substring(1);
                ele0.nameCannon = _strRaw.substring(1);
                elements.add(ele0);
                rightForm = propName + ":" + ele0.type + "_" + ele0.nameCannon;
                showForm = MainActivity.propShowNameDict.get(propName) + ele0.nameCannon;
                propStrStr = propName+ ";triangle_" + ele0.nameCannon;
            }else if(typeStr.equals(""+propValue3)) {
                propName = "pointsoncircle";
                Element ele0 = new Element("none", "none");
                ele0.type = "point";
                ele0.name = _strRaw.substring(1,2);
                ele0.nameCannon = _strRaw.substring(1,2);
                elements.add(ele0);

                Element ele1 = new Element("none", "none");
                ele1.type = "pointList";
                ele1.name = _strRaw.substring(2);
                ele1.nameCannon = _strRaw.substring(2);
                elements.add(ele1);

                showForm = MainActivity.propShowNameDict.get(propName) + ele1.nameCannon  + "在圆"+ ele0.nameCannon + "上";
                propStrStr = propName + ";point_"+ ele0.nameCannon + ";point_"+ ele1.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("perp"))){
                propName = "perp";
                Element ele0 = new Element("none","none");
                ele0.type = "segment";
                ele0.name = _strRaw.substring(1,3);
                ele0.nameCannon = _strRaw.substring(1,3);
                elements.add(ele0);
                Element ele1 = new Element("none","none");
                ele1.type = "segment";
                ele1.name = _strRaw.substring(3,5);
                ele1.nameCannon = _strRaw.substring(3,5);
                elements.add(ele1);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                showForm = ele0.nameCannon + MainActivity.propShowNameDict.get(propName) + ele1.nameCannon;
                propStrStr = propName +";segment_"+ ele0.nameCannon+";segment_"+ ele1.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("eqangle"))){
                propName = "eqangle";
                Element ele0 = new Element("none","none");
                ele0.type = "angle";
                ele0.name = _strRaw.substring(1,4);
                ele0.name = AnalyzeTouch.cannonAngle(ele0.name);
                ele0.nameCannon = ele0.name;
                Element ele1 = new Element("none","none");
                ele1.type = "angle";
                ele1.name = _strRaw.substring(4,7);
                ele1.name = AnalyzeTouch.cannonAngle(ele1.name);
                ele1.nameCannon = ele1.name;
                Element ele2 = new Element("none","none");
                if(ele0.nameCannon.compareToIgnoreCase(ele1.nameCannon)>0){
                    ele2 = ele0;
                    ele0 = ele1;
                    ele1 = ele2;
                }

                String para3 = "";
                elements.add(ele0);
                elements.add(ele1);
                para3 = "1";

                // a longer code carries the "-1" suffix of supplementary angles
                if(_strRaw.length()>8){
                    // Example with a one-character type code t: "tABCDEF1" has length 8 and gives
                    // "1", while "tABCDEF-1" has length 9 and gives "-1". A two-digit code was
                    // already shifted by one above, so the same lengths apply.
                    param = "-1";
                    para3 = ",-1";
                }else{
                    param = "1";
                    para3 = ",1";
                }
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon+para3;

                formulaForm = ele0.nameCannon + "-" + ele1.nameCannon;
                equalForm = ele0.nameCannon + "=" + ele1.nameCannon ;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon + "=" + ele1.nameCannon;


                // For supplementary angles the zero expression is the sum minus 180,
                // "ABC+DEF-180", with equalForm "ABC=180-DEF".
                if(param.equals("-1")) {
                    formulaForm = ele0.nameCannon + "+" + ele1.nameCannon+"-180";
                    equalForm = ele0.nameCannon + "=180-" + ele1.nameCannon ;
                    showForm = "互补" + ele0.nameCannon + "和" + ele1.nameCannon;
                }
                if(param.equals("-1")){
                    // Supplementary angles use the token name "EqangleC", the keyword parseProp
                    // reads as supplementary, while equal angles keep "eqangle".
                    propStrStr = "EqangleC" +";angle_"+ ele0.nameCannon+";angle_"+ ele1.nameCannon;
                }else{
                    propStrStr = propName +";angle_"+ ele0.nameCannon+";angle_"+ ele1.nameCannon;
                }


            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("eqline"))){
                // Same two-segment layout as perp. formulaForm "AB-CD" states that the two lengths
                // differ by zero.
                propName = "eqline";
                Element ele0 = new Element("none","none");
                ele0.type = "segment";
                ele0.name = _strRaw.substring(1,3);
                ele0.nameCannon = _strRaw.substring(1,3);
                elements.add(ele0);
                Element ele1 = new Element("none","none");
                ele1.type = "segment";
                ele1.name = _strRaw.substring(3,5);
                ele1.nameCannon = _strRaw.substring(3,5);
                elements.add(ele1);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                formulaForm = ele0.nameCannon + "-" + ele1.nameCannon;
                equalForm = ele0.nameCannon + "=" + ele1.nameCannon ;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon  + "=" + ele1.nameCannon;
                propStrStr = propName +";segment_"+ ele0.nameCannon+";segment_"+ ele1.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("para"))){
                propName = "para";
                Element ele0 = new Element("none","none");
                ele0.type = "segment";
                ele0.name = _strRaw.substring(1,3);
                ele0.nameCannon = _strRaw.substring(1,3);
                elements.add(ele0);
                Element ele1 = new Element("none","none");
                ele1.type = "segment";
                ele1.name = _strRaw.substring(3,5);
                ele1.nameCannon = _strRaw.substring(3,5);
                elements.add(ele1);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                showForm = ele0.nameCannon + MainActivity.propShowNameDict.get(propName) + ele1.nameCannon;
                propStrStr = propName +";segment_"+ ele0.nameCannon+";segment_"+ ele1.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("angledegree"))){
                // The angle sits at letters 1–3 and is canonicalized by AnalyzeTouch.cannonAngle.
                // Everything after it is the degree text, kept as typed: remaining text "ABC60"
                // gives angle ABC and degree "60".
                propName = "angledegree";
                Element ele0 = new Element("none","none");
                ele0.type = "angle";
                ele0.name = _strRaw.substring(1,4);
                ele0.name = AnalyzeTouch.cannonAngle(ele0.name);
                ele0.nameCannon = ele0.name;
                elements.add(ele0);
                Element ele1 = new Element("none","none");
                ele1.type = "degree";
                ele1.name = _strRaw.substring(4,_strRaw.length());
                ele1.nameCannon = _strRaw.substring(4,_strRaw.length());
                elements.add(ele1);
                String angleDegree = ele1.nameCannon;

                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+" = "+angleDegree;

                showForm =  ele0.nameCannon + "=" + angleDegree;
                strSuggestFill = "完成角度数字，再按OK";
                isRightForm = true;

                strRaw+=ele0.nameCannon+angleDegree;

                formulaForm = ele0.nameCannon + "-" + angleDegree ;
                equalForm = ele0.nameCannon + "=" + angleDegree ;
                showForm = MainActivity.propShowNameDict.get(propName) + ele0.nameCannon  + "=" + angleDegree;
                propStrStr = propName +";angle_"+ ele0.nameCannon;
                // Each degree character becomes its own token, mirroring how the digits were
                // typed: degree "60" gives "angledegree;angle_ABC;6;0".
                for(int i = 0;i<ele1.name.length();i++){
                    propStrStr += ";"+ele1.name.substring(i,i+1);
                }

            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("eqratio"))){
                // Four segments at letters 1–2, 3–4, 5–6 and 7–8. The proportion a/b=c/d is stored
                // by cross multiplication, so AB/CD=EF/GH becomes formulaForm "AB*GH=CD*EF".
                propName = "eqratio";
                Element ele0 = new Element("none","none");
                ele0.type = "segment";
                ele0.name = _strRaw.substring(1,3);
                ele0.nameCannon = _strRaw.substring(1,3);
                elements.add(ele0);
                Element ele1 = new Element("none","none");
                ele1.type = "segment";
                ele1.name = _strRaw.substring(3,5);
                ele1.nameCannon = _strRaw.substring(3,5);
                elements.add(ele1);
                Element ele2 = new Element("none","none");
                ele2.type = "segment";
                ele2.name = _strRaw.substring(5,7);
                ele2.nameCannon = _strRaw.substring(5,7);
                elements.add(ele2);
                Element ele3 = new Element("none","none");
                ele3.type = "segment";
                ele3.name = _strRaw.substring(7,9);
                ele3.nameCannon = _strRaw.substring(7,9);
                elements.add(ele3);
                rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","
                        +ele1.type+"_"+ele1.nameCannon
                        +ele2.type+"_"+ele2.nameCannon+","
                        +ele3.type+"_"+ele3.nameCannon;

                formulaForm = ele0.name + "*" + ele3.name+"=" + ele1.name + "*" + ele2.name ;
                equalForm = ele0.name + "*" + ele3.name+"=" + ele1.name + "*" + ele2.name ;
                showForm = MainActivity.propShowNameDict.get(propName)  + ele0.nameCannon+"/"+ele1.nameCannon+"="+ele2.nameCannon+"/"+ele3.nameCannon;
                propStrStr = propName +";segment_"+ ele0.nameCannon+";segment_"+ ele1.nameCannon+";segment_"+ ele2.nameCannon+";segment_"+ ele3.nameCannon;
            }else if(typeStr.equals(""+MainActivity.propTypeDict.get("segnumeric"))) {
                // The rest of the code is an expression of segments and numbers, scanned character
                // by character. A run of characters that are neither signs nor digits becomes a
                // "segment_" token, each sign from MainActivity.signSet is its own token, and each
                // digit from numSet adds an empty token in its place. Example, with + and - in
                // signSet: "AB+CD-EF" gives "segnumeric;segment_AB;+;segment_CD;-;segment_EF".
                propName = "segnumeric";
                rightForm = propName+":"+_strRaw.substring(1);
                showForm = MainActivity.propShowNameDict.get(propName) + _strRaw.substring(1) + "=0";
                isRightForm = true;
                strRaw = rightForm;
                formulaForm = rightForm;
                propStrStr = propName;

                List<String> strListForm = new ArrayList<String>();
                String strInput = _strRaw.substring(1);
                String strTemp = "";
                for(int i = 0;i<strInput.length();i++){
                    String stri = strInput.substring(i,i+1);

                    if(MainActivity.signSet.contains(stri)){
                        if(!strTemp.equals("")){
                            strListForm.add("segment"+"_"+strTemp);
                            strTemp = "";
                        }
                        strListForm.add(stri);
                    }
                    else if(MainActivity.numSet.contains(stri)){
                        strListForm.add("");
                    }
                    else{
                        if(strTemp.equals(""))
                            strTemp = stri;
                        else
                            strTemp += stri;
                    }

                    // On the last character a pending letter run is flushed, since no sign follows
                    // it to trigger the flush.
                    if(i==strInput.length()-1){
                        if(!strTemp.equals("")) {

                            strListForm.add("segment"+"_"+strTemp);
                            strTemp = "";
                        }
                    }
                }


                for(int i = 0;i<strListForm.size();i++){
                    propStrStr += ";"+strListForm.get(i);
                }
                System.out.println("propStrStr numeric: "+propStrStr);
                System.out.println(strInput);


            } else if(typeStr.equals(""+MainActivity.propTypeDict.get("eqtriangle"))){
            // Two triangles at letters 1–3 and 4–6, then three pairing digits at 7–9, kept in
            // param. showForm reorders the second triangle with sortTriangleName so matching
            // vertices line up: "DEF" with "213" shows as "EDF".
            propName = "eqtriangle";
            Element ele0 = new Element("none","none");
            ele0.type = "triangle";
            ele0.name = _strRaw.substring(1,4);
            ele0.nameCannon = _strRaw.substring(1,4);
            elements.add(ele0);
            Element ele1 = new Element("none","none");
            ele1.type = "triangle";
            ele1.name = _strRaw.substring(4,7);
            ele1.nameCannon = _strRaw.substring(4,7);
            elements.add(ele1);
            param = _strRaw.substring(7,10);
            rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon+param;
            formulaForm = "";
            equalForm = "";

            String ele1Cannon = ele1.nameCannon;
            String triangle = sortTriangleName(ele1Cannon,param);
            showForm = ele0.nameCannon + MainActivity.propShowNameDict.get(propName) + triangle;
            propStrStr =propName + ";triangle_"+ ele0.nameCannon+";triangle_"+ ele1.nameCannon;
        }else if(typeStr.equals(""+MainActivity.propTypeDict.get("simtriangle"))){
            // Same layout and display rule as eqtriangle.
            propName = "simtriangle";
            Element ele0 = new Element("none","none");
            ele0.type = "triangle";
            ele0.name = _strRaw.substring(1,4);
            ele0.nameCannon = _strRaw.substring(1,4);
            elements.add(ele0);
            Element ele1 = new Element("none","none");
            ele1.type = "triangle";
            ele1.name = _strRaw.substring(4,7);
            ele1.nameCannon = _strRaw.substring(4,7);
            elements.add(ele1);
            param = _strRaw.substring(7,10);
            rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon+param;
            formulaForm = "";
            equalForm = "";

            String ele1Cannon = ele1.nameCannon;
            String triangle = sortTriangleName(ele1Cannon,param);
            showForm = ele0.nameCannon + MainActivity.propShowNameDict.get(propName) + triangle;
            propStrStr = propName + ";triangle_"+ ele0.nameCannon+";triangle_"+ ele1.nameCannon;
        }else if(typeStr.equals(""+MainActivity.propTypeDict.get("anglenumeric"))) {
            // Same scan as segnumeric, but letter runs become "angle_" tokens. Here showForm
            // includes rightForm itself, not only the expression.
            propName = "anglenumeric";
            rightForm = propName+":"+_strRaw.substring(1);
            showForm = MainActivity.propShowNameDict.get(propName) + rightForm+ "=0";
            isRightForm = true;
            strRaw = rightForm;
            formulaForm = rightForm;
            propStrStr = propName;

            List<String> strListForm = new ArrayList<String>();
            String strInput = _strRaw.substring(1);
            String strTemp = "";
            for(int i = 0;i<strInput.length();i++){
                String stri = strInput.substring(i,i+1);

                if(MainActivity.signSet.contains(stri)){
                    if(!strTemp.equals("")){
                        strListForm.add("angle"+"_"+strTemp);
                        strTemp = "";
                    }
                    strListForm.add(stri);
                }
                else if(MainActivity.numSet.contains(stri)){
                    strListForm.add("");
                }
                else{
                    if(strTemp.equals(""))
                        strTemp = stri;
                    else
                        strTemp += stri;
                }

                if(i==strInput.length()-1){
                    if(!strTemp.equals("")) {

                        strListForm.add("angle"+"_"+strTemp);
                        strTemp = "";
                    }
                }
            }


            for(int i = 0;i<strListForm.size();i++){
                propStrStr += ";"+strListForm.get(i);
            }
            System.out.println("propStrStr numeric: "+propStrStr);
            System.out.println(strInput);


        }
            // Runs after every branch, including when typeStr matched none of them.
            isRightForm = true;
            isValid = true;
        }

        /**
         * Classifies one token into {type, name}. Signs from MainActivity.signSet and numbers from
         * numSet are checked first and returned as "sign" or "num". Otherwise the token must be
         * "type_name" with exactly one underscore, so "angle_ABC" gives {"angle","ABC"}.
         */
        String[] parseEleStr(String strEle){
            String[] strTypeName = {"none","none"};
            String[] list = strEle.split("_");

            if(MainActivity.signSet.contains(strEle)){
                strTypeName[0] = "sign";
                strTypeName[1] = strEle;
                System.out.println("parseEleStr: "+strEle+" "+strTypeName[0]+" "+strTypeName[1]);
                return strTypeName;
            }
            if(MainActivity.numSet.contains(strEle)){
                strTypeName[0] = "num";
                strTypeName[1] = strEle;
                System.out.println("parseEleStr: "+strEle+" "+strTypeName[0]+" "+strTypeName[1]);
                return strTypeName;
            }
            // Zero underscores or several both fail: a bare keyword such as "segment", or "a_b_c",
            // returns {"none","none"}.
            if(list.length!=2){
                System.out.println("parseEleStr: "+strEle+" "+strTypeName[0]+" "+strTypeName[1]);

                return strTypeName;
            }else{
                strTypeName[0] = list[0];
                strTypeName[1] = list[1];
                return strTypeName;
            }
        }

        /**
         * Resets the parts a new parse fills. elements must exist before any branch of parseProp
         * or the String constructor appends to it.
         */
        private void clearProp(){
            propName = "none";
            elements = new ArrayList<>();
            param = "";
        }

        /**
         * Judges an inference line whose elements are the cited premise numbers followed by the
         * conclusion number. With g given and p proved statements, unstarred numbers 1..g refer to
         * MainActivity.givenProps and g+1..g+p to provedProps. A starred premise "*k" and the
         * conclusion refer to provednotProps entry k. The step is accepted when the sorted premise
         * dictionary indexes map to the conclusion's index in all_inference_dict_expand, or when
         * NumericInfer proves the conclusion's formula from the premises' formulas.
         */
        void checkInfer(){
            System.out.println("checkInfer0");
            if(!isRightForm){
                System.out.println("not RightForm");
                return;
            }

            // The shared record is replaced before any early return, so a rejected line leaves an
            // empty Infer in MainActivity.currentInferBack.
            MainActivity.currentInferBack = new Infer();

            int size = elements.size();
            // The last element is the conclusion number. An empty name means nothing was typed
            // after "->".
            if(size==0||elements.get(size-1).name.isEmpty()){
                System.out.println("no element: "+elements.get(size-1).name);
                return;
            }
            int ind = 0;
            // In a similar-proof line, parseProp already stripped the star from the conclusion, so
            // the whole name is the number.
            if(isInferSimiliar){
                ind = Integer.parseInt(elements.get(size-1).name.substring(0));
            }else{
                ind = Integer.parseInt(elements.get(size-1).name);
            }
            int indpremise = 0;

            int ind1 = 0;
            String index = "";

            boolean flag = false;

            // Similar-proof lines need exactly two elements: a proved statement number and the
            // starred conclusion. Example: with 3 given and 2 proved statements, "4->*2" compares
            // provedProps entry 0 with provednotProps entry 1 through
            // MainActivity.isSimiliarProof. Whatever the answer, the method returns here without
            // the dictionary or numeric checks.
            if(isInferSimiliar){
                if(elements.size()!=2) return;
                if(!NumericInfer.isNumeric(elements.get(0).nameCannon)) return;
                int provedProp1Ind = Integer.parseInt(elements.get(0).nameCannon);
                if(ind>MainActivity.provednotProps.size()) return;
                Prop prop1;
                // prop1 uses the same numbering as premises: 1..g in givenProps, beyond that in
                // provedProps. A larger number returns with nothing accepted.
                if(provedProp1Ind<=MainActivity.givenProps.size()) {
                    prop1 = MainActivity.givenProps.get(provedProp1Ind-1);
                }else if(provedProp1Ind<=MainActivity.givenProps.size()+MainActivity.provedProps.size()){
                    prop1 = MainActivity.provedProps.get(provedProp1Ind - MainActivity.givenProps.size()-1);
                }else return;

                System.out.println("isSimiliarProof: "+MainActivity.isSimiliarProof(MainActivity.provednotProps.get(ind-1), prop1));

                if(MainActivity.isSimiliarProof(MainActivity.provednotProps.get(ind-1), prop1)){
                    isValidInfer = true;
                }
                return;
            }
            System.out.println("infer elements: ");
            for(int i = 0;i<elements.size();i++){
                System.out.println(elements.get(i).name);
            }
            // Refuses a line that cites its own conclusion as a starred premise, e.g. "*2+1->2",
            // unless the conclusion number is "999".
            String endInd = elements.get(elements.size()-1).name;
            for(int i = 0;i<elements.size()-1;i++) {
                String inds = elements.get(i).name;
                if(inds.contains("*") && inds.substring(1).equals(endInd)&&!endInd.equals("999")) {
                    System.out.println("premises contain conclusion!");
                    return;
                }
            }

            // Looks up the conclusion in provednotProps. When its code is in propDict, index
            // becomes that dictionary index as text and flag is set, which lets the premise loop
            // run.
            if(ind>MainActivity.provednotProps.size()){
                System.out.println("indOutOfBound provednotProps: "+ind);
                flag = true;
            }else {
                ind1 = ind-1;
                System.out.println("MainActivity.provednotProps.size() "+MainActivity.provednotProps.size());
                System.out.println("conclusion0 ind1 "+ind+" "+ind1);
                if(ind1>=MainActivity.provednotProps.size()||ind1<0){
                    System.out.println("indOutOfBound provednotProps: "+ind1);
                    flag = true;
                }else {
                    Prop conclusionTemp = MainActivity.provednotProps.get(ind1);

                    inferConclusionCode = MainActivity.provednotProps.get(ind1).code;

                    MainActivity.currentInferBack.conclusion = MainActivity.provednotProps.get(ind1);
                    System.out.println("conclusion: "+conclusionTemp.rightForm+","+conclusionTemp.code+","+conclusionTemp.formulaForm+","+conclusionTemp.equalForm);
                    // A conclusion whose code is not in propDict clears flag, so no premise is
                    // resolved for the dictionary step.
                    if(!MainActivity.propDict.containsKey(MainActivity.provednotProps.get(ind1).code)){
                        System.out.println("code not found: "+conclusionTemp.code);
                        flag = false;
                    }else {
                        index = ""+MainActivity.propDict.get(MainActivity.provednotProps.get(ind1).code);
                        flag = true;
                    }
                }
            }

            for(int i1 = 0;i1<size;i1++){
                System.out.println("elements :"+i1+"\t"+elements.get(i1).name);
            }
            System.out.println("flag1= "+flag);
            if(flag) {
                String str00 = "";
                String str01 = "";

                // premises marked with "*" refer to not yet proved props
                for (int i = 0; i < elements.size() - 1; i++) {
                    // Each premise is resolved to its Prop and its propDict index. The index goes
                    // into str00 and the typed number into str01, and the Prop, together with its
                    // from-unproved marker, is added to MainActivity.currentInferBack.
                    String indi = elements.get(i).name.trim();
                    if(indi.contains("*")){
                        isInferBack = true;
                        indpremise = Integer.parseInt(indi.substring(1));
                    }else{
                        indpremise = Integer.parseInt(elements.get(i).name);
                    }

                    if(indi.contains("*")) {
                        int ind0 = indpremise-1;
                        // A starred premise outside provednotProps is skipped rather
                        // than rejected, so it adds nothing to the key.
                        if (MainActivity.provednotProps.size()<indpremise||indpremise<1) {
                            System.out.println("prop Ind out of bound of provednotProps size");
                            continue;
                        }else if (!MainActivity.propDict.containsKey(MainActivity.provednotProps.get(ind0).code)) {
                            flag = false;
                            break;
                        } else {
                            System.out.println("MainActivity.provednotProps: "+MainActivity.provednotProps.size());
                            indpremise = MainActivity.propDict.get(MainActivity.provednotProps.get(ind0).code);
                            inferPremisesCodeList.add(MainActivity.provednotProps.get(ind0).code);

                            MainActivity.currentInferBack.premiseList.add(MainActivity.provednotProps.get(ind0));
                            MainActivity.currentInferBack.premiseIsNotProvedList.add(true);

                            System.out.println("xMainActivity.provedProps.get(ind0).code: " + MainActivity.provednotProps.get(ind0).code);
                            System.out.println("xindpremise: " + indpremise);
                        }

                    }else if(indpremise<=MainActivity.givenProps.size()&&indpremise>0) {
                        int ind0 = indpremise-1;
                        indpremise = MainActivity.propDict.get(MainActivity.givenProps.get(ind0).code);
                        inferPremisesCodeList.add(MainActivity.givenProps.get(ind0).code);

                        MainActivity.currentInferBack.premiseList.add(MainActivity.givenProps.get(ind0));
                        MainActivity.currentInferBack.premiseIsNotProvedList.add(false);
                        System.out.println("MainActivity.givenProps.get(ind0).code: " + MainActivity.givenProps.get(ind0).code);
                        System.out.println("indpremise: " + indpremise);
                    } else if(indpremise<=MainActivity.givenProps.size()+MainActivity.provedProps.size()&&indpremise>0){


                        // Numbers past the given ones index provedProps: with 3 given statements,
                        // number 5 maps to provedProps entry 1.
                        int ind0 = indpremise - MainActivity.givenProps.size()-1;
                        if(MainActivity.provedProps.size()<=ind0) {
                            System.out.println("prop Ind out of bound of provedProps size");
                            return;
                        }
                        if (!MainActivity.propDict.containsKey(MainActivity.provedProps.get(ind0).code)) {
                            flag = false;
                            break;
                        } else {
                            indpremise = MainActivity.propDict.get(MainActivity.provedProps.get(ind0).code);
                            inferPremisesCodeList.add(MainActivity.provedProps.get(ind0).code);

                            MainActivity.currentInferBack.premiseList.add(MainActivity.provedProps.get(ind0));
                            MainActivity.currentInferBack.premiseIsNotProvedList.add(false);

                            System.out.println("MainActivity.provedProps.get(ind0).code: " + MainActivity.provedProps.get(ind0).code);
                            System.out.println("indpremise: " + indpremise);
                        }
                    }else {
                        // A number in neither range ends the check with isValidInfer unchanged.
                        System.out.println("wrong prop ind");
                        return;
                    }

                    // str00 collects dictionary indexes and str01 the typed numbers. Each ends in
                    // ";", which is trimmed before sorting.
                    str00 += indpremise + ";";
                    str01 += elements.get(i).name + ";";
                    System.out.println("premises: " + i + "," + elements.get(i).name+","+str01);
                }
                System.out.println("premises1:  "+str00);
                if(!"".equals(str00)&&!"".equals(str01)){

                    // Sorting makes the key independent of the order in which premises were typed.
                    // Arrays.sort orders the index strings as text, so indexes 12 and 3 give
                    // "12;3".
                    str01 = str01.substring(0, str01.length() - 1);
                    String[] str00s = str00.substring(0, str00.length() - 1).split(";");
                    Arrays.sort(str00s);
                    str00 = str00s[0];

                    for (int i = 1; i < str00s.length; i++) {
                        str00 += ";" + str00s[i];
                    }
                }
                System.out.println("premises:  "+str01);
                if(flag) {
                    System.out.println("premises3  on screen:"+str01+"->"+ind+"\n in all_props_dict: "+str00+"->"+index);

                    // Each table entry for the key is a list of String arrays whose first item is
                    // a conclusion index. Any match accepts the step.
                    if (MainActivity.all_inference_dict_expand.containsKey(str00)) {
                        List<String[]> list0 = MainActivity.all_inference_dict_expand.get(str00);
                        for(int i2 = 0;i2<list0.size();i2++) {
                            String[] strings0 = list0.get(i2);
                            System.out.println("list0.get(i2)=  "+strings0[0]);
                            if (strings0[0].equals(index)) {
                                isValidInfer = true;
                                System.out.println("from all_inference_dict_expand is true");
                            }
                        }
                    }
                }
            }
            System.out.println("isValidInfer0 :"+isValidInfer);
            System.out.println("from normal infer_dict is: "+isValidInfer);

            ArrayList<String> formulaGroup = new ArrayList<>();
            // The numeric check runs whether or not the dictionary accepted the step, and it can
            // only turn isValidInfer on. It needs the conclusion inside provednotProps and
            // otherwise returns, keeping any earlier verdict.
            if(ind>MainActivity.provednotProps.size()||ind<1){
                System.out.println("Warning  too large conclusion0: "+ind+"out of "+MainActivity.provednotProps.size());
                return;
            }
            Prop conclusionProp0 = MainActivity.provednotProps.get(ind-1);
            System.out.println("conclusion:  "+conclusionProp0.equalForm);
            System.out.println("numericInferInInfer:");
            // Collects the formulaForm of every premise: starred ones from provednotProps, the
            // others from givenProps or provedProps. A premise without a formula stops the check,
            // since NumericInfer needs every relation.
            for(int i3 = 0;i3<size-1;i3++) {
                indpremise = 0;
                String indpre = elements.get(i3).name.trim();
                if(indpre.charAt(0)=='*'){
                    indpremise = Integer.parseInt(indpre.substring(1));
                    if (indpremise > MainActivity.provednotProps.size()||indpremise<1) {
                        return;
                    } else {
                        String str0 = MainActivity.provednotProps.get(indpremise - 1).formulaForm;
                        System.out.println(indpremise + ":  " + str0);
                        if (str0.equals("")){
                            return;
                        }
                        formulaGroup.add(str0);
                    }
                }
                else {
                    indpremise = Integer.parseInt(elements.get(i3).name);
                    System.out.println("ind=    "+indpremise+","+MainActivity.givenProps.size());
                    // The dictionary step may have been skipped, so the bounds are checked here too.
                    if (indpremise > MainActivity.givenProps.size()+MainActivity.provedProps.size()||indpremise<1) {
                        return;
                    }
                    // Unstarred numbers split into the given and proved ranges the same way as in
                    // the dictionary step.
                    if (indpremise <= MainActivity.givenProps.size()) {
                        String str0 = MainActivity.givenProps.get(indpremise - 1).formulaForm;
                        System.out.println(indpremise + ":  " + str0);
                        if (str0.equals("")){
                            return;
                        }
                        formulaGroup.add(str0);
                    }else {
                        int ind0 = indpremise - MainActivity.givenProps.size()-1;
                        String str0 = MainActivity.provedProps.get(ind0).formulaForm;
                        System.out.println(ind0 + ":  " + str0);
                        if (str0.equals("")){
                            return;
                        }
                        formulaGroup.add(str0);
                    }
                }
            }
            System.out.println("conclusion1:  "+conclusionProp0.equalForm);
            if (conclusionProp0.equalForm.equals("")){
                return;
            }
            // The conclusion's formula goes last, after every premise formula.
            formulaGroup.add(conclusionProp0.formulaForm);


            // The Formula is built from the whole group, and its isValid is read straight after
            // construction.
            NumericInfer NumericProof = new NumericInfer();

            NumericInfer.Formula formula = NumericProof.new Formula(formulaGroup);
            if(formula.isValid){
                isValidInfer = true;
                System.out.println("from formula is true");
            }

            System.out.println("isValidInfer :"+isValidInfer);

        }




        /**
         * Decides isRawTrue for numeric equations that hold because of how the figure is drawn.
         * For angle equations it accepts a whole angle equal to the sum of adjacent parts at one
         * vertex, a straight angle of 180 split into adjacent parts, and a triangle's three angles
         * summing to 180. For segment equations it accepts a whole segment equal to the sum of
         * collinear parts.
         */
        void checkGraphFact(){
            System.out.println("start checkGraphFact");
            System.out.println(""+showForm);
            System.out.println("isRawTrue: " + isRawTrue);
            if(!isRightForm) return;
            if(!isValid) return;

            // parseFormula splits formulaForm into terms, each with a type (symbol or number), a
            // name, a sign and a value.
            if(propName.equals("anglenumeric")) {
                NumericInfer numericInfer = new NumericInfer();
                numericInfer.new Equation();

                NumericInfer.Formula formula = numericInfer.new Formula();
                NumericInfer.Equation equation = formula.parseFormula(formulaForm);

                int size = equation.eleForm.size();
                // Two terms or fewer cannot describe a whole and its parts.
                if (size <= 2) return;

                NumericInfer.Element[] elements1 = new NumericInfer.Element[size];
                String[] sign = new String[size];

                boolean tag = true;
                boolean tag180 = true;
                String P = "None";
                int i2 = -1;
                int num0 = 0;

                // at most one number is allowed and it must be 180
                for (int i = 0; i < size; i++) {
                    // For an angle term the middle letter is the vertex, and tag stays true only
                    // while every angle term has the same vertex. Any term that is neither a
                    // symbol nor a number ends the check.
                    elements1[i] = equation.eleForm.get(i);
                    String Pi = "";
                    if (elements1[i].type.equals("symbol")) {
                        Pi = elements1[i].name.substring(1, 2);
                        if (P.equals("None")) P = Pi;
                        if (!P.equals(Pi)) tag = false;
                    }else if(elements1[i].type.equals("number")){
                        // More than one number, or a number that is not 180 within 0.001, ends the
                        // check. A 180 term clears tag180, and i2 remembers its position.
                        num0++;
                        if(num0>1) return;
                        if (Math.abs(180-elements1[i].value)<0.001){
                            i2 = i;
                            tag180 = false;
                        }else {
                            return;
                        }
                    }else return;

                    sign[i] = elements1[i].sign;
                }
                System.out.println("checkGraphFact step1: "+tag180+" "+tag+" "+P+" "+i2);
                // No number and one shared vertex: the equation should state that one angle equals
                // the sum of adjacent angles inside it.
                if(tag180&& tag){

                    String P0 = "";
                    String P1 = "";
                    int countPlus = 0;
                    int countMinus = 0;
                    int index0 = -1;
                    int index1 = -1;
                    int index2 = -1;
                    // Counts the signs and remembers the first "+" term and the first "-" term.
                    for(int i = 0;i<size;i++){
                        if(elements1[i].sign.equals("+")) {
                            countPlus++;
                            if(index0==-1) index0 = i;
                        }

                        if(elements1[i].sign.equals("-")) {
                            countMinus++;
                            if(index1==-1) index1 = i;
                        }
                    }

                    // the single "-" term, otherwise the single "+" term, is the whole angle;
                    // without one the equation is no split
                    if(countPlus!=1) index0 = -1;
                    if(countMinus!=1) index1 = index0;
                    index2 = index1;
                    // Example, if the first term carries "+": "ABC-ABD-DBC" has one "+" and two
                    // "-", so index2 is 0 and ABC is the whole angle.
                    if(index2==-1) return;

                    // P0 and P1 are the two side letters of the whole angle. The walk starts at P0
                    // and must end at P1.
                    P0 = (elements1[index2].name).substring(0,1);
                    P1 = (elements1[index2].name).substring(2,3);
                    int ind = -1;

                    boolean flag = false;

                    int count = 0;
                    boolean flagInfinte = true;

                    // walk the part angles edge to edge from one side of the whole angle to the other
                    while (flagInfinte&&!flag&&count<size-1) {
                        // Each round takes the first part angle, other than the whole one and the
                        // one just used, that has a side on P0, and moves P0 to its other side.
                        // The walk stops when that side is P1, when no part fits, or after size-1
                        // steps.
                        flagInfinte = false;

                        for (int i1 = 0; i1 < size; i1++) {
                            if (i1 == index2) continue;
                            String P0i = (elements1[i1].name).substring(0, 1);
                            String P1i = (elements1[i1].name).substring(2, 3);
                            String PSami;
                            String PEnd;
                            if (P0.equals(P0i) && ind != i1) {
                                count += 1;
                                PSami = P0i;
                                PEnd = P1i;
                                if (P1.equals(P1i)) flag = true;
                                System.out.println("leftEdge1Match: "+PSami+PEnd);

                                ind = i1;
                                P0 = PEnd;
                                flagInfinte = true;
                                break;
                            } else if (P0.equals(P1i) && ind != i1) {
                                count += 1;
                                PSami = P1i;
                                PEnd = P0i;
                                if (P1.equals(P0i)) flag = true;
                                System.out.println("rightEdge1Match: "+PSami+PEnd);

                                ind = i1;
                                P0 = PEnd;
                                flagInfinte = true;
                                break;
                            }
                        }
                    }


                    // Trace for "ABC-ABD-DBC", with P0=A and P1=C. ABD matches A and moves P0 to
                    // D, giving count 1. DBC matches D and ends at C, giving count 2 and setting
                    // flag. count equals size-1, so the parts chain from A to C.
                    if (flag&&count==size-1) {
                        isRawTrue = true;
                    }
                    System.out.println("checkGraphFact step2 samevortex: "+count+" "+flag+" " + isRawTrue);
                    return;


                }

                else if(num0==1&& tag){

                    // A straight angle: 180 appears once and all angle terms share a vertex. The
                    // outer sides are the letters that no other angle term touches.
                    ArrayList<NumericInfer.Element> flatElements = new ArrayList<>();
                    String[] flatPoints = new String[2];
                    int count0 = 0;
                    // the outer edges of a flat angle belong to only one term each
                    for(int i = 0;i<size;i++){
                        if(i==i2) continue;
                        int cand0 = 0;
                        int cand1 = 0;
                        String point0 = equation.eleForm.get(i).name.substring(0,1);
                        String point1 = equation.eleForm.get(i).name.substring(2,3);
                        for(int i1 = 0;i1<size;i1++) {
                            if (i == i1 || i1 == i2) continue;
                            String pointi0 = equation.eleForm.get(i1).name.substring(0, 1);
                            String pointi1 = equation.eleForm.get(i1).name.substring(2, 3);
                            if (point0.equals(pointi0) || point0.equals(pointi1)) {
                                cand0++;
                            }
                            if (point1.equals(pointi0) || point1.equals(pointi1)) {
                                cand1++;
                            }
                        }
                        if(cand0==0&&cand1==1) {
                            System.out.println("flat1:  "+equation.eleForm.get(i).name+cand0+" "+cand1);

                            flatElements.add(equation.eleForm.get(i));
                            // Each outer term records its free letter in flatPoints. A third outer
                            // term ends the check.
                            if(count0<2) flatPoints[count0] = point0;
                            else return;
                            count0++;
                        }
                        if(cand0==1&&cand1==0) {
                            System.out.println("flat2:  "+equation.eleForm.get(i).name+cand0+" "+cand1);

                            flatElements.add(equation.eleForm.get(i));
                            if(count0<2) flatPoints[count0] = point1;
                            else return;
                            count0++;
                        }
                    }
                    // Worked case: "ABD+DBC-180" gives outer points A and C. The walk from A
                    // through D to C uses both terms, count is 2 = size-1, and the number term is
                    // skipped. Fewer than two outer terms form no chain.
                    if(count0<2) return;
                    System.out.println("flatangle1: "+flatElements.get(0).name+" "+flatElements.get(1).name+" "+flatPoints[0]+" "+flatPoints[1]);
                    String P0 = flatPoints[0];
                    String P1 = flatPoints[1];
                    int ind = -1;

                    boolean flag = false;

                    int count = 0;
                    boolean flagInfinte = true;

                    // Starts at flatPoints[0] and must reach flatPoints[1]. ind keeps the walk
                    // from turning back through the term it just used.
                    while (flagInfinte&&!flag&&count<size-1) {
                        flagInfinte = false;

                        for (int i1 = 0; i1 < size; i1++) {
                            if (i1 == i2) continue;
                            String P0i = (elements1[i1].name).substring(0, 1);
                            String P1i = (elements1[i1].name).substring(2, 3);
                            String PSami;
                            String PEnd;
                            if (P0.equals(P0i) && ind != i1) {
                                count += 1;
                                PSami = P0i;
                                PEnd = P1i;
                                if (P1.equals(P1i)) flag = true;
                                System.out.println("leftEdge1Match: "+PSami+PEnd);

                                ind = i1;
                                P0 = PEnd;
                                flagInfinte = true;
                                break;
                            } else if (P0.equals(P1i) && ind != i1) {
                                count += 1;
                                PSami = P1i;
                                PEnd = P0i;
                                if (P1.equals(P0i)) flag = true;
                                System.out.println("rightEdge1Match: "+PSami+PEnd);

                                ind = i1;
                                P0 = PEnd;
                                flagInfinte = true;
                                break;
                            }
                        }
                    }


                    if (flag&&count==size-1) {
                        isRawTrue = true;
                    }
                    System.out.println("checkGraphFact step2 flat: "+count+" "+flag+" " + isRawTrue);



                }

                //Triangle inner angle A+B+C=180 equation eleform size=4
                if(num0==1&& !tag) {

                    // A triangle sum needs exactly three angle terms plus the 180 term. vertex
                    // holds each middle letter, and twoEdge holds each pair of side letters.
                    if (size != 4) return;
                    String[] vertex = new String[3];
                    String[][] twoEdge = new String[3][2];
                    int j = 0;
                    for(int i3 = 0;i3<size;i3++){
                        if(i3 == i2) continue;
                        vertex[j] = elements1[i3].name.substring(1, 2);
                        twoEdge[j][0] = elements1[i3].name.substring(0,1);
                        twoEdge[j][1] = elements1[i3].name.substring(2,3);
                        System.out.println("A[i]:   "+elements1[i3].name);
                        j++;
                    }

                    String vertex0 = vertex[0];
                    String pointA = twoEdge[0][0];
                    String pointB = twoEdge[0][1];
                    String vertex1 = vertex[1];
                    String pointC = twoEdge[1][0];
                    String pointD = twoEdge[1][1];
                    String vertex2 = vertex[2];
                    String pointE = twoEdge[2][0];
                    String pointF = twoEdge[2][1];
                    System.out.println("edge:   "+pointA+pointB+pointC+pointD+pointE+pointF);

                    // check3PointOnline(v0, v1, X) asks whether X lies on the line through
                    // vertices v0 and v1. It is true when X is v0 or v1 itself.
                    boolean flag0 =  check3PointOnline(vertex0,vertex1,pointA);
                    boolean flag1 =  check3PointOnline(vertex0,vertex1,pointB);
                    boolean flag2 =  check3PointOnline(vertex0,vertex1,pointC);
                    boolean flag3 =  check3PointOnline(vertex0,vertex1,pointD);

                    boolean flag4 =  check3PointOnline(vertex0,vertex2,pointA);
                    boolean flag5 =  check3PointOnline(vertex0,vertex2,pointB);
                    boolean flag6 =  check3PointOnline(vertex0,vertex2,pointE);
                    boolean flag7 =  check3PointOnline(vertex0,vertex2,pointF);

                    boolean flag8 =  check3PointOnline(vertex1,vertex2,pointC);
                    boolean flag9 =  check3PointOnline(vertex1,vertex2,pointD);
                    boolean flag10 =  check3PointOnline(vertex1,vertex2,pointE);
                    boolean flag11 =  check3PointOnline(vertex1,vertex2,pointF);

                    // Each XOR requires exactly one side of an angle to lie along a triangle side,
                    // checked for both angles at that side's ends. Example: for angles BAC, ABC
                    // and BCA, the angle at A has side B on line AB and side C off it.
                    boolean flag0_1 = (flag0==true&&flag1==false)||(flag0==false&&flag1==true);
                    boolean flag0_0 = (flag2==true&&flag3==false)||(flag2==false&&flag3==true);

                    boolean flag1_1 = (flag4==true&&flag5==false)||(flag4==false&&flag5==true);
                    boolean flag1_0 = (flag6==true&&flag7==false)||(flag6==false&&flag7==true);

                    boolean flag2_1 = (flag8==true&&flag9==false)||(flag8==false&&flag9==true);
                    boolean flag2_0 = (flag10==true&&flag11==false)||(flag10==false&&flag11==true);

                    System.out.println("triangleinnerangle180:  ");
                    System.out.println(""+flag0+flag1+flag2+flag3+flag4+flag5+flag6+flag7+flag8+flag9+flag10+flag11);
                    System.out.println(""+flag0_1+flag0_0+flag1_1+flag1_0+flag2_1+flag2_0);

                    // All six tests must hold for the equation to count as the triangle's angle
                    // sum.
                    if(flag0_1&&flag0_0&&flag1_1&&flag1_0&&flag2_1&&flag2_0){
                        isRawTrue = true;
                    }
                }
            }

            // Segment equations: a term name is two endpoint letters. Any number term makes tag
            // false, which skips the check.
            if(propName.equals("segnumeric")) {
                NumericInfer numericInfer = new NumericInfer();
                numericInfer.new Equation();

                NumericInfer.Formula formula = numericInfer.new Formula();
                NumericInfer.Equation equation = formula.parseFormula(formulaForm);

                int size = equation.eleForm.size();
                if (size <= 2) return;

                NumericInfer.Element[] elements1 = new NumericInfer.Element[size];
                String[] sign = new String[size];

                boolean tag = true;

                for (int i = 0; i < size; i++) {
                    elements1[i] = equation.eleForm.get(i);

                    String Pi = "";
                    if (elements1[i].type.equals("symbol")) {
                        Pi = elements1[i].name.substring(1, 2);
                    }else if(elements1[i].type.equals("number")){
                        tag = false;
                    }else return;

                    sign[i] = elements1[i].sign;
                }
                System.out.println("checkGraphFact step1: "+tag);
                if(tag){

                    String P0 = "";
                    String P1 = "";
                    int countPlus = 0;
                    int countMinus = 0;
                    int index0 = -1;
                    int index1 = -1;
                    int index2 = -1;

                    for(int i = 0;i<size;i++){
                        if(elements1[i].sign.equals("+")) {
                            countPlus++;
                            if(index0==-1) index0 = i;
                        }
                        if(elements1[i].sign.equals("-")) {
                            countMinus++;
                            if(index1==-1) index1 = i;
                        }
                    }


                    // the single "-" term, otherwise the single "+" term, is the whole segment;
                    // without one the equation is no split
                    if(countPlus!=1) index0 = -1;
                    if(countMinus!=1) index1 = index0;
                    index2 = index1;
                    if(index2==-1) return;

                    // P0 and P1 are the endpoints of the whole segment, chosen from the lone "-"
                    // or lone "+" term the same way as for angles.
                    P0 = (elements1[index2].name).substring(0,1);
                    P1 = (elements1[index2].name).substring(1,2);
                    System.out.println("leftEdge0   "+P0);
                    System.out.println("rightEdge0   "+P1);

                    int ind = -1;

                    boolean flag = false;
                    int count = 0;
                    boolean flagInfinte = true;
                    // listPoint collects the endpoint letters of each part term looked at during
                    // the walk, for the collinearity test below.
                    ArrayList<String> listPoint = new ArrayList<String>();

                    while (flagInfinte&&!flag&&count<size-1) {
                        flagInfinte = false;

                        for (int i1 = 0; i1 < size; i1++) {
                            if (i1 == index2) continue;
                            String P0i = (elements1[i1].name).substring(0, 1);
                            String P1i = (elements1[i1].name).substring(1, 2);
                            System.out.println("leftEdge1   "+P0i);
                            System.out.println("rightEdge1   "+P1i);


                            if(!listPoint.contains(P0i)) listPoint.add(P0i);
                            if(!listPoint.contains(P1i)) listPoint.add(P1i);

                            String PSami;
                            String PEnd;
                            if (P0.equals(P0i) && ind != i1) {
                                count += 1;
                                PSami = P0i;
                                PEnd = P1i;
                                if (P1.equals(P1i)) flag = true;
                                System.out.println("leftEdge1Match: "+PSami+PEnd);

                                ind = i1;
                                P0 = PEnd;
                                flagInfinte = true;
                                break;
                            } else if (P0.equals(P1i) && ind != i1) {
                                count += 1;
                                PSami = P1i;
                                PEnd = P0i;
                                if (P1.equals(P0i)) flag = true;
                                System.out.println("rightEdge1Match: "+PSami+PEnd);

                                ind = i1;
                                P0 = PEnd;
                                flagInfinte = true;
                                break;
                            }
                        }
                    }

                    // all visited points must lie on one line
                    boolean flag0 = false;
                    for(int m = 0;m<MainActivity.lineDict.length;m++){
                        String line = MainActivity.lineDict[m];
                        // count0 falls to 0 at the first collected letter missing from the line
                        // string, so a single line must contain them all. Example: for "AC-AB-BC"
                        // the walk A→B→C uses both parts, and a line "ABC" holds A, B and C.
                        int count0 = 1;
                        for(int m1 = 0;m1<listPoint.size();m1++) {
                            System.out.println("line    "+line);

                            System.out.println("checkonline "+m1+","+listPoint.get(m1)+","+listPoint.size());
                            if(!line.contains(listPoint.get(m1))) count0 = 0;
                        }
                        if(count0==1){
                            flag0 = true;
                            break;
                        }
                    }


                    // All three must hold: the parts chain from one end to the other, each part is
                    // used once, and their points share a line.
                    if (flag&&count==size-1&&flag0) {
                        isRawTrue = true;
                    }
                    System.out.println("checkGraphFact step2 online: "+count+","+flag+","+flag0+"," + isRawTrue);
                    return;


                }
            }
            System.out.println("isRawTrue: " + isRawTrue);
        }
        /**
         * Checks a finished statement against the figure; an auxiliary-line statement is handled
         * entirely in its own branch. Otherwise code is computed by codeProp, and the statement is
         * valid when MainActivity.propList contains that code. Numeric equations are also valid
         * when the equation measured on the figure is within 0.0001 of zero.
         */
        void checkValid(){
            if(!isRightForm) return;

            // For the triangle statements parseProp already computed code with codeProp, so that
            // code is kept.
            if(propName=="eqtriangle"||propName=="simtriangle") {

            }else if(propName=="Aid") {
                System.out.println("checkvalid Aid");

                // The aid line is tracked in MainActivity.lineAidDict, where a value of 0 means
                // not yet drawn. The first time it is drawn, the value becomes 1 and the statement
                // is valid; drawing it again leaves isValid false.
                String aidLineName = elements.get(0).nameCannon;

                boolean flag = false;
                boolean flag0 = true;
                boolean flag1 = false;
                if(MainActivity.lineAidDict.containsKey(aidLineName)){
                    flag = true;
                    flag0 = false;
                    if(MainActivity.lineAidDict.get(aidLineName)+0==0){
                        flag1 = true;
                        MainActivity.lineAidDict.put(aidLineName,1);
                    }
                }
                System.out.println("checkAid: "+aidLineName+"; "+flag+"; "+flag0+"; "+flag1);

                if(flag1){
                    isValid = true;

                    // When no entry of lineAidDict is still 0, every auxiliary line has been drawn
                    // and MainActivity.aidFound is set.
                    boolean flagAidAllFound = true;
                    for(Map.Entry<String, Integer> entry:MainActivity.lineAidDict.entrySet() ){
                        String key = entry.getKey();
                        System.out.println("lineAidDict: "+key);

                        if(MainActivity.lineAidDict.get(key)+0==0) flagAidAllFound = false;
                    }
                    if(flagAidAllFound){
                        MainActivity.aidFound = true;
                    }
                    System.out.println("allAidFound: "+flagAidAllFound);

                }
                return;


            }else {
                code = codeProp();
            }
            System.out.println("rightForm= :" + rightForm);
            System.out.println("code= :" + code);
            // IndInPropDict is read from propDict for a code found in propList.
            if(MainActivity.propList.contains(code)){
                isValid = true;
                IndInPropDict = MainActivity.propDict.get(code);
            }
            // The angle equation is evaluated on the figure. A difference within 0.0001 of zero
            // makes the statement valid even when its code is not in propList.
            if(propName.equals("anglenumeric")) {
                NumericInfer numericInfer = new NumericInfer();
                numericInfer.new Equation();
                NumericInfer.Formula formula = numericInfer.new Formula();
                NumericInfer.Equation equation = formula.parseFormula(formulaForm);
                equation.isAngle = true;
                double angleDiff = equation.evaluateAngleEq();
                System.out.println("angleDiff :" + angleDiff);
                if (Math.abs(angleDiff) < 0.0001) {
                    isValid = true;
                }
            }
            // Same measurement for segment-length equations, through evaluateSegEq.
            if (propName.equals("segnumeric")){
                System.out.println("numericevalSeg: " +formulaForm);

                NumericInfer numericInfer = new NumericInfer();
                numericInfer.new Equation();
                NumericInfer.Formula formula = numericInfer.new Formula();
                NumericInfer.Equation equation = formula.parseFormula(formulaForm);
                equation.isSeg = true;
                double segDiff = equation.evaluateSegEq();
                System.out.println("segDiff :" + segDiff);
                if(Math.abs(segDiff)<0.0001){
                    isValid = true;
                }

            }

            System.out.println("isValid :" + isValid);


        }

        /**
         * Builds the dictionary code: the type code for propName followed by element names in a
         * canonical order, so different ways of typing the same fact give one code. Each family of
         * statements has its own independent if-block that appends to codeStr.
         */
        public String codeProp(){
            String codeStr = ""+MainActivity.propTypeDict.get(propName);
            System.out.println("propName :" + propName);
            System.out.println("1str :" + codeStr);

            List<String> strPropQuad = Arrays.asList("square","rect","diamond","parallelogram","quadlat","trape");
            List<String> strPropSeg = Arrays.asList("eqline","perp","para");
            List<String> strPropSegRatio = Arrays.asList("eqratio");
            List<String> strPropEqAngle = Arrays.asList("eqangle");
            List<String> strPropEqTriangle = Arrays.asList("eqtriangle");
            List<String> strPropSimTriangle = Arrays.asList("simtriangle");
            List<String> strPropAngleDegree = Arrays.asList("angledegree");
            List<String> strPropAngleNum = Arrays.asList("anglenumeric");
            List<String> strPropSegNum= Arrays.asList("segnumeric");

            List<String> strPropTri30 = Arrays.asList("isorecttriangle","eq3triangle","rect30triangle");
            List<String> strPropCircle = Arrays.asList("oncircle");
            List<String> strPropCircle1 = Arrays.asList("circle");

            // circle props take the matching key from the prop dictionary
            if(strPropCircle.contains(propName)){
                // indCircle0 is the length of the circle type code, so key.charAt(indCircle0) is
                // the first letter after it. A key matches when that letter equals the first
                // element, every other element name occurs in the key, and the key length is the
                // type code plus that letter plus one character per other element.
                int indCircle0 = MainActivity.propTypeDict.get("pointsoncircle").length();

                String nameEle0 = elements.get(0).nameCannon;
                String[] list = new String[elements.size()-1];
                for(int i = 1;i<elements.size();i++){
                    list[i-1] = elements.get(i).nameCannon;
                }

                for(Map.Entry<String, Integer> entry:MainActivity.propDict.entrySet() ){
                    String key = entry.getKey();

                    boolean flag = true;

                    if(nameEle0.equals(key.charAt(indCircle0)+"")){
                        flag = true;
                    }else{
                        flag = false;
                    }
                    for(int i = 0;i<list.length;i++){
                        if(key.contains(list[i])){
                        }else {
                            flag = false;
                            break;
                        }
                    }

                    if(flag){
                        if(key.length()-indCircle0-1!=list.length) flag = false;

                        if(flag){
                            codeStr = key;
                            break;
                        }
                    }
                }
            }

            if(strPropCircle1.contains(propName)){

                int indCircle0 = MainActivity.propTypeDict.get("pointsoncircle").length();
                String[] list = new String[elements.size()];
                for(int i = 0;i<elements.size();i++){
                    list[i] = elements.get(i).nameCannon;
                }

                for(Map.Entry<String, Integer> entry:MainActivity.propDict.entrySet() ){
                    String key = entry.getKey();
                    // Only keys containing "None" are considered. After the first 4 + indCircle0
                    // characters, each element name must occur, and the remaining length must
                    // equal the element count.
                    if(!key.contains("None")) continue;
                    boolean flag = true;

                    for(int i = 0;i<list.length;i++){
                        if(key.substring(4+indCircle0).contains(list[i])){
                        }else {
                            flag = false;
                            break;
                        }
                    }

                    if(flag){
                        if(key.length()-4-indCircle0!=list.length) flag = false;

                        if(flag){
                            codeStr = key;
                            break;
                        }
                    }
                }
            }
            // Quad statements append the quad's canonical name.
            if(strPropQuad.contains(propName))
                codeStr = codeStr+elements.get(0).nameCannon ;

            // The two segment names are ordered, so "CD, AB" and "AB, CD" both append "ABCD".
            if(strPropSeg.contains(propName)){
                String point0 = elements.get(0).nameCannon;
                String point1 = elements.get(1).nameCannon;

                if(point0.compareTo(point1)<0) {

                    codeStr = codeStr + point0 + point1;
                }else{
                    codeStr = codeStr + point1 + point0;
                }
            }

            // eqratio keeps the order that sortEqratio set in parseProp.
            if(strPropSegRatio.contains(propName)){
                codeStr = codeStr + sortRatio(elements.get(0).nameCannon,
                        elements.get(1).nameCannon,
                        elements.get(2).nameCannon,
                        elements.get(3).nameCannon);
            }

            // eqangle reads nameStandard: three letters plus "+" or "-". If the two signs differ,
            // the stated relation flips between equal ("1") and supplementary ("-1"). Example:
            // param "1" with "ABC+" and "DEF-" becomes "-1", so the code ends in "ABCDEF-1".
            if(strPropEqAngle.contains(propName)){

                String nameCannon0 = elements.get(0).nameStandard.substring(0,3);
                String param0 = elements.get(0).nameStandard.substring(3,4);
                String nameCannon1 = elements.get(1).nameStandard.substring(0,3);
                String param1 = elements.get(1).nameStandard.substring(3,4);

                System.out.println("eqanglecode:    "+nameCannon0+param0+nameCannon1+param1);

                // a sign change between the standard names flips equal/supplementary
                if(param.equals("1")) {
                    if(param1.equals(param0))
                        param = "1";
                    else
                        param = "-1";

                }else{
                    if(param1.equals(param0))
                        param = "-1";
                    else
                        param = "1";
                }
                // The two names are ordered case-insensitively, so the code does not depend on
                // which angle was typed first.
                if(nameCannon0.compareToIgnoreCase(nameCannon1)<0) {
                    codeStr = codeStr + nameCannon0 + nameCannon1 + param;
                }else{
                    codeStr = codeStr + nameCannon1 + nameCannon0 + param;
                }
            }

            // Each triangle is sorted by angleSort, which also records where each typed letter
            // landed. The triangles are ordered by sorted name, swapping their position lists with
            // them, and pairTriangle combines the lists into pairing digits. Example: "BAC" and
            // "EDF" sort to "ABC" with "213" and "DEF" with "213"; pairTriangle gives "123", and
            // the code ends "ABCDEF123".
            if(strPropEqTriangle.contains(propName)||strPropSimTriangle.contains(propName)){
                String triangle0 = elements.get(0).name;
                String triangle1 = elements.get(1).name;

                String angleSort0 = angleSort(triangle0);
                String A = angleSort0.substring(0,3);
                String B = angleSort0.substring(3,6);

                String angleSort1 = angleSort(triangle1);
                String C = angleSort1.substring(0,3);
                String D = angleSort1.substring(3,6);

                System.out.println("angleSort: "+A+","+B+", "+C+", "+D);


                String AOri = A ;
                String COri = C ;
                String BOri = B;
                String DOri = D;


                if(A.compareToIgnoreCase(C)>0){
                    String strTemp = "";
                    strTemp = AOri;
                    AOri = COri;
                    COri = strTemp;
                    strTemp = BOri;
                    BOri = DOri;
                    DOri = strTemp;
                }


                System.out.println("angleSort1:"+AOri+","+BOri+", "+COri+", "+DOri);

                String strAd = pairTriangle(BOri,DOri);
                System.out.println("indPairStr: "+strAd);

                codeStr = codeStr + AOri + COri + strAd;
            }

            // A "-" sign on the standard name means the typed angle is the supplement of the
            // standard one, so the degree becomes 180 minus the value. "ABC-" with 60 gives "120",
            // and with 60.5 gives "119.5".
            if(strPropAngleDegree.contains(propName)){

                String nameCannon0 = elements.get(0).nameStandard.substring(0,3);
                String param0 = elements.get(0).nameStandard.substring(3,4);
                String nameCannon1 = elements.get(1).name;
                if(param0.equals("-")){
                    if(nameCannon1.contains("."))
                        nameCannon1 = (180-Double.parseDouble(nameCannon1))+"";
                    else
                        nameCannon1 = (180-Integer.parseInt(nameCannon1))+"";
                }

                System.out.println("str:"+codeStr+","+elements.size());
                System.out.println("name0:"+nameCannon0);
                System.out.println("name1:"+nameCannon1);

                codeStr = codeStr + nameCannon0+nameCannon1;


            }

            // The numeric equations and the special triangles append each element's canonical name
            // in order.
            if(strPropAngleNum.contains(propName)){

                int sizeEle = elements.size();
                for(int i = 0;i<sizeEle;i++){
                    codeStr = codeStr + elements.get(i).nameCannon;
                }

            }

            if(strPropSegNum.contains(propName)){

                int sizeEle = elements.size();
                for(int i = 0;i<sizeEle;i++){
                    codeStr = codeStr + elements.get(i).nameCannon;
                }

            }

            if(strPropTri30.contains(propName)){

                int sizeEle = elements.size();
                for(int i = 0;i<sizeEle;i++){
                    codeStr = codeStr + elements.get(i).nameCannon;
                }
            }





            return codeStr;
        }

        /**
         * Joins the four segment names in the order given; parseProp has already normalized them
         * with sortEqratio.
         */
        String sortRatio(String point0, String point1,String point2,String point3){
            return point0+point1+point2+point3;
        }

        /**
         * Main token parser. Token 0 is the statement keyword; later tokens are "type_name"
         * elements, numbers or signs. It resets the output fields and builds up to four candidate
         * Elements from tokens 1–4. The block for the keyword then fills rightForm, showForm, the
         * next-token hint, strRaw and the formula forms, and sets isRightForm only once the
         * statement is complete. A wrong element type returns early with isRightForm false.
         */
        void parseProp(ArrayList<String> strInput){
            clearProp();
            // Example: ["eqline","segment_AB"] gives "eqline;segment_AB".
            propStrStr = "";
            for(int i = 0;i<strInput.size();i++){
                propStrStr += strInput.get(i)+";";
            }
            if(propStrStr.length()>0){
                propStrStr = propStrStr.substring(0,propStrStr.length()-1);
            }
            System.out.println("propStrStr: "+propStrStr);

            strListSuggestFill = new ArrayList<>();
            strSuggestFill = "";
            rightForm = "";
            showForm = "";
            isRightForm = false;

            // An empty list leaves a blank statement.
            if(strInput.size()==0) return;

            int size = strInput.size();
            String propStr = "propStr:   ";
            for(int i = 0;i<size;i++){
                System.out.println("propStringList="+i+","+strInput.get(i)+","+size);
                propStr += " "+strInput.get(i);
            }
            System.out.println("propStr: "+propStr);

            String strProp = strInput.get(0);
            // A keyword outside MainActivity.propStrSet stops parsing before any statement field
            // is set.
            if(!MainActivity.propStrSet.contains(strProp)){
                System.out.println("WARNING prop not in propStrSet: "+strProp);
                return;
            }

            String[] typeName0 = parseEleStr(strProp);
            String type0 = typeName0[0];
            String name0 = typeName0[1];
            new Element("none","none");
            if(eleSet.contains(type0)){
                new Element(name0,type0);
            }

            // ele0 to ele3 stay blank, with type "none", when the token is missing or its type is
            // outside eleSet. type1 to type4 keep the raw token types so each block can check what
            // was typed.
            Element ele0 = new Element("none","none");
            String type1;
            if(size>1){
                String[] typeName = parseEleStr(strInput.get(1));
                type1 = typeName[0];
                String name1 = typeName[1];
                if(eleSet.contains(type1)){
                    ele0 = new Element(name1,type1);
                }
            }else{
                type1 = "";
            }

            Element ele1 = new Element("none","none");
            String type2;
            if(size>2){
                String[] typeName = parseEleStr(strInput.get(2));
                type2 = typeName[0];
                String name2 = typeName[1];
                if(eleSet.contains(type2)){
                    ele1 = new Element(name2,type2);
                }
            }else{
                type2 = "";
            }

            Element ele2 = new Element("none","none");
            String type3;
            if(size>3){
                String[] typeName = parseEleStr(strInput.get(3));
                type3 = typeName[0];
                String name3 = typeName[1];
                if(eleSet.contains(type3)){
                    ele2 = new Element(name3,type3);
                }
            }else{
                type3 = "";
            }

            Element ele3 = new Element("none","none");
            String type4;
            if(size>4){
                String[] typeName = parseEleStr(strInput.get(4));
                type4 = typeName[0];
                String name4 = typeName[1];
                if(eleSet.contains(type4)){
                    ele3 = new Element(name4,type4);
                }
            }else{
                type4 = "";
            }
            System.out.println("elements: "+ele0.name+", "+ele1.name+", "+ele2.name+", "+ele3.name+", ");

            System.out.println("propAllEle: ");
            // eleAll gets entries only for element tokens; the other positions stay null.
            int sizeAll = strInput.size();
            Element[] eleAll = new Element[sizeAll];
            for(int i = 0;i<sizeAll;i++){
                String[] typeName = parseEleStr(strInput.get(i));
                String typeI = typeName[0];
                String nameI = typeName[1];
                if(eleSet.contains(typeI)){
                    eleAll[i] = new Element(nameI,typeI);
                    System.out.println(i+"; "+eleAll[i].nameCannon+"; "+eleAll[i].type);
                }
            }

            // strRaw starts as the keyword's type code, looked up in lower case, and the blocks
            // below append to it.
            if(!MainActivity.propTypeDict.containsKey(strProp.toLowerCase())&&!strProp.equals("Infer")){
                System.out.println("WARINING Not in propTypeDict:    "+strProp.toLowerCase());
            }else{
                strRaw = ""+MainActivity.propTypeDict.get(strProp.toLowerCase());
            }

            // Single-figure statements. With one token only a hint is set. With two, the token
            // must be a quad, rect or triangle; the figure is then appended to strRaw and the
            // statement is complete.
            if(strProp.equals("square")||strProp.equals("rect")||strProp.equals("diamond")||strProp.equals("parallelogram")
                    ||strProp.equals("isorecttriangle")||strProp.equals("eq3triangle")||strProp.equals("rect30triangle")){
                propName = strProp;
                if(size==1){
                    rightForm = propName+":";
                    showForm = MainActivity.propShowNameDict.get(propName);
                    strSuggestFill = "\u8f93\u5165\u76f8\u5e94\u56fe\u5f62";
                }else if(size==2){
                    if(!type1.equals("quad")&&!type1.equals("rect")&&!type1.equals("triangle")) return;
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                    showForm = MainActivity.propShowNameDict.get(propName)+ele0.nameCannon;
                    strSuggestFill = "OK";
                    elements.add(ele0);
                    isRightForm = true;
                    strRaw += ele0.nameCannon;
                }
            }

            // Auxiliary line: exactly one segment completes it. With more tokens only a hint is
            // set, so isRightForm stays false.
            if(strProp.equals("Aid")){
                propName = "Aid";
                if(size==1){
                    rightForm = propName+":";
                    strSuggestFill = "\u753b\u4e00\u6761\u8f85\u52a9\u7ebf\u6bb5 ";
                    showForm = "\u8f85\u52a9\u7ebf:";
                }else if(size==2){
                    if(!type1.equals("segment")) return;
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                    showForm = "\u8f85\u52a9\u7ebf:";
                    strSuggestFill = "OK";
                    elements.add(ele0);
                    isRightForm = true;
                    strRaw += ele0.nameCannon;
                }else if(size>=2){
                    strSuggestFill = "\u5220\u9664\u4e00\u6761\u8f85\u52a9\u7ebf\u6bb5 ";
                    showForm = "\u8f85\u52a9\u7ebf\u591a\u4e8e1\u6761";
                }
            }

            // Problem choice: the tokens after the keyword are joined into one number. The
            // statement is complete only when the result passes NumericInfer.isNumeric.
            if(strProp.equals("chooseprob")){
                propName = "chooseprob";
                if(size==1){
                    rightForm = propName+":";
                    strSuggestFill = "\u95ee\u9898\u7684\u6570\u5b57\u5e8f\u53f7 ";
                }else{
                    String probNum = "";
                    for(int i = 1;i<size;i++){
                        probNum += strInput.get(i);
                    }
                    showForm = "\u8f7d\u5165\u95ee\u9898: "+probNum;
                    strSuggestFill = "\u5b8c\u6210\u6570\u5b57\uff0c\u518d\u6309OK";
                    if(NumericInfer.isNumeric(probNum)){
                        isRightForm = true;
                        rightForm = propName+":"+probNum;
                        strRaw += probNum;
                        ele0.type = "number";
                        ele0.name = probNum;
                        elements.add(ele0);
                    }
                }
            }

            // Angle with a degree: one angle token, then one or more digits from numSet, and a
            // non-digit after the angle ends parsing. Example: ["angledegree","angle_ABC","6","0"]
            // gives rightForm "angledegree:angle_ABC = 60" and formulaForm "ABC-60".
            if(strProp.equals("Angledegree")||strProp.equals("angledegree")){
                propName = "angledegree";
                String angleDegree;
                if(size==1){
                    rightForm = propName+":";
                    showForm = MainActivity.propShowNameDict.get(propName);
                    strSuggestFill = "\u753b\u4e00\u4e2a\u89d2";
                    angleDegree = "";
                }else if(size==2){
                    if(!type1.equals("angle")) return;
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                    showForm = MainActivity.propShowNameDict.get(propName)+ele0.nameCannon;
                    strSuggestFill = "\u89d2\u5ea6\u6570\u5b57";
                    angleDegree = "";
                }else{
                    angleDegree = "";
                    for(int i = 2;i<size;i++){
                        if(!MainActivity.numSet.contains(strInput.get(i))) return;
                        angleDegree += strInput.get(i);
                    }
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+" = "+angleDegree;
                    showForm = ele0.nameCannon+"="+angleDegree;
                    strSuggestFill = "\u5b8c\u6210\u6570\u5b57\uff0c\u6309OK";
                    isRightForm = true;
                    strRaw += ele0.nameCannon+angleDegree;
                    ele1.type = "degree";
                    ele1.name = angleDegree;
                    elements.add(ele0);
                    elements.add(ele1);
                }
                showForm = MainActivity.propShowNameDict.get(propName)+ele0.nameCannon+"="+ele1.name;
                formulaForm = ele0.nameCannon+"-"+angleDegree;
                equalForm = ele0.nameCannon+"="+angleDegree;
            }

            // Equal or supplementary angles. "EqangleC" and "eqangleC" mean supplementary (param
            // "-1"); the other two spellings mean equal (param "1"). Both keep propName "eqangle".
            if(strProp.equals("Eqangle")||strProp.equals("EqangleC")||strProp.equals("eqangle")||strProp.equals("eqangleC")){
                propName = "eqangle";
                if(strProp.equals("EqangleC")||strProp.equals("eqangleC")){
                    propName = "eqangle";
                }
                if(size==1){
                    rightForm = propName+":";
                    showForm = MainActivity.propShowNameDict.get(propName);
                    strSuggestFill = "\u4e00\u4e2a\u89d2";
                }else if(size==2){
                    if(!type1.equals("angle")) return;
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                    showForm = MainActivity.propShowNameDict.get(propName)+ele0.nameCannon;
                    strSuggestFill = "\u4e00\u4e2a\u89d2";
                }else if(size==3){
                    if(!type2.equals("angle")) return;
                    System.out.println("nameCannon eqangle: ");
                    System.out.println(ele0.nameCannon+";"+ele1.nameCannon);
                    Element eleTemp = new Element("none","none");
                    // Puts the case-insensitively smaller angle first, so both typing orders give
                    // the same strRaw.
                    if(ele0.nameCannon.compareToIgnoreCase(ele1.nameCannon)>0){
                        eleTemp = ele1;
                        ele1 = ele0;
                        ele0 = eleTemp;
                    }
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                    if(!strProp.equals("Eqangle")&&!strProp.equals("eqangle")){
                        param = "-1";
                        // strRaw is the type code, both angle names and the param, e.g. the type
                        // code followed by "ABCDEF-1".
                        strRaw = MainActivity.propTypeDict.get("eqangle")+ele0.nameCannon+ele1.nameCannon+"-1";
                        formulaForm = ele0.nameCannon+"+"+ele1.nameCannon+"-180";
                        equalForm = ele0.nameCannon+"=180-"+ele1.nameCannon;
                        showForm = MainActivity.propShowNameDict.get("EqangleC")+ele0.nameCannon+","+ele1.nameCannon;
                    }else{
                        param = "1";
                        strRaw = MainActivity.propTypeDict.get("eqangle")+ele0.nameCannon+ele1.nameCannon+"1";
                        formulaForm = ele0.nameCannon+"-"+ele1.nameCannon;
                        equalForm = ele0.nameCannon+"="+ele1.nameCannon;
                        showForm = MainActivity.propShowNameDict.get(propName)+ele0.nameCannon+"="+ele1.nameCannon;
                        // An angle stated equal to itself is valid straight away.
                        if(ele0.nameCannon.equals(ele1.nameCannon)){
                            isValid = true;
                        }
                    }
                    rightForm += ","+param;
                    strSuggestFill = "OK";
                    isRightForm = true;
                    elements.add(ele0);
                    elements.add(ele1);

                    System.out.println("add  isRawTrue   Eqangle  EqangleC");
                    String angle0 = ele0.name;
                    String angle1 = ele1.name;
                    System.out.println("ele1, ele2: "+ele0.nameCannon+";"+ele1.nameCannon);
                    char pointA0 = angle0.charAt(0);
                    char pointB0 = angle0.charAt(1);
                    char pointC0 = angle0.charAt(2);
                    char pointA1 = angle1.charAt(0);
                    char pointB1 = angle1.charAt(1);
                    char pointC1 = angle1.charAt(2);
                    // angles sharing the vertex: vertical or supplementary angles are true on the graph
                    if(pointB0==pointB1){
                        if(angle0.equals(angle1)&&(strProp.equals("Eqangle")||strProp.equals("eqangle"))){
                            isRawTrue = true;
                        }
                        // check3PointOrderOnline(X, B, Y) is true when B lies strictly between X
                        // and Y on one line. Equal angles at a shared vertex are vertical angles
                        // when each side of one is opposite a side of the other. Example: for ABC
                        // and DBE, with A-B-D and C-B-E on lines, flag0 and flag1 hold.
                        boolean flag0 = check3PointOrderOnline(String.valueOf(pointA0),String.valueOf(pointB0),String.valueOf(pointA1));
                        boolean flag1 = check3PointOrderOnline(String.valueOf(pointC0),String.valueOf(pointB0),String.valueOf(pointC1));
                        boolean flag2 = check3PointOrderOnline(String.valueOf(pointA0),String.valueOf(pointB0),String.valueOf(pointC1));
                        boolean flag3 = check3PointOrderOnline(String.valueOf(pointC0),String.valueOf(pointB0),String.valueOf(pointA1));
                        System.out.println("flag: "+flag0+flag1+flag2+flag3);
                        if(param.equals("1")){
                            if(flag0&&flag1){
                                isRawTrue = true;
                                System.out.println("is rawTrue \u5bf9\u9876\u89d2");
                            }
                            if(flag2&&flag3){
                                isRawTrue = true;
                                System.out.println("is rawTrue \u5bf9\u9876\u89d2");
                            }
                        }
                        // Supplementary angles at a shared vertex share one side while their other
                        // sides point in opposite directions. Example: for ABC and DBC with A-B-D
                        // on a line, flag4 holds and the third letters match.
                        boolean flag4 = check3PointOrderOnline(String.valueOf(pointA0),String.valueOf(pointB0),String.valueOf(pointA1));
                        boolean same4 = pointC0==pointC1;
                        boolean flag5 = check3PointOrderOnline(String.valueOf(pointA0),String.valueOf(pointB0),String.valueOf(pointC1));
                        boolean same5 = pointC0==pointA1;
                        boolean flag6 = check3PointOrderOnline(String.valueOf(pointC0),String.valueOf(pointB0),String.valueOf(pointA1));
                        boolean same6 = pointA0==pointC1;
                        boolean flag7 = check3PointOrderOnline(String.valueOf(pointC0),String.valueOf(pointB0),String.valueOf(pointC1));
                        boolean same7 = pointA0==pointA1;
                        System.out.println("flag: "+flag4+same4+flag5+same5);
                        if(param.equals("-1")){
                            if(flag4&&same4){
                                isRawTrue = true;
                                System.out.println("is rawTrue \u8865\u89d2");
                            }
                            if(flag5&&same5){
                                isRawTrue = true;
                                System.out.println("is rawTrue \u8865\u89d2");
                            }
                            if(flag6&&same6){
                                isRawTrue = true;
                                System.out.println("is rawTrue \u8865\u89d2");
                            }
                            if(flag7&&same7){
                                isRawTrue = true;
                                System.out.println("is rawTrue \u8865\u89d2");
                            }
                        }
                    }
                }
            }

            // Triangle statements: the escaped keywords are accepted alongside "simtriangle" and
            // "eqtriangle", and typeCode is the type code used to rebuild strRaw.
            if(strProp.equals("\u76f8\u4f3c")||strProp.equals("\u5168\u7b49")||strProp.equals("simtriangle")||strProp.equals("eqtriangle")){
                String typeCode;
                if(!strProp.equals("\u76f8\u4f3c")&&!strProp.equals("simtriangle")){
                    typeCode = "";
                }else{
                    propName = "simtriangle";
                    typeCode = MainActivity.propTypeDict.get("simtriangle");
                }
                if(strProp.equals("\u5168\u7b49")||strProp.equals("eqtriangle")){
                    propName = "eqtriangle";
                    typeCode = MainActivity.propTypeDict.get("eqtriangle");
                }
                if(size==1){
                    rightForm = propName+":";
                    showForm = MainActivity.propShowNameDict.get(propName);
                    strSuggestFill = "\u4e00\u4e2a\u4e09\u89d2\u5f62";
                }else if(size==2){
                    if(!type1.equals("triangle")) return;
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                    showForm = MainActivity.propShowNameDict.get(propName)+ele0.nameCannon;
                    strSuggestFill = "\u4e00\u4e2a\u4e09\u89d2\u5f62";
                }else if(size==3){
                    if(!type2.equals("triangle")) return;
                    // Orders the two triangles by typed name before codeProp, which orders them
                    // again by sorted name.
                    if(ele0.name.compareToIgnoreCase(ele1.name)>0){
                        ele2 = ele0;
                        ele0 = ele1;
                        ele1 = ele2;
                    }
                    elements.add(ele0);
                    elements.add(ele1);
                    int length;
                    // length is the type code's length, so the code splits into the first
                    // triangle, the second triangle and the pairing digits. Example with a
                    // one-character type code: "tABCDEF123" gives "ABC", "DEF" and triangleform0
                    // "123".
                    if(propName.equals("eqtriangle")){
                        length = (""+MainActivity.propTypeDict.get("eqtriangle")).length();
                    }else{
                        length = 0;
                    }
                    if(propName.equals("simtriangle")){
                        length = (""+MainActivity.propTypeDict.get("simtriangle")).length();
                    }
                    // the code holds both triangles followed by the vertex pairing
                    code = codeProp();
                    System.out.println("code1: "+code);
                    ele0.name = code.substring(length,length+3);
                    ele0.nameCannon = ele0.name;
                    ele1.name = code.substring(length+3,length+6);
                    ele1.nameCannon = ele1.name;
                    triangleform0 = code.substring(length+6);
                    // The typed elements are replaced by the sorted names from the code, so later
                    // readers see the canonical triangles.
                    elements.remove(0);
                    elements.remove(0);
                    elements.add(ele0);
                    elements.add(ele1);
                    System.out.println(strProp+":"+ele0.type+"_"+ele0.nameCannon+ele1.type+"_"+ele1.nameCannon+", "+length);
                    rightForm = strProp+":"+ele0.type+"_"+ele0.nameCannon+ele1.type+"_"+ele1.nameCannon+"_"+triangleform0;
                    // triangleNewOrder places each letter of the second triangle at the position
                    // its pairing digit gives, lining it up with the first triangle.
                    showForm = ele0.nameCannon+MainActivity.propShowNameDict.get(propName)+triangleNewOrder(ele1.nameCannon,triangleform0);
                    strSuggestFill = "OK";
                    isRightForm = true;
                    // Each side of the comma is typeCode, both triangles and one pairing form, or
                    // empty when that form is empty.
                    strRaw = (!triangleform0.equals("")?typeCode+ele0.nameCannon+ele1.nameCannon+triangleform0:"")
                            +","+(!triangleform1.equals("")?typeCode+ele0.nameCannon+ele1.nameCannon+triangleform1:"");
                }
            }

            // Inference line: premise numbers joined by "+", then "->" and the conclusion number;
            // consecutive digit tokens join into one number. Example, with digits in numSet:
            // ["Infer","1","+","2","->","3"] gives elements "1", "2" and "3" and rightForm
            // "Infer:1+2 -> 3".
            if(strProp.equals("Infer")){
                if(size==1){
                    rightForm = "Infer:";
                    showForm = MainActivity.propShowNameDict.get("Infer");
                    strSuggestFill = "\u5386\u53f2\u4e2d\u6027\u8d28\u7684\u5e8f\u53f7";
                }else if(size>=2){
                    System.out.println("size=   "+size);
                    rightForm = "Infer:";
                    showForm = MainActivity.propShowNameDict.get("Infer");
                    String preStr = "start";
                    String preType = "";
                    String numStr = "";
                    int i = 1;
                    boolean flag = true;
                    // premises: numbers joined by "+", then "->" and the conclusion number
                    while(i<size){
                        String curStr = strInput.get(i);
                        String[] typeName = parseEleStr(curStr);
                        String curType = typeName[0];
                        String curName = typeName[1];
                        new Element(curName,curType);
                        // The loop is a small state machine over the previous token. At the start
                        // or after "+", a number is expected; after a number, another digit, "+"
                        // or "->". A "+" closes the pending number into a premise element.
                        if(preStr.equals("start")){
                            if(curType.equals("num")){
                                strSuggestFill = "+ \u6216\u8005 ->";
                                numStr += curStr;
                            }else{
                                flag = false;
                            }
                        }else if(preStr.equals("+")){
                            if(!curType.equals("num")){
                                flag = false;
                            }else{
                                strSuggestFill = "num \u6216\u8005 ->";
                                numStr = curName;
                            }
                        }else{
                            if(preType.equals("num")){
                                if(curType.equals("num")){
                                    strSuggestFill = "+ \u6216\u8005 ->";
                                    numStr += curStr;
                                }else if(curStr.equals("+")){
                                    strSuggestFill = "\u5386\u53f2\u4e2d\u6027\u8d28\u7684\u5e8f\u53f7";
                                    Element elePremise = new Element(numStr,"num");
                                    elements.add(elePremise);
                                    numStr = "";
                                }else{
                                    // A "->" closes the last premise and ends this loop. i stays
                                    // on the arrow, so the conclusion starts after it.
                                    if(curStr.equals("->")){
                                        strSuggestFill = "\u5386\u53f2\u4e2d\u6027\u8d28\u7684\u5e8f\u53f7";
                                        Element elePremise = new Element(numStr,"num");
                                        elements.add(elePremise);
                                        break;
                                    }
                                    flag = false;
                                }
                            }
                        }
                        rightForm += curStr;
                        showForm += curStr;
                        System.out.println("flag=   "+i+" "+flag+" "+curStr);
                        System.out.println("rightForm=   "+rightForm);
                        i++;
                        preType = curType;
                        preStr = curStr;
                    }
                    // Every token after the arrow must be a number. Without an arrow, i equals
                    // size and the conclusion stays empty, which checkInfer treats as no
                    // conclusion.
                    String conclusionStr = "";
                    for(int i1 = i+1;i1<size;i1++){
                        String curStr = strInput.get(i1);
                        String[] typeName = parseEleStr(curStr);
                        String curType = typeName[0];
                        String curName = typeName[1];
                        new Element(curName,curType);
                        if(curType.equals("num")){
                            strSuggestFill = "\u6570\u5b57\u5e8f\u53f7\u6216\u8005 OK";
                            conclusionStr += curStr;
                        }else{
                            flag = false;
                        }
                    }
                    Element eleConclusion = new Element(conclusionStr,"num");
                    elements.add(eleConclusion);
                    propName = "Infer";
                    // Any unexpected token cleared flag, so the line is not right-form and
                    // checkInfer will not accept it.
                    if(flag){
                        isRightForm = true;
                        isInfer = true;
                    }
                    rightForm += " -> "+conclusionStr;
                    showForm += "->"+conclusionStr;
                }
                System.out.println("Infer1: ");
                for(int i = 0;i<elements.size();i++){
                    System.out.println(elements.get(i).name+elements.get(i).type);
                }
            }

            // Inference line that may cite unproved statements. A premise written as "*" then a
            // number refers to provednotProps and becomes an xnum element such as "*2"; a "*"
            // before the conclusion marks a similar-proof line. Example:
            // ["InferBack","*","2","+","1","->","3"] gives elements "*2", "1" and "3".
            if(strProp.equals("InferBack")){
                if(size==1){
                    rightForm = "Infer:";
                    showForm = MainActivity.propShowNameDict.get("Infer");
                    strSuggestFill = "\u5386\u53f2\u4e2d\u6027\u8d28\u7684\u5e8f\u53f7";
                }else if(size>=2){
                    System.out.println("size=   "+size);
                    rightForm = "Infer:";
                    showForm = MainActivity.propShowNameDict.get("Infer");
                    String preStr = "start";
                    String numStr = "";
                    String preType = "";
                    int i = 1;
                    boolean flag = true;
                    // premises may be marked with "*" for not yet proved props
                    while(i<size){
                        String curStr = strInput.get(i);
                        String[] typeName = parseEleStr(curStr);
                        String curType = typeName[0];
                        String curName = typeName[1];
                        new Element(curName,curType);
                        if(preStr.equals("start")){
                            if(curType.equals("num")){
                                strSuggestFill = "+ \u6216\u8005 ->";
                                numStr += curStr;
                            }else if(curStr.equals("*")){
                                strSuggestFill = "\u6570\u5b57\u5e8f\u53f7";
                                numStr += curStr;
                            }else{
                                flag = false;
                            }
                        }else if(preStr.equals("*")){
                            if(curType.equals("num")){
                                strSuggestFill = "\u6570\u5b57\u5e8f\u53f7 \u6216\u8005 ->";
                                numStr += curName;
                            }else{
                                flag = false;
                            }
                        }else if(preStr.equals("+")){
                            if(curType.equals("num")){
                                strSuggestFill = "\u6570\u5b57\u5e8f\u53f7 \u6216\u8005 ->";
                                numStr = curName;
                            }else if(curStr.equals("*")){
                                strSuggestFill = "\u6570\u5b57\u5e8f\u53f7";
                                numStr += curStr;
                            }else{
                                flag = false;
                            }
                        }else if(preType.equals("num")){
                            if(curType.equals("num")){
                                strSuggestFill = "+ \u6216\u8005 ->";
                                numStr += curStr;
                            }else if(curStr.equals("+")){
                                strSuggestFill = "\u5386\u53f2\u4e2d\u6027\u8d28\u7684\u5e8f\u53f7";
                                Element elePremise = new Element(numStr,"num");
                                // A premise holding a star is stored as xnum; checkInfer spots it
                                // by the "*" in its name.
                                if(numStr.contains("*")){
                                    elePremise = new Element(numStr,"xnum");
                                }
                                elements.add(elePremise);
                                numStr = "";
                            }else{
                                if(curStr.equals("->")){
                                    strSuggestFill = "\u5386\u53f2\u4e2d\u6027\u8d28\u7684\u5e8f\u53f7";
                                    Element elePremise = new Element(numStr,"num");
                                    if(numStr.contains("*")){
                                        elePremise = new Element(numStr,"xnum");
                                    }
                                    elements.add(elePremise);
                                    break;
                                }
                                flag = false;
                            }
                        }
                        rightForm += curStr;
                        showForm += curStr;
                        System.out.println("flag=   "+i+" "+flag+" "+curStr);
                        System.out.println("rightForm=   "+rightForm);
                        i++;
                        preType = curType;
                        preStr = curStr;
                    }
                    String conclusionStr = "";
                    for(int i1 = i+1;i1<size;i1++){
                        String curStr = strInput.get(i1);
                        String[] typeName = parseEleStr(curStr);
                        String curType = typeName[0];
                        String curName = typeName[1];
                        new Element(curName,curType);
                        System.out.println("strInputa: "+curStr);
                        if(curType.equals("num")){
                            strSuggestFill = "\u6570\u5b57\u5e8f\u53f7\u6216\u8005 OK";
                            conclusionStr += curStr;
                        }else if(!isInferSimiliar&&curStr.equals("*")){
                            isInferSimiliar = true;
                            strSuggestFill = "\u6570\u5b57\u5e8f\u53f7\u6216\u8005 OK";
                            conclusionStr += curStr;
                        }else{
                            flag = false;
                        }
                    }
                    // The star is dropped from the stored conclusion number so checkInfer can
                    // parse it as an integer.
                    Element eleConclusion = isInferSimiliar?new Element(conclusionStr.substring(1),"num"):new Element(conclusionStr,"num");
                    elements.add(eleConclusion);
                    propName = "Infer";
                    if(flag){
                        isRightForm = true;
                        isInfer = true;
                    }
                    rightForm += "->"+conclusionStr;
                    showForm += "->"+conclusionStr;
                }
                System.out.println("Infer1: "+isRightForm+" "+isInfer);
                for(int i = 0;i<elements.size();i++){
                    System.out.println(elements.get(i).name+", "+elements.get(i).type);
                }
                // A starred premise marks a back-inference line. In a similar-proof line, a
                // starred premise before the conclusion makes the line not right-form.
                for(int i = 0;i<elements.size();i++){
                    if(elements.get(i).name.contains("*")){
                        if(!isInferSimiliar){
                            isInferBack = true;
                        }else if(i<elements.size()-1){
                            isRightForm = false;
                        }
                    }
                }
            }

            // Angle equation: a sequence of angles, numbers and signs, read as an expression equal
            // to zero. An angle is followed by "+", "-" or "*", a "*" by a number, a number by
            // more digits or a sign, and "+" or "-" by a number or an angle. Example, with + and -
            // in signSet: angle_ABC, +, angle_CBD, -, angle_ABD gives formulaForm "ABC+CBD-ABD".
            if(strProp.equals("Anglenumeric")||strProp.equals("anglenumeric")){
                if(size==1){
                    rightForm = "anglenumeric:";
                    showForm = MainActivity.propShowNameDict.get("anglenumeric");
                    strSuggestFill = "\u53e6\u4e00\u4e2a\u89d2";
                }else if(size>=2){
                    System.out.println("size=   "+size);
                    rightForm = "anglenumeric:";
                    showForm = MainActivity.propShowNameDict.get("anglenumeric");
                    String preStr = "start";
                    String preType = "";
                    int i = 1;
                    boolean flag = true;
                    while(i<size){
                        String curStr = strInput.get(i);
                        String[] typeName = parseEleStr(curStr);
                        String curType = typeName[0];
                        String curName = typeName[1];
                        // strRaw grows by each token's name, so after the type code it holds the
                        // expression itself.
                        strRaw += curName;
                        // Every token, signs and numbers included, becomes an element; codeProp
                        // later appends all their canonical names.
                        Element eleCur = new Element(curName,curType);
                        if(preStr.equals("start")){
                            if(curType.equals("angle")){
                                strSuggestFill = "+, - ,*";
                            }else if(curType.equals("num")){
                                strSuggestFill = "+, - ,*, \u6570\u5b57";
                            }else{
                                System.out.println("badstart");
                                flag = false;
                            }
                        }else if(preType.equals("angle")){
                            if(curStr.equals("+")||curStr.equals("-")||curStr.equals("*")){
                                strSuggestFill = "\u53e6\u4e00\u4e2a\u89d2\u6216\u8005\u6570\u5b57";
                            }else{
                                System.out.println("badpretype");
                                flag = false;
                            }
                        }else if(!preStr.equals("+")&&!preStr.equals("-")){
                            if(preStr.equals("*")){
                                if(MainActivity.numSet.contains(curStr)){
                                    strSuggestFill = "+\uff0c-";
                                }else{
                                    System.out.println("bad*");
                                    flag = false;
                                }
                            }else if(MainActivity.numSet.contains(preStr)){
                                if(MainActivity.numSet.contains(curStr)||MainActivity.signSet.contains(curStr)){
                                    strSuggestFill = "\u6570\u5b57\u6216\u8005 +\uff0c-";
                                }else{
                                    System.out.println("badnumSetpre");
                                    flag = false;
                                }
                            }
                        }else if(MainActivity.numSet.contains(curStr)||curType.equals("angle")){
                            strSuggestFill = "\u6570\u5b57\u6216\u8005 +,-";
                        }else{
                            System.out.println("badsign");
                            flag = false;
                        }
                        rightForm += curStr;
                        if(curType.equals("angle")){
                            showForm += curName;
                        }else{
                            showForm += curStr;
                        }
                        System.out.println("anglenumericflag=   "+i+" "+flag+" "+curStr);
                        System.out.println("rightForm=   "+rightForm);
                        elements.add(eleCur);
                        i++;
                        preStr = curStr;
                        preType = curType;
                    }
                    // The "=0" suffix is shown only once the statement is finished.
                    if(isFinished){
                        showForm += "=0";
                    }
                    propName = "anglenumeric";
                    // Cuts the one- or two-character type code from the front to leave the
                    // expression.
                    if(MainActivity.propTypeDict.get(propName).length()==1){
                        formulaForm = strRaw.substring(1);
                    }else if(MainActivity.propTypeDict.get(propName).length()==2){
                        formulaForm = strRaw.substring(2);
                    }
                    System.out.println("angleformulaForm : "+formulaForm);
                    equalForm = formulaForm;
                    if(flag){
                        isRightForm = true;
                    }
                }
            }

            // Segment equation with the same grammar, except that the first token has to be a
            // segment.
            if(strProp.equals("Segnumeric")||strProp.equals("segnumeric")){
                if(size==1){
                    rightForm = "segnumeric:";
                    showForm = MainActivity.propShowNameDict.get("segnumeric");
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size>=2){
                    System.out.println("size=   "+size);
                    rightForm = "segnumeric:";
                    showForm = MainActivity.propShowNameDict.get("segnumeric");
                    String preStr = "start";
                    String preType = "";
                    int i = 1;
                    boolean flag = true;
                    while(i<size){
                        String curStr = strInput.get(i);
                        String[] typeName = parseEleStr(curStr);
                        String curType = typeName[0];
                        String curName = typeName[1];
                        Element eleCur = new Element(curName,curType);
                        strRaw += curName;
                        if(preStr.equals("start")){
                            if(curType.equals("segment")){
                                strSuggestFill = "+, - ,*";
                            }else{
                                System.out.println("badstart");
                                flag = false;
                            }
                        }else if(preType.equals("segment")){
                            if(curStr.equals("+")||curStr.equals("-")||curStr.equals("*")){
                                strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5\u6216\u8005\u6570\u5b57";
                            }else{
                                System.out.println("badpreseg");
                                flag = false;
                            }
                        }else if(!preStr.equals("+")&&!preStr.equals("-")){
                            if(preStr.equals("*")){
                                if(MainActivity.numSet.contains(curStr)){
                                    strSuggestFill = "+,-";
                                }else{
                                    System.out.println("bad*");
                                    flag = false;
                                }
                            }else if(MainActivity.numSet.contains(preStr)){
                                if(MainActivity.numSet.contains(curStr)||MainActivity.signSet.contains(curStr)){
                                    strSuggestFill = "\u6570\u5b57\u6216\u8005 +\uff0c-";
                                }else{
                                    System.out.println("badnum");
                                    flag = false;
                                }
                            }
                        }else if(MainActivity.numSet.contains(curStr)||curType.equals("segment")){
                            strSuggestFill = "\u6570\u5b57\u6216\u8005 +\uff0c-";
                        }else{
                            System.out.println("bad+-");
                            flag = false;
                        }
                        rightForm += curStr;
                        if(curType.equals("segment")){
                            showForm += curName;
                        }else{
                            showForm += curStr;
                        }
                        System.out.println("flag=   "+i+" "+flag+" "+curStr);
                        System.out.println("rightForm=   "+rightForm);
                        elements.add(eleCur);
                        i++;
                        preType = curType;
                        preStr = curStr;
                    }
                    if(isFinished){
                        showForm += "=0";
                    }
                    propName = "segnumeric";
                    // Without a segnumeric type code the expression cannot be cut out, so parsing
                    // stops here with isRightForm false.
                    if(!MainActivity.propTypeDict.containsKey(propName)) return;
                    if(MainActivity.propTypeDict.get(propName).length()==1){
                        formulaForm = strRaw.substring(1);
                    }else if(MainActivity.propTypeDict.get(propName).length()==2){
                        formulaForm = strRaw.substring(2);
                    }
                    equalForm = formulaForm;
                    if(flag){
                        isRightForm = true;
                    }
                }
            }

            // Equal segments: two segment tokens, stored with the smaller name first. A segment
            // equal to itself is true at once.
            if(strProp.equals("Eqline")||strProp.equals("eqline")){
                propName = "eqline";
                if(size==1){
                    rightForm = "eqline:";
                    showForm = MainActivity.propShowNameDict.get("eqline");
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==2){
                    if(!type1.equals("segment")) return;
                    rightForm = "eqline:"+ele0.type+"_"+ele0.nameCannon;
                    showForm = MainActivity.propShowNameDict.get("eqline")+ele0.nameCannon;
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==3){
                    if(!type2.equals("segment")) return;
                    if(ele0.nameCannon.compareToIgnoreCase(ele1.nameCannon)<0){
                        rightForm = "eqline:"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                        showForm = MainActivity.propShowNameDict.get("eqline")+ele0.nameCannon+"="+ele1.nameCannon;
                        elements.add(ele0);
                        elements.add(ele1);
                        strRaw += ele0.nameCannon+ele1.nameCannon;
                        formulaForm = ele0.nameCannon+"-"+ele1.nameCannon;
                        equalForm = ele0.nameCannon+"="+ele1.nameCannon;
                    }else if(ele0.nameCannon.equals(ele1.nameCannon)){
                        rightForm = "eqline:"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                        showForm = MainActivity.propShowNameDict.get("eqline")+ele0.nameCannon+"="+ele1.nameCannon;
                        elements.add(ele0);
                        elements.add(ele1);
                        strRaw += ele0.nameCannon+ele1.nameCannon;
                        formulaForm = ele0.nameCannon+"-"+ele1.nameCannon;
                        equalForm = ele0.nameCannon+"="+ele1.nameCannon;
                        isRawTrue = true;
                        isValid = true;
                    }else{
                        rightForm = "eqline:"+ele1.type+"_"+ele1.nameCannon+","+ele0.type+"_"+ele0.nameCannon;
                        showForm = MainActivity.propShowNameDict.get("eqline")+ele1.nameCannon+"="+ele0.nameCannon;
                        elements.add(ele1);
                        elements.add(ele0);
                        strRaw += ele1.nameCannon+ele0.nameCannon;
                        formulaForm = ele1.nameCannon+"-"+ele0.nameCannon;
                        equalForm = ele1.nameCannon+"="+ele0.nameCannon;
                    }
                    strSuggestFill = "OK";
                    isRightForm = true;
                    propName = "eqline";
                }
            }

            // Proportion typed one segment at a time. With all four, sortEqratio rewrites a/b=c/d
            // into the form that starts with the smallest name, and formulaForm is the cross
            // product.
            if(strProp.equals("Eqratio")||strProp.equals("eqratio")){
                System.out.println("strInput0=  "+strProp+","+size);
                if(size==1){
                    rightForm = "eqratio:";
                    showForm = MainActivity.propShowNameDict.get("eqratio");
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==2){
                    if(!type1.equals("segment")) return;
                    rightForm = "eqratio:"+ele0.type+"_"+ele0.nameCannon;
                    showForm = MainActivity.propShowNameDict.get("eqratio")+ele0.nameCannon;
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==3){
                    if(!type2.equals("segment")) return;
                    rightForm = "eqratio:"+ele0.type+"_"+ele0.nameCannon+ele1.type+"_"+ele1.nameCannon;
                    showForm = MainActivity.propShowNameDict.get("eqratio")+ele0.nameCannon+"/"+ele1.nameCannon;
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==4){
                    if(!type3.equals("segment")) return;
                    rightForm = "eqratio:"+ele0.type+"_"+ele0.nameCannon+ele1.type+"_"+ele1.nameCannon+ele2.type+"_"+ele2.nameCannon;
                    showForm = MainActivity.propShowNameDict.get("eqratio")+ele0.nameCannon+"/"+ele1.nameCannon+"="+ele2.nameCannon;
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==5){
                    if(!type4.equals("segment")) return;
                    strSuggestFill = "OK";
                    String[] ratioSorted = sortEqratio(ele0.nameCannon,ele1.nameCannon,ele2.nameCannon,ele3.nameCannon);
                    ele0.name = ratioSorted[0];
                    ele0.nameCannon = ratioSorted[0];
                    ele1.name = ratioSorted[1];
                    ele1.nameCannon = ratioSorted[1];
                    ele2.name = ratioSorted[2];
                    ele2.nameCannon = ratioSorted[2];
                    ele3.name = ratioSorted[3];
                    ele3.nameCannon = ratioSorted[3];
                    elements.add(ele0);
                    elements.add(ele1);
                    elements.add(ele2);
                    elements.add(ele3);
                    rightForm = "eqratio:"+ele0.type+"_"+ele0.nameCannon+ele1.type+"_"+ele1.nameCannon
                            +ele2.type+"_"+ele2.nameCannon+ele3.type+"_"+ele3.nameCannon;
                    showForm = MainActivity.propShowNameDict.get("eqratio")+ele0.nameCannon+"/"+ele1.nameCannon+"="+ele2.nameCannon+"/"+ele3.nameCannon;
                    formulaForm = ele0.name+"*"+ele3.name+"="+ele1.name+"*"+ele2.name;
                    equalForm = ele0.name+"*"+ele3.name+"="+ele1.name+"*"+ele2.name;
                    isRightForm = true;
                    propName = "eqratio";
                }
            }

            // Perpendicular segments: names go through MainActivity.segCannonDict first, and a
            // null lookup stops parsing. The two names are then ordered so either typing order
            // gives the same strRaw.
            if(strProp.equals("\u5782\u76f4")||strProp.equals("perp")){
                propName = "perp";
                strRaw = ""+MainActivity.propTypeDict.get(propName);
                if(size==1){
                    rightForm = propName+":";
                    showForm = MainActivity.propShowNameDict.get("perp");
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==2){
                    if(!type1.equals("segment")) return;
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                    showForm = ele0.nameCannon+MainActivity.propShowNameDict.get("perp");
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==3){
                    if(!type2.equals("segment")) return;
                    ele0.nameCannon = MainActivity.segCannonDict.get(ele0.nameCannon);
                    ele1.nameCannon = MainActivity.segCannonDict.get(ele1.nameCannon);
                    if(ele0.nameCannon==null||ele1.nameCannon==null) return;
                    if(ele0.nameCannon.compareToIgnoreCase(ele1.nameCannon)<0){
                        rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                        showForm = ele0.nameCannon+MainActivity.propShowNameDict.get("perp")+ele1.nameCannon;
                        elements.add(ele0);
                        elements.add(ele1);
                        strRaw += ele0.nameCannon+ele1.nameCannon;
                    }else{
                        rightForm = propName+":"+ele1.type+"_"+ele1.nameCannon+","+ele0.type+"_"+ele0.nameCannon;
                        showForm = ele1.nameCannon+MainActivity.propShowNameDict.get("perp")+ele0.nameCannon;
                        elements.add(ele1);
                        elements.add(ele0);
                        strRaw += ele1.nameCannon+ele0.nameCannon;
                    }
                    strSuggestFill = "OK";
                    isRightForm = true;
                }
            }

            // Parallel segments follow the same rule, except that a null lookup in segCannonDict
            // leaves the statement incomplete instead of returning.
            if(strProp.equals("//")||strProp.equals("para")){
                System.out.println("para:  "+size+","+ele0.type+","+ele1.type);
                propName = "para";
                strRaw = ""+MainActivity.propTypeDict.get(propName);
                if(size==1){
                    rightForm = propName+":";
                    showForm = MainActivity.propShowNameDict.get(propName);
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==2){
                    if(!type1.equals("segment")) return;
                    rightForm = propName+":"+ele0.type+"_"+ele0.nameCannon;
                    showForm = ele0.nameCannon+MainActivity.propShowNameDict.get(propName);
                    strSuggestFill = "\u53e6\u4e00\u7ebf\u6bb5";
                }else if(size==3){
                    if(!type2.equals("segment")) return;
                    System.out.println(ele0.nameCannon+","+MainActivity.segCannonDict.get(ele0.nameCannon));
                    System.out.println(ele1.nameCannon+","+MainActivity.segCannonDict.get(ele1.nameCannon));
                    ele0.nameCannon = MainActivity.segCannonDict.get(ele0.nameCannon);
                    ele1.nameCannon = MainActivity.segCannonDict.get(ele1.nameCannon);
                    if(ele0.nameCannon!=null&&ele1.nameCannon!=null){
                        if(ele0.nameCannon.compareToIgnoreCase(ele1.nameCannon)<0){
                            rightForm = "para:"+ele0.type+"_"+ele0.nameCannon+","+ele1.type+"_"+ele1.nameCannon;
                            showForm = ele0.nameCannon+MainActivity.propShowNameDict.get(propName)+ele1.nameCannon;
                            elements.add(ele0);
                            elements.add(ele1);
                            strRaw += ele0.nameCannon+ele1.nameCannon;
                        }else{
                            rightForm = "para:"+ele1.type+"_"+ele1.nameCannon+","+ele0.type+"_"+ele0.nameCannon;
                            showForm = ele1.nameCannon+MainActivity.propShowNameDict.get(propName)+ele0.nameCannon;
                            elements.add(ele1);
                            elements.add(ele0);
                            strRaw += ele1.nameCannon+ele0.nameCannon;
                        }
                        strSuggestFill = "OK";
                        isRightForm = true;
                    }
                }
            }
        }



    }

    /**
     * Has a void return type, so it is an ordinary method and not a constructor; calling it runs
     * init.
     */
    void GeoInfer() {

        init();
    }

    void init() {
    }


    /**
     * True only for the ASCII capital letters A to Z.
     */
    public boolean isCap(Character ch){
        return ch>='A'&&ch<='Z';
    }

    // maps the vertex order of the first triangle through the order of the second
    String pairTriangle(String A, String B) {
        // Each argument is three position digits from angleSort. indB_D[k] becomes the typed
        // position of the letter that sorts to place k+1 in the second triangle, and the result
        // takes the first triangle's digit at that typed position. Example: "213" and "132" give
        // indB_D {1,3,2} and the result "231". A non-digit character makes parseInt throw.
        int indB0 = Integer.parseInt(A.substring(0,1));
        int indB1 = Integer.parseInt(A.substring(1,2));
        int indB2 = Integer.parseInt(A.substring(2,3));

        int indD0 = Integer.parseInt(B.substring(0,1));
        int indD1 = Integer.parseInt(B.substring(1,2));
        int indD2 = Integer.parseInt(B.substring(2,3));

        int[] indB = {indB0, indB1, indB2};
        int[] indD = {indD0, indD1, indD2};

        int[] indB_D = {1, 2, 3};

        for (int i = 0; i < 3; i++) {
            if (indD[i] == 1) indB_D[0] = i + 1;
            if (indD[i] == 2) indB_D[1] = i + 1;
            if (indD[i] == 3) indB_D[2] = i + 1;
        }

        int[] indBnew = {1, 2, 3};
        indBnew[0] = indB[indB_D[0] - 1];
        indBnew[1] = indB[indB_D[1] - 1];
        indBnew[2] = indB[indB_D[2] - 1];
        return indBnew[0]+""+indBnew[1]+""+indBnew[2];
    }

    /**
     * True when some entry of the list holds the same statement. Code or rightForm must match;
     * angledegree statements also need rightForm to match, and eqangle statements also need the
     * same two canonical angle names in the same order. Every entry is checked, and the result
     * stays true once any entry matches. When code and rightForm disagree on a candidate entry,
     * both are printed.
     */
    public static boolean checkPropInSet(Prop prop,ArrayList<Prop> propWithNameList){
        boolean isContain = false;
        for(int i = 0;i<propWithNameList.size();i++){
            if (prop.code.equals(propWithNameList.get(i).code)||
                    prop.rightForm.equals(propWithNameList.get(i).rightForm)) {
            } else {
                continue;
            }
            if(prop.propName!="angledegree") {
            }else {
                if (prop.rightForm.equals(propWithNameList.get(i).rightForm)) {
                } else {
                    continue;
                }
            }
            boolean flagcode = prop.code.equals(propWithNameList.get(i).code);
            boolean flagRightForm = prop.rightForm.equals(propWithNameList.get(i).rightForm);

            if(flagcode!=flagRightForm) {
                System.out.println("checkPropInSet debug: "+flagcode+";"+flagRightForm);
                System.out.println(prop.code + ";" + propWithNameList.get(i).code);
                System.out.println(prop.rightForm + ";" + propWithNameList.get(i).rightForm);
            }

            if(prop.propName.equals("eqangle")) {
                String ele0Name = (prop.elements.get(0)).nameCannon;
                String ele1Name = (prop.elements.get(1)).nameCannon;
                String ele0Name1 = (propWithNameList.get(i).elements.get(0)).nameCannon;
                String ele1Name1 = (propWithNameList.get(i).elements.get(1)).nameCannon;
                if (!ele0Name.equals(ele0Name1) || !ele1Name.equals(ele1Name1)) {
                    // A rejected eqangle candidate is passed over; a match found before it stays.
                    continue;
                }
            }
            isContain = true;
        }
        return isContain;
    }


    /**
     * Reads each string in MainActivity.lineDict as point letters in order. Returns true when some
     * line holds all three letters with P1 strictly between P0 and P2, in either direction, so
     * line "ABCD" accepts (A, B, D) but not (A, D, B). P2 equal to P0 or P1 gives false.
     */
    public static boolean check3PointOrderOnline(String P0, String P1, String P2) {
        System.out.println("check3PointOnlinecheck3PointOrderOnline:  " + P0 + "," + P1 + "," + P2);
        if(P0.equals(P2)||P1.equals(P2)||P0.equals(P2)) return false;
        for (int i = 0; i < MainActivity.lineDict.length; i++) {
            String line = MainActivity.lineDict[i];
            int index0 = -1;
            int index1 = -1;
            int index2 = -1;
            // The positions are tested after each character, once all three letters have appeared.
            for (int i1 = 0; i1 < line.length(); i1++) {
                String point = "" + line.charAt(i1);

                if (point.equals(P0)) index0 = i1;
                if (point.equals(P1)) index1 = i1;
                if (point.equals(P2)) index2 = i1;
                if (index0 > -1 && index1 > -1 && index2 > -1) {
                    // P1 lies between P0 and P2
                    if(index0>index1&&index1>index2)
                        return true;
                    else if(index0<index1&&index1<index2)
                        return true;
                }
            }
        }

        return false;
    }


    /**
     * Order-free test. It is true when P2 is one of two distinct points P0 and P1, or when one
     * line string contains all three letters. With P0 equal to P1 the shortcut does not apply.
     */
    public static boolean check3PointOnline(String P0, String P1, String P2) {
        System.out.println("check3PointOnline:  " + P0 + "," + P1 + "," + P2);
        if((P0.equals(P2)||P1.equals(P2))&&!P0.equals(P1)){
            return true;
        }
        for (int i = 0; i < MainActivity.lineDict.length; i++) {
            String line = MainActivity.lineDict[i];
            int index0 = -1;
            int index1 = -1;
            int index2 = -1;
            for (int i1 = 0; i1 < line.length(); i1++) {
                String point = "" + line.charAt(i1);

                if (point.equals(P0)) index0 = i1;
                if (point.equals(P1)) index1 = i1;
                if (point.equals(P2)) index2 = i1;

                if (index0 > -1 && index1 > -1 && index2 > -1) {
                    return true;
                }
            }
        }
        return false;
    }

    // returns the sorted letters followed by the original position of each one
    public static String angleSort(String angle){
        // For "BAC" the result is "ABC213", and for "CAB" it is "ABC312": digit k says at which
        // position of the sorted name the k-th typed letter ended up. Because the comparisons are
        // strict, a name with a repeated letter matches no case and comes back unchanged with
        // "123".
        char first = angle.charAt(0);
        char second = angle.charAt(1);
        char third = angle.charAt(2);
        String newAngle = angle;

        String newIndAngle = "123";

        if(first<second&&second<third) {
            newAngle = ""+first+second+third;
        }
        if(first<third&&third<second) {
            newAngle = ""+first+third+second;
            newIndAngle = "132";

        }
        if(second<first&&first<third) {
            newAngle = ""+second+first+third;
            newIndAngle = "213";

        }
        if(second<third&&third<first) {
            newAngle = ""+second+third+first;
            newIndAngle = "312";

        }
        if(third<first&&first<second) {
            newAngle = ""+third+first+second;
            newIndAngle = "231";

        }
        if(third<second&&second<first) {
            newAngle = ""+third+second+first;
            newIndAngle = "321";

        }

        System.out.println("anglesort: "+angle+";"+newAngle);
        newAngle += newIndAngle;


        return newAngle;
    }

    /**
     * Rewrites the proportion a/b=c/d so that the alphabetically smallest of the four names comes
     * first while staying equivalent. When the smallest is b the result is b/a=d/c, when c it is
     * c/a=d/b, and when d it is d/b=c/a. The two inner names may swap, since x/y=z/w equals
     * x/z=y/w, and the smaller inner name goes second. Example: CD/AB=GH/EF becomes AB/CD=EF/GH.
     */
    public static String[] sortEqratio(String nameCannon1, String nameCannon2, String nameCannon3, String nameCannon4){
        String[] nameCannonList = {nameCannon1,nameCannon2,nameCannon3,nameCannon4};
        String[] ratioNew = new String[4];

        Arrays.sort(nameCannonList);
        String point0 = nameCannonList[0];
        String point1 = nameCannonList[1];
        String point2 = nameCannonList[2];
        String point3 = nameCannonList[3];

        ratioNew[0] = point0;

        // The == tests compare against the same String objects that were sorted, so they pick out
        // which argument was the smallest.
        if(point0==nameCannon1){
            if(nameCannon2.compareToIgnoreCase(nameCannon3)<0){
                ratioNew[1] = nameCannon2;
                ratioNew[2] = nameCannon3;
                ratioNew[3] = nameCannon4;
            }else{
                ratioNew[1] = nameCannon3;
                ratioNew[2] = nameCannon2;
                ratioNew[3] = nameCannon4;
            }
        }
        if(point0==nameCannon2){
            if(nameCannon1.compareToIgnoreCase(nameCannon4)<0){
                ratioNew[1] = nameCannon1;
                ratioNew[2] = nameCannon4;
                ratioNew[3] = nameCannon3;
            }else{
                ratioNew[1] = nameCannon4;
                ratioNew[2] = nameCannon1;
                ratioNew[3] = nameCannon3;
            }
        }
        if(point0==nameCannon3){
            if(nameCannon1.compareToIgnoreCase(nameCannon4)<0){
                ratioNew[1] = nameCannon1;
                ratioNew[2] = nameCannon4;
                ratioNew[3] = nameCannon2;
            }else{
                ratioNew[1] = nameCannon4;
                ratioNew[2] = nameCannon1;
                ratioNew[3] = nameCannon2;
            }
        }

        if(point0==nameCannon4){
            if(nameCannon2.compareToIgnoreCase(nameCannon3)<0){
                ratioNew[1] = nameCannon2;
                ratioNew[2] = nameCannon3;
                ratioNew[3] = nameCannon1;
            }else{
                ratioNew[1] = nameCannon3;
                ratioNew[2] = nameCannon2;
                ratioNew[3] = nameCannon1;
            }
        }
        return ratioNew;
    }


    /**
     * Segment names are replaced by their entry in MainActivity.segCannonDict. For an angle, each
     * side letter is replaced by the alphabetically smallest other point on the line through the
     * vertex and that side. The sign flips when the replacement lies across the vertex. The end
     * letters are then ordered and "+" or "-" appended. Other types are returned unchanged.
     */
    public String standardName(String nameCannon, String propName){
        String nameSS = nameCannon;

        if(propName.equals("segment")){
            nameSS = MainActivity.segCannonDict.get(nameCannon);
        }

        if(propName.equals("angle")){
            String A = nameCannon.substring(0,1);
            String B = nameCannon.substring(1,2);
            String C = nameCannon.substring(2,3);

            System.out.println("standardName: "+nameCannon+", "+propName);
            System.out.println("stantard0:  "+A+","+B+","+C);

            String nameA = A;
            String nameC = C;

            int minIndA = -1;
            int minIndC = -1;

            int signRes = 1;

            // replace each side point by the smallest point on its line; crossing the vertex flips the sign
            for(int i = 0;i<MainActivity.lineDict.length;i++) {
                String line = MainActivity.lineDict[i];

                int indexNameA = -1;
                int indexNameB = -1;
                int indexNameC = -1;
                for (int j = 0; j < line.length(); j++) {
                    if((""+line.charAt(j)).equals(A)) indexNameA = j;
                    if((""+line.charAt(j)).equals(B)) indexNameB = j;
                    if((""+line.charAt(j)).equals(C)) indexNameC = j;
                }
                // On a line through side A and vertex B, nameA drops to the smallest letter on
                // that line other than B, and minIndA records where that letter sits.
                if(indexNameA>-1&&indexNameB>-1) {
                    System.out.println("linelength: "+line.length());
                    for (int i5 = 0; i5 < line.length(); i5++) {
                        System.out.println("" + line.charAt(i5));
                    }

                    for (int j = 0; j < line.length(); j++) {
                        String strj = "" + line.charAt(j);
                        if (strj.compareToIgnoreCase(nameA) < 0) {
                            if (!strj.equals(B)) {
                                nameA = strj;
                                minIndA = j;
                            }
                        }
                    }

                    if(nameA.equals(A)) continue;

                    // The replacement lies on the other side of the vertex when it sits past B as
                    // seen from A's position; the standard angle is then the supplement, so the
                    // sign flips. Example: with line "ABD" and angle DBC, D is replaced by A
                    // across B, giving "ABC-".
                    if (indexNameA < indexNameB && minIndA > indexNameB) signRes = -1 * signRes;
                    if (indexNameA > indexNameB && minIndA < indexNameB) signRes = -1 * signRes;

                    System.out.println("stantarda:  "+A+","+B+","+nameA+","+indexNameA+","+indexNameB+","+minIndA+","+signRes);
                }

                // The other side is handled the same way, using nameC and minIndC.
                if(indexNameC>-1&&indexNameB>-1) {

                    for (int j = 0; j < line.length(); j++) {
                        String strj = "" + line.charAt(j);
                        if (strj.compareToIgnoreCase(nameC) < 0) {
                            if (!strj.equals(B)) {
                                nameC = strj;
                                minIndC = j;
                            }
                        }
                    }

                    if(!nameC.equals(C)) {

                        if (indexNameC < indexNameB && minIndC > indexNameB) signRes = -1 * signRes;
                        if (indexNameC > indexNameB && minIndC < indexNameB) signRes = -1 * signRes;

                        System.out.println("stantardb:  "+C+","+B+","+nameC+","+indexNameC+","+indexNameB+","+minIndC+","+signRes);
                    }
                }

            }
            // The end letters are ordered so the smaller comes first, matching cannonName's rule
            // for angles.
            String nameSA = nameA+B+nameC;
            if(nameA.compareToIgnoreCase(nameC)>0)
                nameSA = nameC+B+nameA;

            String nameS = "";
            if(signRes==1){
                nameS = nameSA+"+";
            }else{
                nameS = nameSA+"-";
            }

            nameSS = nameS;

            System.out.println("nameStan    :"+nameS);

        }
        return nameSS;

    }


    /**
     * Returns an order-normalized name. A segment's two letters and a triangle's three letters are
     * put in ascending order; an angle's end letters are put in ascending order around the vertex.
     * A quad gets the smallest of its eight rotations and reflections. Other types come back
     * unchanged.
     */
    public String cannonName(String name, String propName){
        String cannonN = name;

        if(propName.equals("segment")){
            Character ch0 = name.charAt(0);
            Character ch1 = name.charAt(1);
            String strSorted = name;
            if(ch0>ch1)
                strSorted = ""+ch1+ch0;
            cannonN = strSorted;
        }

        if(propName.equals("angle")){
            Character ch0 = name.charAt(0);
            Character ch1 = name.charAt(1);
            Character ch2 = name.charAt(2);

            String nameSort = name;

            if(ch0>ch2){
                nameSort = ""+ch2+ch1+ch0;
            }

            cannonN = nameSort;
        }

        if(propName.equals("triangle")){
            Character ch0 = name.charAt(0);
            Character ch1 = name.charAt(1);
            Character ch2 = name.charAt(2);

            Character chAB = ch0;

            String nameSort = name;

            if(chAB>ch1) chAB = ch1;
            if(chAB>ch2) chAB = ch2;

            if(chAB==ch0){
                if(ch1<ch2) nameSort = ""+ch0+ch1+ch2;
                else nameSort = ""+ch0+ch2+ch1;
            }
            else if(chAB==ch1){
                if(ch0<ch2) nameSort = ""+ch1+ch0+ch2;
                else nameSort = ""+ch1+ch2+ch0;
            }
            else if(chAB==ch2){
                if(ch0<ch1) nameSort = ""+ch2+ch0+ch1;
                else nameSort = ""+ch2+ch1+ch0;
            }

            cannonN = nameSort;
        }

        if(propName.equals("quad")){
            Character ch0 = name.charAt(0);
            Character ch1 = name.charAt(1);
            Character ch2 = name.charAt(2);
            Character ch3 = name.charAt(3);

            String nameSort = name;

            int p0 = ch0;
            int p1 = ch1;
            int p2 = ch2;
            int p3 = ch3;

            // all rotations and reflections of the quad, keyed by their letter weight
            Map<String,Integer> map = new HashMap<>();



            // For capital letters each code (65 to 90) fits below 100, so these weights order the
            // names as text would, and the largest weight, under 91,000,000, fits in an int.
            // Example: "CDAB" includes "ABCD", whose weight 65,666,768 is the minimum.
            map.put(""+ch0+ch1+ch2+ch3, p0*1000000+p1*10000+p2*100+p3);
            map.put(""+ch0+ch3+ch2+ch1,p0*1000000+p3*10000+p2*100+p1);
            map.put(""+ch1+ch2+ch3+ch0,p1*1000000+p2*10000+p3*100+p0);
            map.put(""+ch1+ch0+ch3+ch2,p1*1000000+p0*10000+p3*100+p2);
            map.put(""+ch2+ch3+ch0+ch1,p2*1000000+p3*10000+p0*100+p1);
            map.put(""+ch2+ch1+ch0+ch3,p2*1000000+p1*10000+p0*100+p3);
            map.put(""+ch3+ch0+ch1+ch2,p3*1000000+p0*10000+p1*100+p2);
            map.put(""+ch3+ch2+ch1+ch0,p3*1000000+p2*10000+p1*100+p0);

            // -1 marks that no weight has been seen yet, so the first key becomes the current
            // minimum.
            int minValue = -1;
            for(String key:map.keySet()){
                int value = map.get(key);

                if(value<minValue||minValue==-1) {
                    minValue = value;
                    nameSort = key;
                }
            }

            cannonN = nameSort;
        }

        return cannonN;
    }



    /**
     * Places the k-th letter at the position named by the k-th digit, so ("DEF","231") gives
     * "FDE". A name or digit list that is not three long is returned unchanged.
     */
    public String triangleNewOrder(String triangleName, String indList){
        if(triangleName.length()!=3)return triangleName;
        if(indList.length()!=3)return triangleName;

        String A = ""+triangleName.charAt(0);
        String B = ""+triangleName.charAt(1);
        String C = ""+triangleName.charAt(2);

        int indA = Integer.parseInt(""+indList.charAt(0));
        int indB = Integer.parseInt(""+indList.charAt(1));
        int indC = Integer.parseInt(""+indList.charAt(2));

        String[] triangleNewList = new String[3];

        triangleNewList[indA - 1] = A;
        triangleNewList[indB - 1] = B;
        triangleNewList[indC - 1] = C;

        String triangleNew = triangleNewList[0]+triangleNewList[1]+triangleNewList[2];
        return triangleNew;
    }

    /**
     * Same placement rule as triangleNewOrder, but a position that no digit names keeps "*".
     * ("DEF","213") gives "EDF", while ("DEF","113") gives "E*F".
     */
    public String sortTriangleName(String triangleName, String indList){

        if(triangleName.length()!=3||indList.length()!=3) {
            System.out.println("Warning: bad triangle or param!");
            return triangleName;
        }

        int indA = Integer.parseInt(""+indList.charAt(0));
        int indB = Integer.parseInt(""+indList.charAt(1));
        int indC = Integer.parseInt(""+indList.charAt(2));

        String point0 = "*";
        String point1 = "*";
        String point2 = "*";

        if(indA==1) {
            point0 = ""+triangleName.charAt(0);
        }
        if(indA==2) {
            point1 = ""+triangleName.charAt(0);
        }
        if(indA==3) {
            point2 = ""+triangleName.charAt(0);
        }

        if(indB==1) {
            point0 = ""+triangleName.charAt(1);
        }
        if(indB==2) {
            point1 = ""+triangleName.charAt(1);
        }
        if(indB==3) {
            point2 = ""+triangleName.charAt(1);
        }

        if(indC==1) {
            point0 = ""+triangleName.charAt(2);
        }
        if(indC==2) {
            point1 = ""+triangleName.charAt(2);
        }
        if(indC==3) {
            point2 = ""+triangleName.charAt(2);
        }

        return point0+point1+point2;
    }
}
