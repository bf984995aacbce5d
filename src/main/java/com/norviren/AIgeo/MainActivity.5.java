package com.norviren.AIgeo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Built once when the class is initialised, so later changes to the parts it joins are not
     * reflected here unless this field is reassigned.
     */
    public static String historyString = historyString0 + "\n" + provedPropsStr
            + "\n\n" + provednotPropsStr + "\n\n" + inferBackListStr + "\n\n" + solvedProblemPropsStr;
    public static String proofStr = "";
    public static String description = "";
    public static boolean problemSolved=false;
    public String readStrFromAssets(String name) {
        String strurls = readStrFromAssetsCode(name);
        // An empty result also covers a failed open or read, since readStrFromAssetsCode returns
        // "" then.
        if ("".equals(strurls)) System.out.println("WARNING:    " + name + "is empty");
        return strurls;
    }
    public String readStrFromAssetsUTF(String name) {
        String strurls = readStrFromAssetsCodeUTF(name);
        if ("".equals(strurls)) System.out.println("WARNING:    " + name + "is empty");
        return strurls;
    }

    public String readStrFromAssetsRaw(String name) {
        String strurls = "";
        try {
            strurls = getString(getAssets().open(name));
            // Lines are trimmed and joined with no separator, so "a \n b" becomes "ab"; an
            // unreadable asset gives "".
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

    public String readStrFromAssetsCode(String name) {
        InputStream inputStream = null;
        String strurls = "";
        try {
            inputStream = getAssets().open(name);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
             // Assets read here are decoded as GBK; use readStrFromAssetsUTF for UTF-8 files.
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

    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8"); //UTF-8
        } catch (UnsupportedEncodingException e1) { e1.printStackTrace(); }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        // Every line, the last included, gets a trailing "\n", so original line endings become
        // plain newlines and non-empty output ends with one.
        try { while ((line = reader.readLine()) != null) { sb.append(line); sb.append("\n"); } }
        catch(IOException e) { e.printStackTrace(); } return sb.toString(); }
    public static String ReadDayDayString(Context context){ //读取point_list_str.txt中存的点集坐标列表
        String text=null;
        InputStream in = null;
        try{
            in=context.getResources().getAssets().open("point_list_str.txt");
            // Decoded with the platform default charset, not GBK or UTF-8 like the other readers,
            // and null is returned if the asset cannot be opened or read.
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



    public void startActivity2_problem(View view) {
        Intent intent = new Intent(this, MainActivity2_problem.class);
        intent.putExtra("str",description);
        startActivity(intent);
    }
    public void startActivity5_guide(View view) {
        Intent intent = new Intent(this, MainActivity5_guide.class);
        startActivity(intent);
    }


    public void startActivity3_history(View view) {
        Intent intent = new Intent(this, MainActivity3_history.class);
        String strexplain="恭喜，问题得证！\n\n我的问题证明如下：\n"+proofStr+"\n\n";
        // Only after a solved problem is the proof shown ahead of the history; both screens read
        // the text from the "str" extra.
        if (problemSolved)intent.putExtra("str",strexplain+"你的推导历史：\n"+historyString);
        else intent.putExtra("str",historyString);
        startActivity(intent);
    }//显示history
    public void startActivity4_help(View view) {
        // Help reuses the problem screen, which shows whatever arrives in the "str" extra.
        Intent intent = new Intent(this, MainActivity2_problem.class);
        intent.putExtra("str",helpStr); startActivity(intent);
    }








    private String propExplain(ArrayList<String> propList){
        String res="",propType="None";
        // Only the first entry selects the text; an empty list falls through as "None" to the
        // default.
        if (propList.size()>0)propType=propList.get(0);
        System.out.println("propType in propExplain: "+propType);
        // Matching is exact and case-sensitive, so "Eqangle" and "EqangleC" select different
        // texts.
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
}
