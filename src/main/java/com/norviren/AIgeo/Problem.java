/*
 * Holds the state of one geometry problem: its index and solved flag, text lists for points,
 * segments, props and aids, the given, found, proved and solved props with their counts, the rule,
 * prop and inference tables, the proofs and the point coordinates. It declares only fields with
 * initial values and a constructor that sets the index.
 */
package com.norviren.AIgeo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Problem {
    /**
     * Starts at 1 but is always replaced by the constructor, which is the only one declared.
     */
    public int indProblem = 1;
    boolean problemSolved = false;
    public String[] lineAidList;
    public String[] lineDict;
    public String[] pointAidList;
    public List<String> propList;
    public List<String> segs;
    public List<String> segsIsAid;
    public List<String> propTypeList;
    int sizeGivenProp = 0;
    public String questionString = "";
    public int sizeNeedFoundProp = 0;
    public int sizeNeedProveProp = 0;
    public int sizeAllSolvedProp = 0;
    public int sizeFoundSolvedProp = 0;
    public int sizeProvedSolvedProp = 0;
    public ArrayList<GeoInfer.Prop> givenProps = new ArrayList<>();
    public ArrayList<Integer> givenPropsisAid = new ArrayList<>();
    public ArrayList<GeoInfer.Prop> foundProps = new ArrayList<>();
    public ArrayList<GeoInfer.Prop> provedProps = new ArrayList<>();
    public ArrayList<GeoInfer.Prop> provednotProps = new ArrayList<>();
    public ArrayList<GeoInfer.Prop> solvedProps = new ArrayList<>();// including found but not proved props

    /**
     * Keyed the opposite way to propsDict below (String to Integer versus Integer to String), so
     * each lookup direction needs its own map.
     */
    public Map<String, Integer> propDict = new HashMap<>();
    public Map<Integer, String> rulesDict = new HashMap<>();
    public Map<Integer, String> propsDict = new HashMap<>();
    public List<List<List<Integer>>> proofs = new ArrayList<>();

    public List<List<GeoInfer.Infer>> proofs_formal = new ArrayList<>();

    public Map<String, Integer> conclusionInd = new HashMap<>();// give a prop, return index to proofs.
    public List<String> conclusionList = new ArrayList<>();// give a index to proofs, return a prop.
    public List<GeoInfer.Infer> proofInferList = new ArrayList<>();
    public String proofStr = "";
    public Map<String, Double> AngleDict = new HashMap<>();//given dict without predefined angle
    public Map<String, Double> SegDict = new HashMap<>();// given dict
    public Map<String, String> segCannonDict = new HashMap<>();//{AB:BA}

    public Map<String, Integer> pointAidDict = new HashMap<>();
    public Map<String, Integer> lineAidDict = new HashMap<>();

    /**
     * These three maps have the same types as the results of ParseStr.parseall_inference_dict,
     * expand_all_inference_dict and parseall_inference_dict_inverse.
     */
    public Map<String, List<String[]>> all_inference_dict = new HashMap<>();
    public Map<String, List<String[]>> all_inference_dict_expand = new HashMap<>();// give an inference, return all possible derived inferences
    public Map<Integer, List<ArrayList<Integer>>> all_inference_dict_inverse = new HashMap<>();// give a prop, return all inferences

    public Map<Character, Integer> pointxCoor = new HashMap<>();
    public Map<Character, Integer> pointyCoor = new HashMap<>();

    public Map<String, String> propTypeDict = new HashMap<>();

    public String description = "";
    public boolean isEmpty = true;
    public boolean aidFound = false;

    /**
     * Package-private, so problems can only be created from within com.norviren.AIgeo.
     */
    Problem(int indProblemi)
    {
        // Only the index is set. The String[] and List<String> fields without initializers start
        // null, while every initialized list and map starts empty.
        indProblem = indProblemi;
    }

}
