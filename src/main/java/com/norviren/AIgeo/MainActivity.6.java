package com.norviren.AIgeo;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MainActivity extends AppCompatActivity {
	/**
	 * Static state shared by the whole app. chooseProb replaces it each time a problem is chosen.
	 */
	public static Map<String, List<String[]>> all_inference_dict;
	public static Map<String, List<String[]>> all_inference_dict_expand;
	public static Map<Integer, List<ArrayList<Integer>>> all_inference_dict_inverse;
	public static boolean flagStartAPP = true;
	public static String[] lineAidList;
	public static String[] lineDict;
	public static boolean mainActive = true;
	public static MyCustomSimpleView myCustomSimpleView;
	public static String[] pointAidList;
	public static Map<Character, Integer> pointxCoor;
	public static Map<Character, Integer> pointyCoor;
	public static List<String> propList;
	public static Map<String, String> propTypeDict;
	public static List<String> propTypeList;
	public static Map<String, String> segCannonDict;
	public static List<String> segs;
	public static List<String> segsIsAid;
	private static TextView textPropView;
	public static String historyString0 = "回忆一下你的推导吧!";
	public static String historyStringShort = "";
	public static String historyStringShortUnproved = "";
	private static String givenPropsStr0 = "已知";
	public static String givenPropsStr = "";
	public static int sizeNeedFoundProp = 0;
	public static int sizeNeedProveProp = 0;
	public static int sizeAllSolvedProp = 0;
	private static String provedPropsStr0 = "已证明：";
	private static String provednotPropsStr0 = "要证明：";
	private static String solvedProblemPropsStr0 = "求证：";
	private static String provedPropsStr = "已证明：";
	private static String provednotPropsStr = "要证明：";
	private static String solvedProblemPropsStr = "求证：";
	private static String inferBackListStr = "已逆向倒推出（*表示 要证明 中的序号）：";
	public static String historyString = historyString0 + "\n" + provedPropsStr + "\n\n"
			+ provednotPropsStr + "\n\n" + inferBackListStr + "\n\n"
			+ solvedProblemPropsStr;
	public static ArrayList<GeoInfer.Prop> givenProps = new ArrayList<>();
	public static ArrayList<Integer> givenPropsisAid = new ArrayList<>();
	public static ArrayList<GeoInfer.Prop> provedProps = new ArrayList<>();
	public static ArrayList<GeoInfer.Prop> provednotProps = new ArrayList<>();
	public static ArrayList<GeoInfer.Prop> solvedProps = new ArrayList<>();
	public static Map<String, Integer> propDict = new HashMap<>();
	public static Map<Integer, String> rulesDict = new HashMap<>();
	public static List<List<List<Integer>>> proofs = new ArrayList<>();
	public static List<List<GeoInfer.Infer>> proofs_formal = new ArrayList<>();
	public static Map<String, Integer> conclusionInd = new HashMap<>();
	public static List<String> conclusionList = new ArrayList<>();
	public static List<GeoInfer.Infer> proofInferList = new ArrayList<>();
	public static String proofStr = "";
	public static Map<Integer, String> propsDict = new HashMap<>();
	public static Map<String, Double> AngleDict = new HashMap<>();
	public static Map<String, Double> SegDict = new HashMap<>();
	public static Map<String, Integer> pointAidDict = new HashMap<>();
	public static Map<String, Integer> lineAidDict = new HashMap<>();
	public static int indProblem = 1;
	public static String description = "";
	public static Map<String, String> propShowNameDict = new HashMap<>();
	public static boolean problemSolved = false;
	public static boolean aidFound = false;
	public static List<GeoInfer.Infer> inferBackList = new ArrayList<>();
	private ArrayList<String> newList;
	int sizeGivenProp = 0;
	Problem[] probAll = new Problem[MainActivity.countProblem];

	private boolean chooseProb(int ind) {
		Problem tmpProb = probAll[ind - 1];
		
		// ind is 1-based. An empty problem returns false and leaves every shared field as it was.
		if (tmpProb.isEmpty) {
			System.out.println("problem is empty: "+indProblem);
			return false;
		}
		
		// These fields now refer to the problem's own objects, so later changes through them also
		// change probAll[ind - 1].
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
		// Cleared before the strings are built, so the text of aid givens (non-zero
		// givenPropsisAid entries) is hidden and only their number is shown. givenPropsisAid must
		// be at least as long as givenProps.
		aidFound = false;
		problemSolved = tmpProb.problemSolved;


		
		// Puts 0 on keys that already exist, which changes no keys while iterating and clears
		// every aid line for the new problem.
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
		// The list is reset to empty, so this loop adds nothing. Proved props are numbered after
		// the givens: with 3 givens the first is 4.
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
		// inferBackList is not cleared here, so whatever it holds goes into this section.
		for(int i = 0;i < inferBackList.size(); i++) {
			proofStr3 += "\n"+(i+1)+": "+inferBackList.get(i).inferProp.showForm;
		}
		String proofStr4 = solvedProblemPropsStr0;
		for(int i = 0;i < solvedProps.size(); i++) {
			proofStr4 += "\n"+(i+1)+": "+solvedProps.get(i).showForm;
		}

		historyStringShort = "--推导历史简要：--\n"+proofStr1+addStorePropsStr+"\n\n\n"+proofStr2+"\n"+proofStr3+"\n"+proofStr4;
		historyStringShortUnproved = proofStr2+"\n"+proofStr3+"\n"+proofStr4;
		// myCustomSimpleView must already be set; it is redrawn with the new problem's points and
		// segments.
		myCustomSimpleView.invalidate();		
		
		Intent intent = new Intent(MainActivity.this, MainActivity2_problem.class);
		System.out.println("flagStartAPP: "+flagStartAPP);
		// The problem screen opens only after the first start and only when indProblem is not 1.
		// mainActive is cleared before the launch.
		if(flagStartAPP == false && indProblem != 1) {
			mainActive = false;
			intent.putExtra("str", description);
			startActivity(intent);	
		}
		return true;
	}

	/**
	 * Fills newList with the file's lines, each ending in "\n", and returns the path it was given,
	 * not the text. If the path is a directory or cannot be opened, newList stays empty.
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

	private static String eleTyleSimpleMode = "none"; // element type of the first simple-mode input
	public static List<String> signSet = Arrays.asList("+", "-", "*", "/");
	public static List<String> numSet = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
	public static ArrayList<GeoInfer.Prop> analyzeinferElementsSimpleMode(ArrayList<String> elements) {
		ArrayList<String> propType = new ArrayList<String>();
		GeoInfer geo18 = new GeoInfer();
		ArrayList<GeoInfer.Prop> inferElements = new ArrayList<GeoInfer.Prop>();
		ArrayList<String> strList = new ArrayList<String>();
		GeoInfer.Prop prop;
		// An empty list returns at once, before textPropView is touched. Any other call needs
		// textPropView to be set.
		if(elements.size() > 0) {
			String ele0 = elements.get(0);
			// "triangle" is tested before "angle" because every triangle element also contains
			// "angle"; the same order is kept in the counting loop and in simplifyInputStr.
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
		for(int i = 0;i < elements.size(); i++) {
			String ele = elements.get(i).trim();
			strList.add(ele) ;
			textPropStr += simplifyInputStr(ele)+"  ";
			System.out.println(i+": "+ele);
		}
		// Removes the two spaces added after the last element.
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
			
			if(ele.equals("*")) {
				countInferBack = 1;
			}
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
						if(sign.equals("*") && lhs.equals("->"))
							countInfer = 1;
						
					}	
				}
			}
		}


		// choose candidate prop types from the element counts
		System.out.println("simpleMode parse: "+elements.size()+";"+countLen+";"+countAngle+";"+countTriangle+";"+countCirc+";"+countNum+";"+countSign);
		// The first matching branch wins, so the order of these tests decides the type.
		if(elements.size() == 0) {
			return inferElements;
		}else if(elements.size() == 2 && countLen == 2){ // segment relation
			propType.add("Eqline");
			propType.add("//");
			propType.add("垂直");
		}else if(elements.size() == 4 && countLen == 4){ // segment ratio
			propType.add("Eqratio");
		}else if( countLen+countSign+countNum == elements.size() && countSign > 0 && countLen > 0) { // segment numeric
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
		if(outStr.length() < 1)
			return inferElements;
		
		//add props based on propType
		for(int k = 0; k < propType.size(); k++) {
			String str = propType.get(k);
			
			strList = new ArrayList<String>();
			for(int i = 0 ;i<elements.size(); i++) {
				strList.add(elements.get(i).trim());
			}
			strList.add(0, str);
			strList.add("OK");
			prop = geo18.new Prop(strList);
			System.out.println("inferElements1:");
			System.out.println(""+prop.propStrStr+prop.isRightForm+";"+prop.isValid+"; "+prop.isInfer+";"+prop.isInferBack+"; "+prop.isValidInfer);
			if(prop.isRightForm == true) {
				inferElements.add(prop);	
			}
		}
		return inferElements;
	}

	public static String simplifyInputStr(String ele){



		// A display name in propShowNameDict takes precedence over stripping the prefix.
		if(propShowNameDict.containsKey(ele)) {
			return propShowNameDict.get(ele);
		}else {
			// strip the element type prefix
			if(ele.contains("segment")) {
				// Drops "segment" (7 characters) plus one more character; likewise 9 for
				// "triangle", 6 for "angle" and 5 for "quad". This assumes the type word starts
				// the string.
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

}
