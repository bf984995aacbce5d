/*
 * Parses small algebraic statements about named quantities and checks a conclusion numerically.
 * Each premise string becomes an Equation: either a signed sum equal to zero (AB+CD-EF) or a
 * four-factor product equality (AB*CD=EF*GH); the last string becomes the Conclusion. Formula runs
 * parseFormulaList, then parseConclusion, then testFormula, and the first two fill the equation
 * list, the unknown names and the segment/angle flags that the third reads. testFormula repeatedly
 * draws random values into the shared elementValueSet map and moves them downhill with
 * Equation.grad and Equation.evaluate until the premises nearly hold. It then measures the
 * conclusion on those values and accepts the formula when enough runs agree.
 */
package com.norviren.AIgeo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Element, Equation, Conclusion and Formula are inner, not static nested, classes, so creating any
 * of them needs an enclosing NumericInfer instance, as in outer.new Formula(list); only the two
 * character checks can be used without one.
 */
public class NumericInfer {
    /**
     * Matches exactly one ASCII letter; String.matches must cover the whole input, so callers test
     * one character at a time.
     */
    public static String english = "[a-zA-Z]";
    public static String number = "[0-9]";

    /**
     * Scans from the last character back and stops at the first non-digit. An empty string returns
     * true, and a point or sign makes the result false, so "2.5" and "-3" do not count as numeric
     * here. Character.isDigit also accepts non-ASCII digits, and a null argument throws at
     * str.length().
     */
    public static boolean isNumeric(String str) {
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every character is an ASCII letter: "AB" gives true and "AB*2" gives false. An
     * empty string gives true because the loop never runs.
     */
    public static boolean isSymbol(String str) {
        int i = str.length();
        while (--i >= 0) {
            String tmpstr = ""+str.charAt(i);
            if (!tmpstr.matches(NumericInfer.english)) {
                return false;
            }
        }
        return true;
    }

    void Numeric(){
        init();
    }

    void init() {

    }


    /**
     * One term of an equation. sign is "+" or "-", and type is "symbol", "number" or "complex".
     * value is only read for numbers, multiple is the coefficient of a complex term, and myPartner
     * is only filled for product-form equations, where it names the other factor on the same side
     * of '='.
     */
    public class Element {
        String name = "";
        String sign = "";
        String myPartner = "";
        String type = "";
        double value = 0.0;
        /**
         * Defaults to 1.0, so a complex term with no trailing coefficient, such as "AB*", keeps a
         * factor of one.
         */
        double multiple = 1.0;

    }

    /**
     * A parsed equation in one of two forms. In add form the signed terms of eleForm sum to zero.
     * In mul form eleForm holds exactly four factors in the order left, left, right, right, and
     * the product of the first pair equals the product of the second.
     */
    public class Equation {
        boolean isAddForm = false; // a+b-c
        boolean isMulForm = false; // a*b=c*d
        /**
         * isSeg and isAngle are set by parseFormula from the length of the first term's name, not
         * from the operators.
         */
        boolean isSeg = false;
        boolean isAngle = false;
        String stringForm = "";

        /**
         * Order matters: mul-form code pairs elements by position and by myPartner, and
         * evaluate(Map) takes element 0 as the start of the left pair.
         */
        ArrayList<Element> eleForm = new ArrayList<>();
        ArrayList<String> eleNameSet = new ArrayList<>();

        boolean satisfy(int[] xyz) {
            return false;
        }

        /**
         * Solves the equation for targetele using the other terms' current values. In add form
         * each other term moves across: a "+" term adds -value and any other sign adds +value, and
         * the total is then multiplied by the target's own sign. For AB+CD-EF solved for AB with
         * CD=3 and EF=5 this gives -3 + 5 = 2. Number terms use their parsed value, and every
         * other type is looked up by name. A missing name ends the call with 999.0.
         */
        double evaluate(String targetele, Map<String, Double> elementValueSet) {
            if (isAddForm) {
                double v = 0.0;
                double sign = 1.0;
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);
                    if (ele.name.equals(targetele)) {
                        if (ele.sign.equals("+")) {
                            sign = 1.0;
                        }
                        if (ele.sign.equals("-")) {
                            sign = -1.0;
                        }
                    } else {
                        // other terms are moved to the target's side
                        double sign1 = -1.0;
                        // Moving a term across the equals sign flips it, so "+" becomes -1 and "-"
                        // or any other sign becomes +1.
                        if (!ele.sign.equals("+")) {
                            sign1 = 1.0;
                        }
                        double value = 0.0;
                        if (ele.type.equals("number"))
                            value = ele.value;
                        else {
                            boolean b = elementValueSet.containsKey(ele.name);
                            if (b) {
                                double v0 = elementValueSet.get(ele.name);
                                value = v0;
                            } else
                                return 999.0;
                        }

                        v += sign1 * value;
                    }
                }
                // If targetele is not a term, sign stays 1.0 and every term has been moved across.
                v *= sign;
                return v;
            }
            // In mul form the target equals the product of the opposite pair divided by its own
            // partner. For AB*CD=EF*GH with CD=2, EF=3 and GH=4, solving for AB gives 1/2 = 0.5,
            // then 1.5, then 6.0. A partner value of 0 divides to infinity.
            if (isMulForm) {
                // parseFormula always adds four elements in mul form, so other counts only come
                // from equations built elsewhere.
                if (eleForm.size() != 4) {
                    System.out.println("WARNING mulform not 4 ele: " + eleForm.size());
                    return 999.0;
                }
                // If targetele is not among the four names, j1 stays empty and all four values are
                // multiplied together.
                String j1 = "";
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);
                    if (ele.name.equals(targetele)) {
                        j1 = ele.myPartner;
                    }
                }
                double v = 1.0;
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);
                    if (ele.name.equals(targetele)) {
                        // for target ele, do nothing
                    } else if (ele.name.equals(j1)) {
                        // for j1, divide

                        boolean b = elementValueSet.containsKey(ele.name);

                        if (b) {
                            double v0 = elementValueSet.get(ele.name);
                            v /= (v0);
                        } else {
                            return 999.0;
                        }
                    } else {

                        boolean b = elementValueSet.containsKey(ele.name);
                        if (b) {
                            double v0 = elementValueSet.get(ele.name);
                            v *= (v0);
                        } else {
                            return 999.0;
                        }

                    }
                }

                return v;

            }
            // Reached only when neither form flag is set, as for an Equation made from an empty
            // string.
            return 0.0;
        }

        /**
         * Returns this equation's contribution to the descent direction for targetele; testFormula
         * adds these contributions up over every equation that contains the name. If the target
         * has no value yet, the method returns 0.0 before looking at either form.
         */
        double grad(String targetele, Map<String, Double> elementValueSet) {
            double gradEq = 0.0;
            double value0 = 0.0;
            boolean b0 = elementValueSet.containsKey(targetele);

            if (b0) {
                value0 = elementValueSet.get(targetele);
            } else {
                System.out.println("WARNING ele0 not in set: " + targetele);
                return value0;
            }

            // In add form the residual is r = sign*c1*x + v, where x is the target's value and v
            // is the signed sum of the other terms. The returned sign*c1*v + c1*c1*x equals
            // sign*c1*r, the derivative of r*r/2. For AB+CD-EF with AB=4, CD=3 and EF=5: v = 3 - 5
            // = -2, and the result is -2 + 4 = 2, which is the residual.
            if (isAddForm) {
                // calc partial a / partial ele
                double v = 0.0;
                double c1 = 1.0;
                double sign = 1.0;
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);
                    if (ele.name.equals(targetele)) {
                        if (ele.sign.equals("+")) {
                            sign = 1.0;
                        }
                        if (ele.sign.equals("-")) {
                            sign = -1.0;
                        }
                        // Only a complex target carries a coefficient; a symbol or number target
                        // keeps c1 = 1.0.
                        if (ele.type.equals("complex")) {
                            c1 = ele.multiple;
                        }

                    } else {
                        // Unlike evaluate(String, Map), the other terms stay on their own side
                        // here, so "+" counts as +1.
                        double sign1 = 1.0;
                        if (ele.sign.equals("+")) {
                            sign1 = 1.0;
                        } else {
                            if (ele.sign.equals("-")) {
                                sign1 = -1.0;
                            }
                        }
                        double value = 0.0;
                        if (ele.type.equals("number"))
                            value = ele.value;
                        else if (ele.type.equals("symbol")) {
                            // A symbol with no value gives up on the whole equation and
                            // contributes 0.0 to the gradient.
                            boolean b = elementValueSet.containsKey(ele.name);
                            if (b) {
                                double v0 = elementValueSet.get(ele.name);
                                value = v0;
                            } else
                                return 0.0;
                        } else if (ele.type.equals("complex")) {
                            // The name must already be in the map; a missing key unboxes null and
                            // throws NullPointerException.
                            double v0 = elementValueSet.get(ele.name);
                            v += v0 * sign1 * ele.multiple;
                            System.out.println("eleCurrent: " + ele.name + ", " + stringForm + ", " + elementValueSet.get(ele.name) + ", " + ele.multiple + ", " + sign1);

                            continue;
                        } else {
                            System.out.println("WARNING ele not good form: " + ele.name);
                            continue;
                        }

                        v += sign1 * value;
                    }
                }

                // The term is added once, after the loop, so v must already hold every other term.
                gradEq += sign * c1 * v + c1 * c1 * value0;
            }
            // In mul form the result is v - sqrt(v2*v/x), where v is the partner's value, v2 is
            // the product of the opposite pair and x is the target. With AB=2, CD=3, EF=1 and
            // GH=6: sqrt(6*3/2) = 3, so the result is 0 exactly when 2*3 = 1*6. With AB=1 instead
            // the result is 3 - 4.24 = -1.24, and the negative value makes the descent raise AB.
            if (isMulForm) {
                if (eleForm.size() != 4) {
                    System.out.println("WARNING mulform not 4 ele: " + eleForm.size());
                    return 0.0;
                }
                String j1 = "";
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);
                    if (ele.name.equals(targetele)) {
                        j1 = ele.myPartner;
                    }
                }
                double v = 1.0;
                double v2 = 1.0;
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);
                    if (ele.name.equals(targetele)) {
                        // for target ele, do nothing
                    } else if (ele.name.equals(j1)) {
                        // for j1, take its value

                        boolean b = elementValueSet.containsKey(ele.name);
                        if (b) {
                            double v0 = elementValueSet.get(ele.name);
                            v = v0;
                        } else {
                            System.out.println("WARNING ele not in set: " + ele.name);
                            return 0.0;
                        }
                    } else {

                        boolean b = elementValueSet.containsKey(ele.name);
                        if (b) {
                            double v0 = elementValueSet.get(ele.name);
                            v2 *= v0;
                        } else {
                            System.out.println("WARNING ele not in set: " + ele.name);
                            return 999.0;
                        }

                    }
                }

                // A target value of 0 makes the ratio infinite, and a negative ratio makes sqrt
                // return NaN.
                gradEq = (v - Math.sqrt(v2 * v / value0));


            }

            return gradEq;
        }

        /**
         * Returns the residual of the whole equation at the current values; testFormula squares
         * and sums these residuals as its error. In add form each term adds sign times its value,
         * and a complex term adds sign * (its looked-up value) * multiple. For AB+CD*2-EF with
         * AB=1, CD=2 and EF=5 this gives 1 + 4 - 5 = 0. A missing name or an unknown type returns
         * 999.0.
         */
        double evaluate(Map<String, Double> elementValueSet) {
            if (isAddForm) {
                double v = 0.0;
                double sign = 1.0;
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);

                    // Reset on every term because the complex branch multiplies sign by the
                    // looked-up value; without the reset, one term's value would scale the next
                    // term.
                    sign = 1.0;
                    if (ele.sign.equals("+")) {
                        sign = 1.0;
                    } else {
                        if (ele.sign.equals("-")) {
                            sign = -1.0;
                        }
                    }
                    double value = 0.0;
                    if (ele.type.equals("number")) {
                        value = ele.value;
                    } else if (ele.type.equals("symbol")) {
                        boolean b = elementValueSet.containsKey(ele.name);
                        if (b) {
                            double v0 = elementValueSet.get(ele.name);
                            value = v0;

                        } else {
                            System.out.println("WARNING ele not in set: " + ele.name);
                            return 999.0;
                        }
                    } else if (ele.type.equals("complex")) {
                        boolean b = elementValueSet.containsKey(ele.name);
                        if (b) {
                            double v0 = elementValueSet.get(ele.name);
                            sign *= v0;
                            value = ele.multiple;
                        } else {
                            System.out.println("WARNING ele not in set: " + ele.name);
                            return 999.0;

                        }
                    } else {
                        System.out.println("WARNING ele not good type: " + ele.name);
                        return 999.0;
                    }

                    v += sign * value;
                }
                return 1.0 * v;
            }
            // In mul form the residual is sqrt(left product) - sqrt(right product). With AB=2,
            // CD=8, EF=4 and GH=4 this is sqrt(16) - sqrt(16) = 0. A negative product yields NaN,
            // and NaN fails every later less-than test.
            if (isMulForm) {
                if (eleForm.size() != 4) {
                    System.out.println("WARNING mulform not 4 ele: " + eleForm.size());
                    return 999.0;
                }
                // Element 0 and its partner are read without a containsKey check, so both names
                // must already have values or unboxing throws.
                Element ele0 = eleForm.get(0);
                double k0 = elementValueSet.get(ele0.name);

                String j1 = ele0.myPartner;
                double k1 = elementValueSet.get(j1);

                double k2 = 1.0;
                for (int i = 0; i < eleForm.size(); i++) {
                    Element ele = eleForm.get(i);
                    if (ele.name.equals(ele0.name)) {
                        // for target ele0, do nothing
                    } else if (ele.name.equals(j1)) {
                        // j1 is already in k1

                    } else {

                        boolean b = elementValueSet.containsKey(ele.name);

                        if (b) {
                            double v0 = elementValueSet.get(ele.name);
                            k2 *= v0;
                        } else {
                            System.out.println("WARNING ele not in set: " + ele.name);
                            return 999.0;
                        }

                    }
                }

                k0 = Math.sqrt(k0 * k1) - Math.sqrt(k2);

                return k0;

            }
            return 0.0;
        }

        /**
         * Sums the signed terms using MainActivity.SegDict instead of the map passed to the other
         * methods. Symbol and complex values are taken as absolute values, and complex values are
         * also scaled by multiple. With AB=-3, CD=4 and EF=7 in the map, AB+CD-EF gives 3 + 4 - 7
         * = 0. It returns -999.0 when isSeg is false, when a symbol is missing or when a type is
         * unknown.
         */
        double evaluateSegEq() {
            System.out.println("evaluateSegEq: " + isSeg);
            if (isSeg == false)
                return -999.0;
            double gradEq = 0.0;
            System.out.println("evaluateSegEq");
            for (int i = 0; i < eleForm.size(); i++) {
                Element ele = eleForm.get(i);
                System.out.println("eleCurrent: " + ele.type + " " + ele.sign + " " + ele.name + " " + ele.value + " " + ele.multiple);

                double sign = 1.0;
                if (ele.sign.equals("+")) {
                    sign = 1.0;
                } else {
                    if (ele.sign.equals("-")) {
                        sign = -1.0;
                    }
                }
                double v = 0.0;
                if (ele.type.equals("symbol")) {
                    boolean b = MainActivity.SegDict.containsKey(ele.name);
                    if (b) {
                        double v00 = MainActivity.SegDict.get(ele.name);
                        System.out.println("segsymbol:    " + ele.name + " " + v00 + " " + sign);
                        v += sign * Math.abs(v00);

                    } else {
                        System.out.println("notinSegDict: " + ele.name);
                        return -999.0;
                    }
                } else if (ele.type.equals("number")) {
                    double v00 = ele.value;
                    System.out.println("segnumber:    " + ele.name + " " + v00 + " " + sign);
                    v += sign * v00;
                } else if (ele.type.equals("complex")) {
                    System.out.println("segcomplex:    " + ele.name);
                    // Unlike the symbol branch, this lookup has no containsKey check, so a missing
                    // name throws when the null is unboxed.
                    double v00 = Math.abs(MainActivity.SegDict.get(ele.name));
                    System.out.println("segcomplex:    " + ele.name + " " + v00 + " " + ele.multiple + " " + sign);
                    v += sign * v00 * ele.multiple;
                } else {
                    System.out.println("notinSegDict: " + ele.name);
                    return -999.0;
                }
                gradEq += v;
                System.out.println("v00: " + gradEq);
            }
            System.out.println("v0: " + gradEq);

            return gradEq;
        }

        /**
         * Follows the same steps as evaluateSegEq but reads MainActivity.AngleDict and requires
         * isAngle; the -999.0 returns mean the same things.
         */
        double evaluateAngleEq() {
            System.out.println("evaluateAngleEq0: " + isAngle);
            if (isAngle == false)
                return -999.0;
            double gradEq = 0.0;
            System.out.println("evaluateAngleEq");
            for (int i = 0; i < eleForm.size(); i++) {
                Element ele = eleForm.get(i);
                System.out.println("eleCurrent: " + ele.type + " " + ele.sign + " " + ele.name + " " + ele.value + " " + ele.multiple);

                double sign = 1.0;
                if (ele.sign.equals("+")) {
                    sign = 1.0;
                } else {
                    if (ele.sign.equals("-")) {
                        sign = -1.0;
                    }
                }
                double v = 0.0;
                if (ele.type.equals("symbol")) {
                    boolean b = MainActivity.AngleDict.containsKey(ele.name);
                    if (b) {
                        double v00 = MainActivity.AngleDict.get(ele.name);
                        System.out.println("anglesymbol:    " + ele.name + " " + v00 + " " + sign);
                        v += sign * Math.abs(v00);

                    } else {
                        System.out.println("notinAngleDict: " + ele.name);
                        return -999.0;
                    }
                } else if (ele.type.equals("number")) {
                    double v00 = ele.value;


                    System.out.println("anglenumber:    " + ele.name + " " + v00 + " " + sign);
                    v += sign * v00;
                } else if (ele.type.equals("complex")) {
                    double v00 = Math.abs(MainActivity.AngleDict.get(ele.name));
                    System.out.println("anglecomplex:    " + ele.name + " " + v00 + " " + ele.multiple + " " + sign);
                    v += sign * v00 * ele.multiple;
                } else {
                    System.out.println("notinAngleDict: " + ele.name);
                    return -999.0;
                }
                gradEq += v;
                System.out.println("v00: " + gradEq);
            }
            System.out.println("v0: " + gradEq);

            return gradEq;
        }
    }

    /**
     * Holds the statement to verify. With '=' it compares e1 against either the fixed number value
     * or e2; without '=' it holds an add-form equation that should evaluate to zero.
     */
    public class Conclusion {
        boolean isequalForm = false;
        Equation equation = new Equation();
        boolean isValueForm = false;

        Element e1 = new Element();
        Element e2 = new Element();
        ArrayList<Element> eles = new ArrayList<>();
        /**
         * Only read when isValueForm is true; parseConclusion overwrites it then.
         */
        double value = -1.0;


        /**
         * Returns the absolute gap: |e1 - value| in value form and |e1 - e2| otherwise. For
         * example, e1=7.2 against value 7 gives 0.2. e1, and e2 outside value form, must have
         * entries in the map or unboxing throws.
         */
        double evaluate(Map<String, Double> elementValueSet) {
            double error = 0.0;
            double v1 = elementValueSet.get(e1.name);

            if (isValueForm) {
                error = Math.abs(v1 - value);
            } else {
                double v2 = elementValueSet.get(e2.name);
                error = Math.abs(v1 - v2);
            }

            return error;
        }

    }

    /**
     * Owns the parsed premises, the conclusion, the unknown names, their current values in
     * elementValueSet, and the constants that control the random search in testFormula.
     */
    public class Formula {
        boolean isFormula = true;
        boolean isValid = false;
        /**
         * Set to the list size minus one, so every string except the last is a premise.
         */
        int numEquation = 0;
        boolean valid = false;
        boolean isRightForm = false;
        ArrayList<Formula> formulaList = new ArrayList<>();
        ArrayList<Equation> equationList = new ArrayList<>();
        Conclusion conclusion = new Conclusion();

        boolean isAngle = false;
        boolean isSeg = false;

        ArrayList<String> elementNameSet = new ArrayList<>();
        /**
         * Filled by testFormula with one value per unknown. The map is overwritten on every step
         * and reused across test runs, so its keys do not change after the first run.
         */
        Map<String, Double> elementValueSet = new HashMap<>();

        /**
         * Segment starting values are drawn from [100, 150). Field initializers run in order, so
         * maxSeg is computed from this value as 300.
         */
        double initSegValue = 100.0;
        double initAngleValue = 180.0;
        int maxIter = 100;
        /**
         * maxError ends the iterations of a run early. The looser maxError1 only marks the run as
         * having come close enough to count.
         */
        double maxError = 1e-4;
        double maxError1 = 1.0;
        double middleerror = 1e-3;
        double minSeg = 0.0;
        double maxSeg = initSegValue * 3;
        double minAngle = 0.0;
        double maxAngle = 180.0;
        /**
         * A run counts as valid only if its final conclusion error is below 2.0 and it reached
         * maxError1; the formula needs at least minnumValid (3) valid runs out of numTest (10).
         */
        double minDiff = 2.0;
        int minnumValid = 3;
        int numTest = 10;

        public Formula() {

        }

        /**
         * The last string is the conclusion. The three calls must stay in this order because
         * testFormula reads the equations, names, flags and conclusion that the two parsers fill
         * in.
         */
        public Formula(ArrayList<String> formulaList) {
            // first parse  formulalist
            isFormula = parseFormulaList(formulaList);
            parseConclusion(formulaList);
            isValid = testFormula();
            System.out.println("testFormula result: " + isValid);

        }

        /**
         * An empty list makes get(-1) throw. The conclusion is split at its first '=': every
         * character up to and including it goes to ele1, and the rest goes to ele2. "AB=CD" yields
         * e1 "AB" and e2 "CD"; "AB=5" yields e1 "AB" and value 5.0.
         */
        void parseConclusion(ArrayList<String> formulaList) {
            int numFormula = formulaList.size();
            String ConclusionStr = formulaList.get(numFormula - 1);
            System.out.println("parseConclusion1:   " + ConclusionStr + "," + (numFormula));
            if (ConclusionStr.contains("=") == true) {
                conclusion.isequalForm = true;
            } else {
                conclusion.isequalForm = false;
            }
            int nstr = ConclusionStr.length();
            if (conclusion.isequalForm == true) {
                boolean flag = false;
                String ele1 = "";
                String ele2 = "";
                for (int k = 0; k < nstr; k++) {
                    String cstr = "" + ConclusionStr.charAt(k);

                    if (flag != false) {
                        ele2 += cstr;
                        continue;
                    }

                    ele1 += cstr;
                    if ("=".equals(cstr)) {
                        flag = true;
                    }

                }
                conclusion.e1.name = ele1.substring(0, ele1.length() - 1);  // delete "="

                System.out.println("ele1: " + ele1);
                System.out.println("ele2: " + ele2);

                // The right side counts as a number unless it has an ASCII letter. "AB=" leaves
                // ele2 empty, and parseDouble("") then throws NumberFormatException.
                conclusion.isValueForm = true;
                for (int j = 0; j < ele2.length(); j++) {
                    String tmpstr = "" + ele2.charAt(j);
                    if (tmpstr.matches(english)) {
                        conclusion.isValueForm = false;
                    }
                }
                if (conclusion.isValueForm == true) {
                    conclusion.value = Double.parseDouble(ele2);
                } else {
                    conclusion.e2.name = ele2;
                }

                System.out.println("parse conclusion:   " + conclusion.e1.name + " " + conclusion.e2.name + " " + conclusion.isValueForm + " " + conclusion.value);

            }
            if (!conclusion.isequalForm) {

                // With no '=', parseFormula treats the string as add form; it also updates this
                // formula's isSeg and isAngle flags.
                conclusion.equation = parseFormula(ConclusionStr);

            }
        }

        /**
         * Rejects the formula if the conclusion or any premise is an empty string. Premises parsed
         * before an empty one stay in equationList. Names are collected once each, in first-seen
         * order, and number terms are skipped, so complex base names count as unknowns.
         */
        boolean parseFormulaList(
                ArrayList<String> formulaList) {
            System.out.println("parsing formula");
            numEquation = formulaList.size() - 1;
            if (formulaList.get(numEquation).equals("")) {
                return false;
            }
            for (int i = 0; i < numEquation; i++) {

                String form1 = formulaList.get(i);
                if (form1.equals("")) {
                    return false;
                }

                Equation equation = parseFormula(form1);

                equationList.add(equation);
                System.out.println("show equation   :" + i);
                for (int j = 0; j < equation.eleForm.size(); j++) {
                    Element ele = equation.eleForm.get(j);
                    if (!elementNameSet.contains(ele.name) && !ele.type.equals("number")) {
                        elementNameSet.add(ele.name);
                    }
                    System.out.println(ele.name + " " + ele.sign);
                }

            }
            System.out.println("elementNameSet   :");
            int nele = elementNameSet.size();
            for (int i = 0; i < nele; i++) {
                System.out.println(elementNameSet.get(i));
            }
            return true;
        }

        /**
         * Any '=' in the string selects mul form; otherwise the string is a signed sum. An empty
         * string returns an Equation with no form flags, no terms and an empty stringForm.
         */
        Equation parseFormula(String formStr) {
            Equation eq = new Equation();
            if ("".equals(formStr)) {
                return eq;
            }
            eq.stringForm = formStr;
            int len = formStr.length();
            String elestr = "";
            String sign = "+";
            eq.isAddForm = true;
            for (int i = 0; i < len; i++) {
                String cstr = "" + formStr.charAt(i);
                if (("=").equals(cstr)) {
                    eq.isMulForm = true;
                    eq.isAddForm = false;
                }
            }
            System.out.println("equation: " + formStr + "," + eq.isAddForm + "," + eq.isMulForm);
            // Splits at '+' and '-', giving each term the sign that came before it, with "+" for
            // the first: "AB+CD-EF" becomes +AB, +CD and -EF. A leading sign or two signs in a row
            // pass an empty term to parseElement, and its charAt(0) throws.
            if (eq.isAddForm) {
                Element ele0 = new Element();
                for (int i = 0; i < len; i++) {
                    String cstr = "" + formStr.charAt(i);
                    int nele = elestr.length();
                    if ("+".equals(cstr)) {
                        Element ele3 = parseElement(elestr, sign);
                        eq.eleForm.add(ele3);
                        elestr = "";
                        ele0 = new Element();
                        sign = "+";
                    } else if ("-".equals(cstr)) {
                        Element ele3 = parseElement(elestr, sign);
                        elestr = "";
                        eq.eleForm.add(ele3);
                        ele0 = new Element();
                        sign = "-";

                    } else {
                        elestr += cstr;
                    }
                }
                if (!"".equals(elestr)) {  // end
                    Element ele4 = parseElement(elestr, sign);
                    eq.eleForm.add(ele4);
                }
            }
            // The string is cut at the first '*', the next '=' and the next '*', so "AB*CD=EF*GH"
            // gives j1 AB, j2 CD, tele1 EF and tele2 GH. Each of the four becomes a "+" symbol
            // whose partner is the other factor on its side.
            if (eq.isMulForm) {
                Element ele = new Element();
                String j1 = "";
                String j2 = "";
                String tele1 = "";
                int i = 0;
                for (i = 0; i < len; i++) {
                    String cstr = "" + formStr.charAt(i);

                    if (("*").equals(cstr)) {
                        break;
                    }
                    j1 += cstr;

                }
                i++;
                while (i < len) {
                    String cstr = "" + formStr.charAt(i);

                    if (("=").equals(cstr)) {
                        break;
                    }
                    j2 += cstr;
                    i++;
                }
                i++;
                while (i < len) {
                    String cstr = "" + formStr.charAt(i);

                    if (("*").equals(cstr)) {
                        break;
                    }
                    tele1 += cstr;
                    i++;
                }
                i++;
                String tele2 = "";
                while (i < len) {
                    String cstr = "" + formStr.charAt(i);
                    tele2 += cstr;
                    i++;
                }
                // store value
                ele = new Element();
                ele.name = j1;
                ele.myPartner = j2;
                ele.sign = "+";

                ele.type = "symbol";
                eq.eleForm.add(ele);
                ele = new Element();

                ele.name = j2;
                ele.myPartner = j1;
                ele.sign = "+";

                ele.type = "symbol";
                eq.eleForm.add(ele);

                ele = new Element();
                ele.name = tele1;
                ele.myPartner = tele2;
                ele.sign = "+";

                ele.type = "symbol";
                eq.eleForm.add(ele);

                ele = new Element();
                ele.name = tele2;
                ele.myPartner = tele1;
                ele.sign = "+";

                ele.type = "symbol";
                eq.eleForm.add(ele);

            }
            for (int i = 0; i < eq.eleForm.size(); i++) {
                eq.eleNameSet.add(eq.eleForm.get(i).name);
            }
            // A first name of two characters marks a segment equation and three marks an angle;
            // any other length sets neither. The Formula flags are only ever set to true, so a
            // formula can end up with both.
            int seglen = eq.eleForm.get(0).name.length();
            if (seglen == 2) {
                eq.isSeg = true;
                this.isSeg = true;
            } else if (seglen == 3) {
                eq.isAngle = true;
                this.isAngle = true;
            }
            return eq;
        }

        void testEquation() {

        }

        /**
         * Returns true when at least minnumValid of numTest random runs bring the premises close
         * to zero and leave the conclusion within minDiff. Since the start values are random,
         * repeated calls on the same formula can differ.
         */
        boolean testFormula() {
            System.out.println("testFormula");
            for (int i = 0; i < numEquation; i++) {
                Equation eq = equationList.get(i);
                System.out.println(i + ": " + eq.stringForm);
            }
            System.out.println("conclusion: " + conclusion.equation.stringForm);


            boolean flag = conclusion.isValueForm;

            boolean flag1 = elementNameSet.contains(conclusion.e1.name);
            boolean flag2 = elementNameSet.contains(conclusion.e2.name);
            System.out.println("elementNameSet:");
            for (int j = 0; j < elementNameSet.size(); j++) {
                System.out.println(elementNameSet.get(j));
            }
            System.out.println("conclusion.e1 e2.name:" + conclusion.e1.name + ", " + conclusion.e2.name);
            System.out.println("flag    " + flag + "," + flag1 + "," + flag2 + "," + conclusion.isequalForm);
            // Rejects before any search when the conclusion names quantities that no premise
            // contains. Both checks require isequalForm, so a conclusion without '=' always
            // reaches the search.
            if (flag == true && flag1 == false && conclusion.isequalForm == true) {
                System.out.println("flag not satisfied, condition 1");
                System.out.println("" + flag);
                System.out.println("" + !elementNameSet.contains(conclusion.e1.name));
                System.out.println("" + conclusion.isequalForm);
                System.out.println("" + (flag == true && elementNameSet.contains(conclusion.e1.name) == false && conclusion.isequalForm == true));
                return false;
            }
            if (flag == false && (flag1 == false || flag2 == false) && conclusion.isequalForm == true) {
                System.out.println("flag not satisfied, condition 2");
                System.out.println("" + flag);
                System.out.println("" + !elementNameSet.contains(conclusion.e1.name));
                System.out.println("" + conclusion.isequalForm);
                System.out.println("" + (flag == true && elementNameSet.contains(conclusion.e1.name) == false && conclusion.isequalForm == true));
                return false;
            }


            boolean a;
            int numValid = 0;
            for (int t = 0; t < numTest; t++) {
                System.out.println("numTest: " + t);
                int nele = elementNameSet.size();
                // Unknowns start in [100, 150) for segments and in [0, 180) for angles. If both
                // flags are set the angle draw overwrites the segment draw, and if neither is set
                // the map stays empty and the iterations change nothing.
                for (int j = 0; j < nele; j++) {
                    String ele = elementNameSet.get(j);
                    if (isSeg) {
                        elementValueSet.put(ele, initSegValue * (1.0 + 0.5 * Math.random()));

                    }
                    if (isAngle) {
                        double v1 = Math.random() * initAngleValue;
                        elementValueSet.put(ele, v1);
                    }

                }
                System.out.println("init values");

                // From here flag is reused to record whether any iteration of this run got the
                // squared error below maxError1.
                flag = false;
                for (int i1 = 0; i1 < maxIter; i1++) {

                    nele = elementNameSet.size();
                    double[] xtmp = new double[nele];
                    double[] elementValues0 = new double[nele];
                    double[] gradele = new double[nele];
                    int i2 = 0;
                    // Each pass over entrySet is matched to the arrays by position. The later
                    // loops only put to keys already present, so the HashMap keeps the same
                    // iteration order and index i2 refers to the same name in every loop.
                    for (Map.Entry<String, Double> entry : elementValueSet.entrySet()) {

                        String ele = entry.getKey();
                        double value0 = entry.getValue();
                        elementValues0[i2] = value0;

                        double gradEq = 0.0;
                        double[] gradEqStr = new double[numEquation];
                        for (int j = 0; j < numEquation; j++) {
                            Equation eq = equationList.get(j);
                            // Only equations that mention this name contribute, since grad on an
                            // absent target would move every term across.
                            boolean b = false;// whether exist
                            for (int k = 0; k < eq.eleForm.size(); k++) {
                                Element ele0 = eq.eleForm.get(k);
                                if (ele0.name.equals(ele)) {
                                    b = true;
                                }
                            }
                            if (b == true) {
                                gradEqStr[j] = eq.grad(ele, elementValueSet);
                                gradEq += gradEqStr[j];
                            }

                        }
                        String outstr = ele + " gradEqStr: ";
                        for (int j = 0; j < numEquation; j++) {
                            outstr += gradEqStr[j] + ", ";
                        }
                        System.out.println(outstr);

                        gradele[i2] = gradEq;
                        double stepsize = 0.1;
                        // A trial step of 0.1 times the gradient, clamped to the allowed range.
                        // Its squared error, error0, is the baseline for the step-size search
                        // below.
                        value0 -= stepsize * gradEq;
                        if (isSeg) {
                            if (value0 < minSeg) value0 = minSeg;
                            if (value0 > maxSeg) value0 = maxSeg;
                        }
                        if (isAngle) {

                            // With minAngle 0.0 any negative value becomes 0.0, and a value above
                            // 180 is reset to a random value in [180, 216).
                            if (value0 < minAngle) value0 = (1.0 + 0.2 * Math.random()) * minAngle;
                            if (value0 > maxAngle) value0 = (1.0 + 0.2 * Math.random()) * maxAngle;
                        }
                        xtmp[i2] = value0;
                        i2++;
                    }
                    i2 = 0;
                    for (Map.Entry<String, Double> entry : elementValueSet.entrySet()) {
                        String ele = entry.getKey();

                        elementValueSet.put(ele, xtmp[i2]);
                        System.out.println(ele + ": " + elementValues0[i2] + ", " + xtmp[i2] + ", " + gradele[i2]);

                        i2++;

                    }
                    String outstr = "errorStr: ";
                    double error0 = 0.0;
                    for (int j = 0; j < numEquation; j++) {
                        Equation eq = equationList.get(j);
                        double error = eq.evaluate(elementValueSet);
                        outstr += ", " + error;
                        error0 += error * error;

                    }
                    System.out.println(outstr);


                    System.out.println("after one iter0: " + i1 + " error: " + error0);

                    // All three candidates start as the clamped trial point, so if neither search
                    // improves on error0 the trial step is kept.
                    double[] step = new double[nele];
                    step = xtmp.clone();
                    double[] gradtmp = xtmp.clone();
                    double stepsize = 0.1;
                    double[] step1 = gradtmp.clone();
                    double[] step2 = gradtmp.clone();
                    double error1 = error0;

                    {
                        System.out.println("阻尼方法");
                        a = true;
                        int countTest = 7;
                        // Doubling search: it tries step sizes 0.2, 0.4 and so on up to 12.8, each
                        // measured from the pre-step values elementValues0, and stops at the first
                        // size that does not beat the best error so far. Candidates are not
                        // clamped while they are scored.
                        while (a == true && countTest > 0) {
                            countTest--;
                            stepsize *= 2;
                            int j1 = 0;
                            for (Map.Entry<String, Double> entry : elementValueSet.entrySet()) {
                                String ele = entry.getKey();

                                gradtmp[j1] = elementValues0[j1] - gradele[j1] * stepsize;
                                elementValueSet.put(ele, gradtmp[j1]);
                                j1++;

                            }
                            double error = 0.0;
                            for (int j = 0; j < numEquation; j++) {
                                Equation eq = equationList.get(j);
                                double error2 = eq.evaluate(elementValueSet);
                                error += error2 * error2;

                            }
                            if (error < error1) {
                                step1 = gradtmp.clone();
                                error1 = error;
                                a = true;
                            } else
                                a = false;
                        }
                        int countTest1 = 7;
                        double stepsize1 = 0.1;
                        a = true;
                        // Halving search from 0.05 down to 0.05/64, which improves on error0
                        // itself; error0 ends as the best error this search found.
                        while (a == true && countTest1 > 0) {
                            countTest1--;
                            stepsize1 /= 2;
                            int j1 = 0;
                            for (Map.Entry<String, Double> entry : elementValueSet.entrySet()) {
                                String ele = entry.getKey();

                                gradtmp[j1] = elementValues0[j1] - gradele[j1] * stepsize1;
                                elementValueSet.put(ele, gradtmp[j1]);
                                j1++;

                            }
                            double error = 0.0;
                            for (int j = 0; j < numEquation; j++) {
                                Equation eq = equationList.get(j);
                                double error2 = eq.evaluate(elementValueSet);
                                error += error2 * error2;

                            }
                            System.out.println("Small: " + stepsize1 + "," + error);
                            if (error < error0) {
                                step2 = gradtmp.clone();
                                error0 = error;
                                a = true;
                            } else
                                a = false;
                        }
                        // The candidate with the lower error wins, and a tie goes to the halving
                        // result. The winner is clamped again before it is written back.
                        if (error0 > error1) {
                            step = step1.clone();
                        } else {
                            step = step2.clone();
                        }

                        int j = 0;
                        for (Map.Entry<String, Double> entry : elementValueSet.entrySet()) {
                            String ele = entry.getKey();

                            xtmp[j] = step[j];
                            if (isSeg) {
                                if (xtmp[j] < minSeg) xtmp[j] = minSeg;
                                if (xtmp[j] > maxSeg) xtmp[j] = maxSeg;
                            }
                            if (isAngle) {

                                if (xtmp[j] < minAngle) xtmp[j] = (1.0 + 0.2 * Math.random()) * minAngle;
                                if (xtmp[j] > maxAngle) xtmp[j] = (1.0 + 0.2 * Math.random()) * maxAngle;

                            }
                            elementValueSet.put(ele, xtmp[j]);
                            j++;

                        }
                    }

                    // The error is recomputed after clamping, because clamping can move the values
                    // away from the point the search scored.
                    double middleerror0 = 0.0;
                    for (int j = 0; j < numEquation; j++) {
                        Equation eq = equationList.get(j);

                        double middleerror1 = eq.evaluate(elementValueSet);
                        middleerror0 += middleerror1 * middleerror1;
                    }
                    if (middleerror0 < maxError1) {
                        flag = true;
                    }
                    if (middleerror0 < maxError) {
                        System.out.println("error < maxError, break");
                        break;
                    }

                }

                //check conclusion
                double error0;
                // The conclusion is checked on whatever values the search ended with. A conclusion
                // without '=' is solved with an empty target, so every term moves across: AB+CD-EF
                // gives EF - AB - CD, and its size is the error.
                if (conclusion.isequalForm)
                    error0 = conclusion.evaluate(elementValueSet);
                else {
                    // An absent name makes the conclusion evaluate to 999.0, which is far above
                    // minDiff and so fails the check.
                    error0 = Math.abs(conclusion.equation.evaluate("", elementValueSet));
                }

                // A run counts only if it got near a solution of the premises at least once and
                // its final conclusion error is below 2.0.
                if (flag == true && error0 < minDiff) {// satisfied
                    numValid++;
                }

                System.out.println("endof gradient: " + t + ", " + error0 + ", " + flag);


            }
            a = false;
            if (numValid >= minnumValid) {
                a = true;
            }
            System.out.println("numValid:   " + numValid);
            System.out.println("test_formula:   " + a);

            return a;
        }

        /**
         * Prints each unknown in elementNameSet order; j only labels the output, and unknowns with
         * no value print as null.
         */
        void printElementValue(int j) {
            System.out.println("printElementValue: " + j);
            int nele = elementNameSet.size();
            for (int k = 0; k < nele; k++) {
                String ele0 = elementNameSet.get(k);
                System.out.println(ele0 + ": " + elementValueSet.get(ele0));
            }
        }

        /**
         * Tries letters-only first (symbol), then digits-only (number), and otherwise treats the
         * term as complex. An empty term throws at charAt(0).
         */
        Element parseElement(String ele, String sign) {
            System.out.println("parseEle:   " + ele + "," + sign);
            Element ele3 = new Element();

            char cstr0 = ele.charAt(0);
            int nele = ele.length();

            if (isSymbol(ele) == true) {
                ele3.type = "symbol";
                ele3.sign = sign;
                ele3.name = ele;
            } else if (isNumeric(ele) == true) {
                ele3.type = "number";
                ele3.sign = sign;
                ele3.name = ele;
                ele3.value = Double.parseDouble(ele);
            } else {
                ele3.type = "complex";
                ele3.sign = sign;


                String j1str = "";  // save first part of the string
                int k = 0;
                // Collects the leading non-digit characters and then drops the last one. "AB*2"
                // yields name "AB" and multiple 2.0, and "AB*2.5" yields 2.5. A term that starts
                // with a digit, such as "2*AB", leaves j1str empty, and substring(0, -1) then
                // throws.
                while (k < nele && !Character.isDigit(ele.charAt(k))) {// not number
                    j1str += ele.charAt(k);
                    k++;
                }

                j1str = j1str.substring(0, j1str.length() - 1);  //   delete "*"; if no '*', stop at number
                String tele2 = ele.substring(k, nele);
                ele3.name = j1str;
                // A term with no digits, such as "AB*", leaves tele2 empty, so the name becomes
                // "AB" and multiple stays 1.0.
                if (!"".equals(tele2)) {
                    ele3.multiple = Double.parseDouble(tele2);
                }

            }
            System.out.println("parseEle2:   " + ele3.name + " " + ele3.type + " " + ele3.sign + " " + ele3.multiple + " " + ele3.value);

            return ele3;
        }
    }


}
