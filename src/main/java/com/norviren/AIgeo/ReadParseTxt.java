/*
 * Loads two text assets when constructed: point_list_str.txt into pointStr and seg_list_str.txt
 * into segStr. readTxt opens each one through readStrFromAssets, which hands the stream to
 * getString to decode it as UTF-8 text.
 */
package com.norviren.AIgeo;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ReadParseTxt {

    Context context;
    String pointStrFileName = "point_list_str.txt";
    String segStrFileName = "seg_list_str.txt";
    String pointStr = "";
    String segStr = "";

    Map pointxCoor = new HashMap();
    Map pointyCoor = new HashMap();


    ReadParseTxt(Context context) {
        this.context = context;
        // context must be assigned first, because readStrFromAssets opens the assets through it.
        readTxt();
    }

    void readTxt() {
        pointStr = readStrFromAssets(pointStrFileName);
        segStr = readStrFromAssets(segStrFileName);

    }

    public String readStrFromAssets(String fileName){
        String resultString = "";
        // Try-with-resources closes the stream. An IOException, such as one from a missing asset,
        // is printed and leaves the result as the empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            resultString =getString(in);
        }catch(IOException e){
            e.printStackTrace();
        }
        return resultString;
    }

    public static String getString(InputStream is){
        InputStreamReader ir = null;
        try{
            ir = new InputStreamReader(is,"UTF-8");
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        BufferedReader br = new BufferedReader(ir);
        String line = null;
        StringBuffer sb = new StringBuffer("");

        try {
            while((line = br.readLine())!=null){
                // Each line is followed by exactly one "\n" whatever ending it had in the file, so
                // "\r\n" becomes "\n" and non-empty text always ends with a newline.
                sb.append(line);
                sb.append("\n");
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return sb.toString();
    }

}
