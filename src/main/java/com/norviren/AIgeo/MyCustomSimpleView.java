/*
 * Draws a geometry figure held in static fields of MainActivity and lets the user pick parts of it
 * by touch. Point coordinates are copied, scaled into a bordered area with y pointing up, and used
 * to draw segments, dashed auxiliary lines, point labels and circles. onTouchEvent records each
 * gesture as a list of points and requests a redraw. onDraw passes that path and the segment line
 * equations to AnalyzeTouch.analyze, highlights the recognised element and reports it to the
 * listener once per gesture. Flags in MainActivity add overlays for a property, an inference, a
 * proof step or the whole problem, and each flag's block ends by setting that flag false.
 */
package com.norviren.AIgeo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyCustomSimpleView extends View {

    /**
     * Default caption; init measures it into rect, and onMeasure derives the view's fallback size
     * from rect.
     */
    String title;
    int wordSize;
    int wordCorlor;
    int bgCorlor;

    /**
     * Sized in scaled pixels through sp2px and used to measure title's bounds into rect.
     */
    Paint worldPaint;
    Paint bgPaint;
    /**
     * Tight bounds of title at worldPaint's text size; its width and height feed onMeasure.
     */
    Rect rect;
    /**
     * Both are computed in onMeasure from the measure specs, padding and the text bounds in rect.
     */
    int searchLength;
    int searchHight;

    /**
     * Opaque segments use linePaint and auxiliary segments use lineInvPaint. Dashed auxiliary
     * lines use lineDashPaint, and all three are 5 px wide.
     */
    Paint linePaint;
    Paint lineInvPaint;
    Paint lineDashPaint;

    /**
     * pointPaint fills the dot at each point, and pointPaint1 strokes the ring around a touched
     * point.
     */
    Paint pointPaint;
    Paint pointPaint1;

    Paint circlePaint;

    Paint textPaint;
    /**
     * Passed to setTextSize, which takes pixels, so point labels do not follow the font scale the
     * way worldPaint does.
     */
    int sizeChar=60;
    /**
     * Label offset from its point; drawText treats y as the baseline, so with yshift 0 the label's
     * baseline sits level with the point.
     */
    int xshift = 20;
    int yshift = 0;

    public MyCustomSimpleView(Context context) {
        this(context, null);
    }

    public MyCustomSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCustomSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    /**
     * Multiplies by the font scale density and rounds by adding 0.5 before the int cast truncates.
     * With 16 sp and a density of 1.3, 20.8 + 0.5 = 21.3 gives 21 px.
     */
    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    /**
     * Sets the caption, its size and colours, then builds every Paint the drawing code uses. It
     * runs once, from the three-argument constructor, which both shorter constructors reach.
     */
    private void init(Context context) {

        wordSize = 16;
         title = "搜索更多内容";
        wordCorlor = 0xff6a6aff;
        bgCorlor = 0xffbebebe;

        worldPaint = new Paint();
        worldPaint.setTextSize(sp2px(context, wordSize));
        worldPaint.setColor(wordCorlor);

        bgPaint = new Paint();
        bgPaint.setColor(bgCorlor);

        rect = new Rect();
        // Must follow setTextSize so the bounds reflect the scaled text size that onMeasure relies
        // on.
        worldPaint.getTextBounds(title, 0, title.length(), rect);



        linePaint = new Paint();
        linePaint.setColor(bgCorlor);
        linePaint.setStrokeWidth(5);

        lineInvPaint = new Paint();
        // Segments drawn with this paint leave no mark.
        lineInvPaint.setColor(Color.TRANSPARENT);
        lineInvPaint.setStrokeWidth(5);

        lineDashPaint=new Paint();
        lineDashPaint.setColor(bgCorlor);
        // Intervals of 15 on and 15 off repeat along the line, and phase 1 starts the pattern one
        // pixel in.
        PathEffect effect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        lineDashPaint.setPathEffect(effect);
        lineDashPaint.setStrokeWidth(5);

        pointPaint = new Paint();
        pointPaint.setColor(Color.MAGENTA);
        // drawPoint uses the stroke width as the dot size, so points appear 10 px across.
        pointPaint.setStrokeWidth(10);
        pointPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setColor(Color.LTGRAY);
        circlePaint.setStrokeWidth(5);
        circlePaint.setStyle(Paint.Style.STROKE);

        pointPaint1 = new Paint();
        pointPaint1.setColor(Color.BLUE);
        pointPaint1.setStrokeWidth(10);
        // STROKE style makes drawCircle draw only a ring, so the touched point stays visible
        // inside it.
        pointPaint1.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setColor(Color.MAGENTA);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(sizeChar);



    }

    // 测量view，进行相关设置，可以更好的在父布局中进行布局
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement is replaced by setMeasuredDimension at the end, and the branches
        // below cover all three measure modes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //记住widthSize 是父布局分配给控件的大小
        int width = widthSize;
        // Height is settled first because the width formulas below use searchHight.
        int height = heightSize;

        // 至多或者未指定（高度自己规定，即为字体高度+各边边距getPaddingTop()）
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // In this branch the parent's size is ignored and the height is the text height plus
            // vertical padding. A 40 px tall caption with 10 px top and bottom padding gives
            // height 60 and searchHight 40.
            height = rect.height() + getPaddingTop() + getPaddingBottom();
            searchHight = rect.height();
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // 按照父布局给的高度
            searchHight = heightSize - getPaddingTop() - getPaddingBottom();
        }

        // 至多或者未指定（宽度自己规定，即为字体宽度+各边边距）
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // Each horizontal padding is counted twice, and half of searchHight is added twice. A
            // 200 px caption, 10 px paddings and searchHight 40 give 200 + 10 + 10 + 20 + 10 + 20
            // + 10 = 280. Integer division means an odd searchHight of 41 adds 40, not 41.
            width = rect.width() + getPaddingLeft() + getPaddingRight() + searchHight / 2 + getPaddingRight() + searchHight / 2 + getPaddingLeft();
            searchLength = rect.width();
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // 按照父布局给的宽度
            width = widthSize;
            // Subtracts the same extras as the branch above from the given width. For a width of
            // 500, searchHight 40 and 10 px paddings, this gives 500 - 60 - 20 = 420.
            searchLength = width - (searchHight / 2 + getPaddingRight()
                    + searchHight / 2 + getPaddingLeft()) - getPaddingLeft() - getPaddingRight();
        }

        setMeasuredDimension(width, height);
    }

    float startX=0,startY=0;
    float endX =0,endY=0;
    /**
     * listTouch is the gesture being recorded, or the last finished one until the next
     * ACTION_DOWN. allListTouch keeps every finished gesture list in order.
     */
    ArrayList<float[]> listTouch=new ArrayList<float[]>();
    ArrayList<float[]> listTouch1;
    ArrayList<ArrayList> allListTouch=new ArrayList<ArrayList>();
    /**
     * onDraw calls this with pos 0 and a value such as "segment_AB", made from the analysed touch
     * type and element.
     */
    public interface OnItemSelectListener {
        void onItemSelect(int pos, String value);
    }
    /**
     * indTouch counts finished gestures from -1, so the first ACTION_UP makes it 0. indTouch0
     * copies it when onDraw reports a selection.
     */
    int indTouch=-1;
    int indTouch0=-1;

    /**
     * Both true means a full down-up gesture ended and has not been reported yet. onDraw clears
     * both after it reports a result other than "None".
     */
    boolean actionDowned = false;
    boolean actionUped = false;
    private OnItemSelectListener listener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Last reported selection text, built in onDraw as touchType + "_" + touchEle.
     */
    String elementText = "";
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action, ACTION_DOWN included, keeps the view receiving the MOVE
        // and UP events of the same gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                float[] pointCoorClick = {startX,startY};
                // A new list per gesture means the list already added to allListTouch by the last
                // ACTION_UP is not appended to again.
                listTouch=new ArrayList<float[]>();

                listTouch.add(pointCoorClick);
                actionDowned = true;
                // Clearing actionUped marks a gesture as in progress, so onDraw does not report
                // anything until this gesture's ACTION_UP.
                if(actionUped) {
                    actionUped = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                float[] pointCoorPointer = {endX,endY};
                // Each move point is appended and a redraw requested, so onDraw re-analyses the
                // growing path while the finger drags.
                listTouch.add(pointCoorPointer);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                endY = event.getY();
                float[] pointCoorUp = {endX,endY};
                listTouch.add(pointCoorUp);
                // The list stays in listTouch as well, so later redraws keep analysing this
                // finished gesture and its highlight persists until the next ACTION_DOWN.
                allListTouch.add(listTouch);
                actionUped = true;
                indTouch++;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.out.println("currentProp: " +MainActivity.currentProp);
        System.out.println("drawFlags: " +MainActivity.flagDrawProp+"; "
                +MainActivity.flagDrawInfer+ ";"+MainActivity.flagDrawProb);
        if(MainActivity.currentProp==null) System.out.println("draw prop in View:"+MainActivity.currentProp);
        else System.out.println("draw prop in View:"+MainActivity.currentProp.showForm);

        // Read from MainActivity here only for the log line below.
        String strFromActivity = (MainActivity.strPass2View);
        System.out.println("strFromActivity:    "+strFromActivity);

        // Uses the measured size, so the figure is fitted to what onMeasure set.
        int widSize=getMeasuredWidth();
        int heiSize=getMeasuredHeight();
        Map<Character,Integer> pointxDraw=new HashMap<Character,Integer>();
        Map<Character,Integer> pointyDraw=new HashMap<Character,Integer>();
        // Copying keeps the scaling below from overwriting MainActivity's maps. When a source map
        // is null, its local map stays empty.
        if(MainActivity.pointxCoor!=null) pointxDraw=new HashMap<Character,Integer>(MainActivity.pointxCoor);
        if(MainActivity.pointyCoor!=null) pointyDraw=new HashMap<Character,Integer>(MainActivity.pointyCoor);
        // Borders are 5% of each side. For a 1000x800 view, widBorder is 50, left 100 and right
        // 850; heiBorder is 40, top 40 and bottom 720.
        int widBorder=(int)(widSize*0.05f);
        int heiBorder=(int)(heiSize*0.05f);
        int left = widBorder*2, right = widSize - widBorder*3;
        int bottom = heiSize - heiBorder*2, top = heiBorder;

        int minX=9999,minY=9999,maxX=-9999,maxY=-9999;
        // Each x key is also looked up in the y map, so every point must have both coordinates, or
        // unboxing the null y value throws.
        for(char c:pointxDraw.keySet()) {
            int xcoor = pointxDraw.get(c);
            int ycoor = pointyDraw.get(c);
            if(xcoor<minX) minX = xcoor;
            if(ycoor<minY) minY = ycoor;
            if(xcoor>maxX) maxX = xcoor;
            if(ycoor>maxY) maxY = ycoor;
        }

        System.out.println("widheight "+widSize+" "+heiSize);
        // Taking the smaller factor keeps the aspect ratio and fits both axes. For a 750x680 area
        // and a 300x200 data range, factorx is 2.5 and factory 3.4, so factor is 2.5. A zero range
        // makes float division yield Infinity, which the loop below guards against.
        float factorx = (float) (right-left)/(float)(maxX-minX);
        float factory = (float) (bottom-top)/(float)(maxY-minY);
        float factor;
        if(factory<factorx) factor = factory; else factor = factorx;

        System.out.println("factor: "+factorx+";"+factory+";"+factor);
        // 将坐标缩放到绘图区域内，y轴向上为正
        for(char c:pointyDraw.keySet()) {
            int xcoor = pointxDraw.get(c);
            int ycoor = pointyDraw.get(c);
            int xcoorNew, ycoorNew;
            ycoorNew = heiSize - top - heiBorder;
            // minY lands on the bottom edge and larger y moves up. With heiSize 800, top and
            // heiBorder 40, factor 2.5 and y - minY = 100, the result is 800 - 40 - (250 + 40) =
            // 470. If all points share one y, each one goes to 720.
            if(maxY-minY>0) ycoorNew = heiSize - top - (((int)((ycoor-minY)*factor))+heiBorder);
            xcoorNew = left;
            // minX maps to left. With factor 2.5, an x that is 300 above minX lands at 750 + 100 =
            // 850, which is right. If all points share one x, each one is placed at left.
            if(maxX-minX>0) xcoorNew = ((int)((xcoor-minX)*factor))+left;
            pointxDraw.put(c, xcoorNew);
            pointyDraw.put(c, ycoorNew);
        }

        System.out.println("MinMax  : "+minX+" "+minY+" "+maxX+" "+maxY);

        // Each entry's first two characters name the segment's endpoints. A null list ends onDraw
        // before any figure is drawn.
        List<String> segs = MainActivity.segs;
        List<String> segsIsAid = MainActivity.segsIsAid;
        if(segs==null) return;
        int xst,yst,xend,yend, isAid;
        // One line equation per segment, added in the same order as segs, for
        // AnalyzeTouch.analyze.
        ArrayList<double[]> pair2gFunc=new ArrayList<double[]>();
        for(int i = 0; i<segs.size(); i++) {
            char cs = segs.get(i).charAt(0);
            char ce = segs.get(i).charAt(1);
            xst = pointxDraw.get(cs);
            yst = pointyDraw.get(cs);
            xend = pointxDraw.get(ce);
            yend = pointyDraw.get(ce);
            
            // A segment is auxiliary if either endpoint appears in pointAidList or its name is a
            // key in lineAidDict.
            isAid = 0;
            for(int k=0;k<MainActivity.pointAidList.length;k++) {
                if(MainActivity.pointAidList[k].equals(""+cs)) {
                    isAid = 1;
                }
                if(MainActivity.pointAidList[k].equals(""+ce)) {
                    isAid = 1;
                }
            }
            String sSegRev = segs.get(i);
            if(MainActivity.lineAidDict.containsKey(sSegRev))
                isAid = 1;

            // Auxiliary segments get the transparent paint, but their equation is still recorded
            // below, so pair2gFunc stays index-aligned with segs.
            if(isAid==0) canvas.drawLine(xst, yst, xend, yend, linePaint);
            else canvas.drawLine(xst, yst, xend, yend, lineInvPaint);

            double[] lineinfo = new double[4];
            // Line through both ends as A*x + B*y + C = 0; Mod is the norm of (A, B), so |A*x +
            // B*y + C| / Mod is a point's distance to the line. For (0,0)-(10,0), A = 0, B = -10,
            // C = 0 and Mod = 10. The point (5,3) gives |-30| / 10 = 3.
            double A = yend - yst, B = -(xend - xst),
                    C = xend*yst - xst*yend, Mod = Math.sqrt(A*A+B*B);
            lineinfo[0] = A; lineinfo[1] = B;
            lineinfo[2] = C; lineinfo[3] = Mod;
            pair2gFunc.add( lineinfo );
        }

        // Every name in lineAidList needs a lineAidDict entry, since unboxing a missing value
        // throws. Non-zero entries are drawn dashed, and this is the visible form of auxiliary
        // segments drawn transparent above.
        for (int i = 0; i < MainActivity.lineAidList.length; i++) {
            String segM = MainActivity.lineAidList[i];
            char cs = segM.charAt(0);
            char ce = segM.charAt(1);
            xst = pointxDraw.get(cs);
            yst = pointyDraw.get(cs);
            xend = pointxDraw.get(ce);
            yend = pointyDraw.get(ce);
            int isCon=0;
            isCon = MainActivity.lineAidDict.get( segM );
            if(isCon!=0) {
                canvas.drawLine(xst, yst, xend, yend, lineDashPaint);
            }
        }

        // Auxiliary points and their labels appear only after aidFound is set.
        for(Character c:pointyDraw.keySet()) {
            isAid = 0;
            for(int k=0;k<MainActivity.pointAidList.length;k++) {
                if( MainActivity.pointAidList[k].equals( c.toString() ) ) {
                    isAid = 1;
                }
            }
            if(isAid==0 || MainActivity.aidFound) {
                canvas.drawPoint(pointxDraw.get(c), pointyDraw.get(c), pointPaint);
                canvas.drawText(c.toString(), pointxDraw.get(c)+xshift, pointyDraw.get(c)+yshift, textPaint);
            }
        }
        // Each given property named pointsoncircle has element 0 as the centre and element 1 as a
        // point on the circle. The radius is their distance, so a centre at (100,100) and a point
        // at (130,140) give a radius of 50.
        if(MainActivity.propTypeDict.containsKey("pointsoncircle") &&
                !MainActivity.propTypeDict.get("pointsoncircle").equals("")) {
            int indProp = -1;
            for(int i = 0; i < MainActivity.givenProps.size(); i++) {
                if(MainActivity.givenProps.get(i).propName.equals("pointsoncircle")) {
                    indProp = i;
                    char centerCir = MainActivity.givenProps.get(indProp).elements.get(0).name.charAt(0);
                    char pointCir = MainActivity.givenProps.get(indProp).elements.get(1).name.charAt(0);
                    float x1 = pointxDraw.get(centerCir), y1 = pointyDraw.get(centerCir);
                    float x2 = pointxDraw.get(pointCir), y2 = pointyDraw.get(pointCir);
                    float radius = (float) Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
                    canvas.drawCircle(x1, y1, radius, circlePaint);
                }
            }
        }

        Paint redPaint=new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStrokeWidth(30);

        // listTouch is the latest gesture, finished or in progress, so every redraw re-analyses it
        // against the scaled points and the segment equations.
        AnalyzeTouch.Result result = AnalyzeTouch.analyze(this.listTouch, canvas, pointxDraw,pointyDraw, segs, pair2gFunc);
        System.out.println("analyzetouch result: "+result.touchType +"; "+result.touchEle + ";" + this.listTouch.size());

        // A pending update replaces the analysis with a newly built Result for this draw and
        // consumes the flag.
        if (MainActivity.updateView==true) {
            result = new AnalyzeTouch.Result();
            MainActivity.updateView=false;
        }

        String closeType = result.closeType;
        String touchType = result.touchType;
        String touchEle = result.touchEle;
        double touchConfidence = result.confidence;

        Paint propPaint=new Paint();
        propPaint.setColor(Color.BLUE);
        propPaint.setStrokeWidth(15);
        propPaint.setStyle(Paint.Style.FILL);
        // setAlpha must follow setColor, since setColor also sets alpha from the opaque colour.
        propPaint.setAlpha(64);

        // While any overlay flag is set, the touch highlight is skipped, but the selection report
        // below still runs.
        if(MainActivity.flagDrawProp || MainActivity.flagDrawInfer || MainActivity.flagDrawProb || MainActivity.flagdrawProof) {

        } else {
            if(touchType.equals("point")) {
                char c1 = touchEle.charAt(0);
                canvas.drawCircle(pointxDraw.get(c1), pointyDraw.get(c1), 5, pointPaint1);
                // Returning here ends onDraw, so a touched point is never reported and no overlay
                // is drawn. actionDowned and actionUped remain set.
                return;
            }
            if (touchType.equals("segment")) {
                char c1 = touchEle.charAt(0);
                char c2 = touchEle.charAt(1);
                canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                        pointxDraw.get(c2), pointyDraw.get(c2), propPaint);
            }
            // touchEle names three points with the vertex in the middle, and both arms are drawn
            // at full length.
            if (touchType.equals("angle")) {
                char c1 = touchEle.charAt(0);
                char c2 = touchEle.charAt(1);
                char c3 = touchEle.charAt(2);
                int xc =  pointxDraw.get(c2);
                int yc =  pointyDraw.get(c2);
                canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1), xc, yc, propPaint);
                canvas.drawLine(xc, yc, pointxDraw.get(c3), pointyDraw.get(c3), propPaint);
            }
            // The path visits every named point in order and closes back to the first, and FILL
            // style shades the whole polygon.
            if (touchType.equals("triangle") || touchType.equals("quad")) {
                Path myPath=new Path();
                char c1 = touchEle.charAt(0);
                myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
                for(int i=1;i<touchEle.length();i++) {
                    char c2 = touchEle.charAt(i);
                    myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
                }
                myPath.close();
                canvas.drawPath(myPath, propPaint);
            }
        }
        if (listener != null) {
            // Requiring both flags and then clearing them makes one gesture report once, even
            // though onDraw runs again for every invalidate.
            if (actionDowned && actionUped) {
                if (!touchType.equals("None")) {
                    indTouch0 = indTouch;
                    actionDowned = false;
                    actionUped = false;
                    elementText = touchType + "_" + touchEle;
                    if(!touchType.equals("point")) listener.onItemSelect(0, elementText);
                }
            }
        }

        System.out.println("start draw props");
        Paint PropGivenPaint = new Paint();
        PropGivenPaint.setColor(Color.YELLOW);
        PropGivenPaint.setStrokeWidth(15);
        PropGivenPaint.setStyle(Paint.Style.FILL);
        PropGivenPaint.setAlpha(128);
        // SRC_OVER is the usual blending, and the yellow with alpha 64 set next is used for the
        // single-triangle fills below.
        propPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        propPaint.setColor(Color.YELLOW);
        propPaint.setStrokeWidth(15);
        propPaint.setStyle(Paint.Style.FILL);
        propPaint.setAlpha(64);

        System.out.println("MainActivity.flagDrawProp: "+MainActivity.flagDrawProp);
        // currentProp must be non-null here. Each property's nameCannon strings are point letters
        // looked up in the scaled maps.
        if (MainActivity.flagDrawProp) {
            // draw currentProp
            GeoInfer.Prop prop = MainActivity.currentProp;
            if(prop.propName=="eqangle") {
                String string1 = prop.elements.get(0).nameCannon;
                String string2 = prop.elements.get(1).nameCannon;
                System.out.println("draw prop eqangle xxx: " + string1 + " " + string2);
                char c1 = string1.charAt(0);
                char c2 = string1.charAt(1);
                char c3 = string1.charAt(2);
                int xc =  pointxDraw.get(c2);
                int yc =  pointyDraw.get(c2);
                // Each arm is cut to the 20% nearest the vertex. A vertex at (100,100) and an arm
                // point at (200,150) give an arm end at (120,110).
                float weight = 0.2f;
                xst = (int)((pointxDraw.get(c1)-xc)*weight+xc);
                yst = (int)((pointyDraw.get(c1)-yc)*weight+yc);
                canvas.drawLine(xst, yst, xc, yc, PropGivenPaint);
                xst = (int)((pointxDraw.get(c3)-xc)*weight+xc);
                yst = (int)((pointyDraw.get(c3)-yc)*weight+yc);
                canvas.drawLine(xc, yc, xst, yst, PropGivenPaint);

                char c4 = string2.charAt(0);
                char c5 = string2.charAt(1);
                char c6 = string2.charAt(2);
                int xst2,yst2;
                int xc0 =  pointxDraw.get(c5);
                int yc0 =  pointyDraw.get(c5);
                xst2 = (int)((pointxDraw.get(c4)-xc0)*weight+xc0);
                yst2 = (int)((pointyDraw.get(c4)-yc0)*weight+yc0);
                canvas.drawLine(xst2, yst2, xc0, yc0, PropGivenPaint);
                xst2 = (int)((pointxDraw.get(c6)-xc0)*weight+xc0);
                yst2 = (int)((pointyDraw.get(c6)-yc0)*weight+yc0);
                canvas.drawLine(xc0, yc0, xst2, yst2, PropGivenPaint);
            } else if(prop.propName=="eqline" || prop.propName=="para" || prop.propName=="perp") {
                String string1 = prop.elements.get(0).nameCannon;
                String string2 = prop.elements.get(1).nameCannon;
                char c1 = string1.charAt(0);
                char c2 = string1.charAt(1);
                int xst1,yst1,xend1,yend1;
                xst1 = pointxDraw.get(c1);
                yst1 = pointyDraw.get(c1);
                xend1 = pointxDraw.get(c2);
                yend1 = pointyDraw.get(c2);
                canvas.drawLine(xst1, yst1, xend1, yend1, PropGivenPaint);

                char c3 = string2.charAt(0);
                char c4 = string2.charAt(1);
                xst1 = pointxDraw.get(c3);
                yst1 = pointyDraw.get(c3);
                xend1 = pointxDraw.get(c4);
                yend1 = pointyDraw.get(c4);
                canvas.drawLine(xst1, yst1, xend1, yend1, PropGivenPaint);
            } else if(prop.propName=="eqratio") {
                String string1 = prop.elements.get(0).nameCannon;
                String string2 = prop.elements.get(1).nameCannon;
                String string3 = prop.elements.get(2).nameCannon;
                String string4 = prop.elements.get(3).nameCannon;
                char c1 = string1.charAt(0);
                char c2 = string1.charAt(1);
                canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                        pointxDraw.get(c2), pointyDraw.get(c2), PropGivenPaint);
                c1 = string2.charAt(0);
                c2 = string2.charAt(1);
                canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                        pointxDraw.get(c2), pointyDraw.get(c2), PropGivenPaint);
                // Changing PropGivenPaint's colour here affects only the last two segments, since
                // the paint is created anew on each onDraw.
                PropGivenPaint.setColor(Color.BLUE);
                c1 = string3.charAt(0);
                c2 = string3.charAt(1);
                canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                        pointxDraw.get(c2), pointyDraw.get(c2), PropGivenPaint);
                c1 = string4.charAt(0);
                c2 = string4.charAt(1);
                canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                        pointxDraw.get(c2), pointyDraw.get(c2), PropGivenPaint);
            }

            // A separate if chain, so it is checked even after one of the names above matched.
            if (prop.propName == "angledegree") {
                String string1 = prop.elements.get(0).nameCannon;
                char c1 = string1.charAt(0);
                char c2 = string1.charAt(1);
                char c3 = string1.charAt(2);
                int xc =  pointxDraw.get(c2);
                int yc =  pointyDraw.get(c2);
                float weight = 0.2f;
                xst = (int)((pointxDraw.get(c1)-xc)*weight+xc);
                yst = (int)((pointyDraw.get(c1)-yc)*weight+yc);
                canvas.drawLine(xst, yst, xc, yc, PropGivenPaint);
                xst = (int)((pointxDraw.get(c3)-xc)*weight+xc);
                yst = (int)((pointyDraw.get(c3)-yc)*weight+yc);
                canvas.drawLine(xc, yc, xst, yst, PropGivenPaint);
            } else if (prop.propName =="square" || prop.propName =="diamond" || prop.propName =="rect" || prop.propName =="parallelogram") {
                String string1 = prop.elements.get(0).nameCannon;
                char c1 = string1.charAt(0);
                char c2 = string1.charAt(1);
                char c3 = string1.charAt(2);
                char c4 = string1.charAt(3);
                Path myPath=new Path();
                myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
                myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
                myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
                myPath.lineTo( pointxDraw.get(c4), pointyDraw.get(c4));
                myPath.close();
                // Quadrilaterals take the yellow paint with alpha 128, while the triangle branches
                // below use propPaint with alpha 64.
                canvas.drawPath(myPath, PropGivenPaint);
            } else if(prop.propName=="isorecttriangle" || prop.propName=="eq3triangle" || prop.propName == "rect30triangle") {
                String string1 = prop.elements.get(0).nameCannon;
                char c1 = string1.charAt(0);
                char c2 = string1.charAt(1);
                char c3 = string1.charAt(2);
                Path myPath=new Path();
                myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
                myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
                myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
                myPath.close();
                canvas.drawPath(myPath, propPaint);
            } else if(prop.propName=="eqtriangle" || prop.propName=="simtriangle") {
                String string1 = prop.elements.get(0).nameCannon;
                char c1 = string1.charAt(0);
                char c2 = string1.charAt(1);
                char c3 = string1.charAt(2);
                Path myPath=new Path();
                myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
                myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
                myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
                myPath.close();
                // The first triangle uses alpha 64 and the second alpha 128, so the two can be
                // told apart where they overlap.
                canvas.drawPath(myPath, propPaint);

                string1 = prop.elements.get(1).nameCannon;
                c1 = string1.charAt(0);
                c2 = string1.charAt(1);
                c3 = string1.charAt(2);
                myPath=new Path();
                myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
                myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
                myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
                myPath.close();
                canvas.drawPath(myPath, PropGivenPaint);
            }
            MainActivity.flagDrawProp = false;
        }

        propPaint.setColor(Color.BLUE);
        propPaint.setStrokeWidth(15);
        propPaint.setStyle(Paint.Style.FILL);
        propPaint.setAlpha(64);
        // Palette for the first four premises, in order; the colour is reset to yellow right
        // after.
        ArrayList<Integer> colorAIDraw = new ArrayList<>();
        colorAIDraw.add(Color.YELLOW); colorAIDraw.add(Color.GREEN);
        colorAIDraw.add(Color.BLUE); colorAIDraw.add(Color.MAGENTA);
        propPaint.setColor(Color.YELLOW);
        propPaint.setStrokeWidth(15);
        propPaint.setStyle(Paint.Style.FILL);
        propPaint.setAlpha(64);
        // Needs currentProp, and MainActivity.currentInferBack is dereferenced below. Every
        // element but the last is a premise index, and the last is the conclusion index.
        if (MainActivity.flagDrawInfer) {
            GeoInfer.Prop prop = MainActivity.currentProp;

            String propList="";
            for(int k = 0; k< prop.elements.size(); k++) {
                propList += prop.elements.get(k).nameCannon+",";
            }
            // Strips the trailing comma, so prop.elements must not be empty, or substring gets an
            // end index of -1 and throws.
            propList = propList.substring(0, propList.length()-1);
            System.out.println("need to draw infer: "+propList+" "+prop.isInferBack);

            GeoInfer.Prop prop1, prop2;
            System.out.println("MainActivity.currentInferBack.premiseList: "+
                    MainActivity.currentInferBack.premiseList.size());
            ArrayList<GeoInfer.Prop> premiseList=new ArrayList<>();
            GeoInfer geoInfer1 = new GeoInfer();

            prop2 = geoInfer1.new Prop();
            System.out.println("premiseList");
            // For a backward inference, the first pass takes currentInferBack's premise list
            // itself, not a copy, and leaves the loop. With a single element the loop body never
            // runs and premiseList stays empty.
            for (int i = 0; i < prop.elements.size()-1; i++) {
                prop1 = geoInfer1.new Prop();
                if(prop.isInferBack) {
                    premiseList = MainActivity.currentInferBack.premiseList;
                    break;
                }
                // Premise elements hold 1-based indices into givenProps followed by provedProps.
                // With 3 given props, index 2 is givenProps.get(1) and index 5 is
                // provedProps.get(1). An index outside both lists leaves the empty Prop created
                // above.
                int propInd = Integer.parseInt(prop.elements.get(i).nameCannon.trim());
                if(propInd<=MainActivity.givenProps.size()&&propInd>0)
                    prop1 = MainActivity.givenProps.get(propInd - 1);
                else if(MainActivity.provedProps.size()>=propInd-MainActivity.givenProps.size()&&propInd>0)
                    prop1 = MainActivity.provedProps.get(propInd - MainActivity.givenProps.size()-1);
                premiseList.add(prop1);
                System.out.println(prop1.showForm);
            }

            int propInd1 = MainActivity.provedProps.size();
            System.out.println("prop.isInferBack prop.isValidInfer: "+prop.isInferBack+";"+prop.isValidInfer);
            System.out.println("conclusion propInd1: "+(propInd1)+";"+MainActivity.provedProps.size());
            // The conclusion comes from one of three places. A backward inference uses its own
            // conclusion, and a valid one uses the newest proved prop. Otherwise the last element
            // is a 1-based index into provednotProps. If it is empty or out of range, prop2 stays
            // the empty Prop.
            if(prop.isInferBack) prop2 = MainActivity.currentInferBack.conclusion;
            else if(prop.isValidInfer) prop2 = MainActivity.provedProps.get(propInd1 - 1);
            else if(!prop.elements.get(prop.elements.size()-1).nameCannon.trim().isEmpty()) {
                // The last element must also be numeric text when it is not blank.
                propInd1 = Integer.parseInt(prop.elements.get(prop.elements.size()-1).nameCannon.trim());
                System.out.println("conclusion propInd2: "+propInd1+";"+MainActivity.provednotProps.size());
                if(MainActivity.provednotProps.size()>=propInd1&&propInd1>0) {
                    prop2 = MainActivity.provednotProps.get(propInd1 - 1);
                    System.out.println("conclusion in draw infer");
                    System.out.println(prop2.showForm);
                }
            }

            for (int i = 0; i < premiseList.size(); i++) {
                prop1 = premiseList.get(i);
                // From the fifth premise on, the colour is computed from the index, and setAlpha
                // below then replaces its alpha byte.
                if(i<4) propPaint.setColor( colorAIDraw.get(i) );
                else {
                    propPaint.setColor((i+1)*100000 + Color.BLUE);
                }
                propPaint.setStrokeWidth(20);
                // Alpha is set on each pass because drawProp lowers it to 32 for filled shapes.
                propPaint.setAlpha(128);
                drawProp(canvas, propPaint, prop1, pointxDraw, pointyDraw);
            }
            // For names that drawProp fills as shapes, drawProp lowers this alpha of 128 to 32.
            // Other conclusions are drawn as opaque red lines.
            if (prop2.propName.contains("triangle") || prop2.propName.contains("square") ||
                    prop2.propName.contains("rect") || prop2.propName.contains("diamond") || prop2.propName.contains("parallelogram")) {
                propPaint.setColor(Color.RED);
                propPaint.setAlpha(128);
                propPaint.setStrokeWidth(10);
            } else {
                propPaint.setColor(Color.RED);
                propPaint.setAlpha(255);
                propPaint.setStrokeWidth(10);
            }
            drawProp(canvas, propPaint, prop2, pointxDraw, pointyDraw);
            MainActivity.flagDrawInfer = false;
        }

        // Each redraw with this flag shows the next entry across four lists in turn: given props
        // in blue, proved in green, provednot in yellow and solved in red. With 2, 1, 0 and 1
        // entries, counts 1–2 show given props, 3 the proved one and 4 the solved one, and 5 wraps
        // back to 1.
        if (MainActivity.flagdrawProof) {
            MainActivity.countDrawProof++;
            int num1=MainActivity.givenProps.size();
            int num2=MainActivity.provedProps.size();
            int num3=MainActivity.provednotProps.size();
            int num4=MainActivity.solvedProps.size();
            // With all four lists empty, onDraw returns before reaching the line that clears
            // flagdrawProof, so the flag stays set.
            if (num1+num2+num3+num4==0) return;
            if(MainActivity.countDrawProof==num1+num2+num3+num4+1)
                MainActivity.countDrawProof=1;
            System.out.println("countDrawProof: "+MainActivity.countDrawProof+";"+(num1+num2+num3+num4));
            GeoInfer.Prop prop1;
            if (MainActivity.countDrawProof<=num1) {
                if(MainActivity.countDrawProof>0 && MainActivity.countDrawProof<=MainActivity.givenProps.size()) {
                    prop1 = MainActivity.givenProps.get(MainActivity.countDrawProof-1 );

                    propPaint.setColor(Color.BLUE);
                    propPaint.setStrokeWidth(20);
                    propPaint.setAlpha(255);
                    // givenPropsisAid runs parallel to givenProps, and auxiliary given props are
                    // shown only after aidFound is set.
                    if(MainActivity.givenPropsisAid.get(MainActivity.countDrawProof-1 )==0 || MainActivity.aidFound) {
                        drawProp(canvas, propPaint, prop1, pointxDraw, pointyDraw);
                    }
                }
            } else if (MainActivity.countDrawProof<=num1+num2) {
                if((MainActivity.countDrawProof-num1)>0 && (MainActivity.countDrawProof-num1)<=MainActivity.provedProps.size()) {
                    prop1 = MainActivity.provedProps.get(MainActivity.countDrawProof - num1-1 );

                    propPaint.setColor(Color.GREEN);
                    propPaint.setStrokeWidth(20);
                    propPaint.setAlpha(255);
                    drawProp(canvas, propPaint, prop1, pointxDraw, pointyDraw);
                }
            } else if (MainActivity.countDrawProof<=num1+num2+num3) {
                if((MainActivity.countDrawProof-num1-num2)>0 && (MainActivity.countDrawProof-num1-num2)<=MainActivity.provednotProps.size()) {
                    prop1 = MainActivity.provednotProps.get(MainActivity.countDrawProof - num1-num2-1 );

                    propPaint.setColor(Color.YELLOW);
                    propPaint.setStrokeWidth(20);
                    propPaint.setAlpha(255);
                    drawProp(canvas, propPaint, prop1, pointxDraw, pointyDraw);
                }
            } else if (MainActivity.countDrawProof<=num1+num2+num3+num4) {
                if((MainActivity.countDrawProof-num1-num2-num3)>0 && (MainActivity.countDrawProof-num1-num2-num3)<=MainActivity.solvedProps.size()) {
                    prop1 = MainActivity.solvedProps.get(MainActivity.countDrawProof - num1 - num2-num3-1 );

                    propPaint.setColor(Color.RED);
                    propPaint.setStrokeWidth(20);
                    propPaint.setAlpha(255);
                    drawProp(canvas, propPaint, prop1, pointxDraw, pointyDraw);
                }
            }

            MainActivity.flagdrawProof = false;
        }

        propPaint.setColor(Color.BLUE);
        propPaint.setStrokeWidth(15);
        propPaint.setStyle(Paint.Style.FILL);
        propPaint.setAlpha(64);
        // All given props are drawn in palette colours, and one solved prop is drawn in red,
        // chosen by the redraw count.
        if (MainActivity.flagDrawProb) {
            MainActivity.countDrawProb++;
            GeoInfer.Prop prop1, prop2;
            ArrayList<GeoInfer.Prop> premiseList = MainActivity.givenProps;
            ArrayList<GeoInfer.Prop> concList = MainActivity.solvedProps;

            for (int i = 0; i < premiseList.size(); i++) {
                prop1 = premiseList.get(i);
                if(i<4) propPaint.setColor( colorAIDraw.get(i) );
                else {
                    propPaint.setColor((i+1)*100000 + Color.BLUE);
                }
                propPaint.setStrokeWidth(20);
                propPaint.setAlpha(128);
                // givenPropsisAid must hold at least as many entries as givenProps, because it is
                // indexed by the same i.
                if(MainActivity.givenPropsisAid.get(i)==0 || MainActivity.aidFound) {
                    drawProp(canvas, propPaint, prop1, pointxDraw, pointyDraw);
                }
            }
            for (int i = 0; i < concList.size(); i++) {
                // Cycles through the solved props, one per redraw. With 3 of them, a count of 4
                // picks index 1. When the list is empty the loop body never runs, so no modulo by
                // zero happens.
                if(i==MainActivity.countDrawProb%concList.size()) {
                    prop2 = concList.get(i);
                    if (prop2.propName.contains("triangle") || prop2.propName.contains("square") ||
                            prop2.propName.contains("rect") || prop2.propName.contains("diamond") || prop2.propName.contains("parallelogram")) {
                        propPaint.setColor(Color.RED);
                        propPaint.setAlpha(128);
                        propPaint.setStrokeWidth(10);
                    } else {
                        propPaint.setColor(Color.RED);
                        propPaint.setAlpha(255);
                        propPaint.setStrokeWidth(10);
                    }
                    drawProp(canvas, propPaint, prop2, pointxDraw, pointyDraw);
                }
            }
            MainActivity.flagDrawProb = false;
        }

        propPaint.setColor(Color.BLUE);
        propPaint.setStrokeWidth(15);
        propPaint.setStyle(Paint.Style.FILL);
        propPaint.setAlpha(64);
    }


    /**
     * Draws one property from its point names in the given paint. A name outside the branches
     * below draws nothing. Every letter must have an entry in both maps, or unboxing throws.
     * Filled-shape branches set the caller's paint alpha to 32, and the paint keeps it after
     * return.
     */
    public void drawProp( Canvas canvas, Paint propPaint, GeoInfer.Prop prop, java.util.Map<Character,Integer> pointxDraw,
                          java.util.Map<Character,Integer> pointyDraw ) {
        if(prop.propName=="eqangle") {
            String string1 = prop.elements.get(0).nameCannon;
            String string2 = prop.elements.get(1).nameCannon;
            System.out.println("draw prop eqangle: "+string1+" "+string2);
            char c1 = string1.charAt(0);
            char c2 = string1.charAt(1);
            char c3 = string1.charAt(2);
            int xst,yst;
            int xc =  pointxDraw.get(c2);
            int yc =  pointyDraw.get(c2);
            // Both angles' arms are cut to the 20% nearest their vertex, as in onDraw's
            // current-property overlay.
            float weight = 0.2f;
            xst = (int)((pointxDraw.get(c1)-xc)*weight+xc);
            yst = (int)((pointyDraw.get(c1)-yc)*weight+yc);
            canvas.drawLine(xst, yst, xc, yc, propPaint);
            xst = (int)((pointxDraw.get(c3)-xc)*weight+xc);
            yst = (int)((pointyDraw.get(c3)-yc)*weight+yc);
            canvas.drawLine(xc, yc, xst, yst, propPaint);

            char c4 = string2.charAt(0);
            char c5 = string2.charAt(1);
            char c6 = string2.charAt(2);
            int xst2,yst2;
            int xc0 =  pointxDraw.get(c5);
            int yc0 =  pointyDraw.get(c5);
            xst2 = (int)((pointxDraw.get(c4)-xc0)*weight+xc0);
            yst2 = (int)((pointyDraw.get(c4)-yc0)*weight+yc0);
            canvas.drawLine(xst2, yst2, xc0, yc0, propPaint);
            xst2 = (int)((pointxDraw.get(c6)-xc0)*weight+xc0);
            yst2 = (int)((pointyDraw.get(c6)-yc0)*weight+yc0);
            canvas.drawLine(xc0, yc0, xst2, yst2, propPaint);
        } else if(prop.propName=="eqline" || prop.propName=="para" || prop.propName=="perp") {
            String string1 = prop.elements.get(0).nameCannon;
            String string2 = prop.elements.get(1).nameCannon;
            char c1 = string1.charAt(0);
            char c2 = string1.charAt(1);
            int xst1,yst1,xend1,yend1;
            xst1 = pointxDraw.get(c1);
            yst1 = pointyDraw.get(c1);
            xend1 = pointxDraw.get(c2);
            yend1 = pointyDraw.get(c2);
            canvas.drawLine(xst1, yst1, xend1, yend1, propPaint);

            char c3 = string2.charAt(0);
            char c4 = string2.charAt(1);
            xst1 = pointxDraw.get(c3);
            yst1 = pointyDraw.get(c3);
            xend1 = pointxDraw.get(c4);
            yend1 = pointyDraw.get(c4);
            canvas.drawLine(xst1, yst1, xend1, yend1, propPaint);
        } else if(prop.propName=="eqratio") {
            String string1 = prop.elements.get(0).nameCannon;
            String string2 = prop.elements.get(1).nameCannon;
            String string3 = prop.elements.get(2).nameCannon;
            String string4 = prop.elements.get(3).nameCannon;
            char c1 = string1.charAt(0);
            char c2 = string1.charAt(1);
            canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                    pointxDraw.get(c2), pointyDraw.get(c2), propPaint);
            c1 = string2.charAt(0);
            c2 = string2.charAt(1);
            canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                    pointxDraw.get(c2), pointyDraw.get(c2), propPaint);
            c1 = string3.charAt(0);
            c2 = string3.charAt(1);
            canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                    pointxDraw.get(c2), pointyDraw.get(c2), propPaint);
            c1 = string4.charAt(0);
            c2 = string4.charAt(1);
            canvas.drawLine(pointxDraw.get(c1), pointyDraw.get(c1),
                    pointxDraw.get(c2), pointyDraw.get(c2), propPaint);
        } else if(prop.propName=="angledegree") {
            String string1 = prop.elements.get(0).nameCannon;
            char c1 = string1.charAt(0);
            char c2 = string1.charAt(1);
            char c3 = string1.charAt(2);
            int xst,yst;
            int xc =  pointxDraw.get(c2);
            int yc =  pointyDraw.get(c2);
            float weight = 0.2f;
            xst = (int)((pointxDraw.get(c1)-xc)*weight+xc);
            yst = (int)((pointyDraw.get(c1)-yc)*weight+yc);
            canvas.drawLine(xst, yst, xc, yc, propPaint);
            xst = (int)((pointxDraw.get(c3)-xc)*weight+xc);
            yst = (int)((pointyDraw.get(c3)-yc)*weight+yc);
            canvas.drawLine(xc, yc, xst, yst, propPaint);
        } else if (prop.propName =="square" || prop.propName =="diamond" || prop.propName =="rect" || prop.propName =="parallelogram") {
            String string1 = prop.elements.get(0).nameCannon;
            char c1 = string1.charAt(0);
            char c2 = string1.charAt(1);
            char c3 = string1.charAt(2);
            char c4 = string1.charAt(3);
            Path myPath=new Path();
            myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
            myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
            myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
            myPath.lineTo( pointxDraw.get(c4), pointyDraw.get(c4));
            myPath.close();
            propPaint.setAlpha(32);
            canvas.drawPath(myPath, propPaint);
        } else if(prop.propName=="isorecttriangle" || prop.propName=="eq3triangle" || prop.propName == "rect30triangle") {
            String string1 = prop.elements.get(0).nameCannon;
            char c1 = string1.charAt(0);
            char c2 = string1.charAt(1);
            char c3 = string1.charAt(2);
            Path myPath=new Path();
            myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
            myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
            myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
            myPath.close();
            propPaint.setAlpha(32);
            canvas.drawPath(myPath, propPaint);
        } else if(prop.propName=="eqtriangle" || prop.propName=="simtriangle") {
            String string1 = prop.elements.get(0).nameCannon;
            char c1 = string1.charAt(0);
            char c2 = string1.charAt(1);
            char c3 = string1.charAt(2);
            Path myPath=new Path();
            myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
            myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
            myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
            myPath.close();
            propPaint.setAlpha(32);
            canvas.drawPath(myPath, propPaint);

            string1 = prop.elements.get(1).nameCannon;
            c1 = string1.charAt(0);
            c2 = string1.charAt(1);
            c3 = string1.charAt(2);
            myPath=new Path();
            myPath.moveTo( pointxDraw.get(c1), pointyDraw.get(c1) );
            myPath.lineTo( pointxDraw.get(c2), pointyDraw.get(c2) );
            myPath.lineTo( pointxDraw.get(c3), pointyDraw.get(c3) );
            myPath.close();
            canvas.drawPath(myPath, propPaint);
        }
    }

    /**
     * Reads the caption, size and colours from the MyCustomSimpleView styleable attributes, with
     * defaults equal to those in init(Context). The TypedArray is recycled only after all reads.
     * getString returns null for an absent title, and title.length() then throws, so this path
     * needs the title attribute.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyCustomSimpleView, defStyleAttr, 0);
        title = typedArray.getString(R.styleable.MyCustomSimpleView_title);
        wordSize = typedArray.getInt(R.styleable.MyCustomSimpleView_wordSize, 16);
        wordCorlor = typedArray.getInt(R.styleable.MyCustomSimpleView_wordCorlor, 0xff6a6aff);
        bgCorlor = typedArray.getInt(R.styleable.MyCustomSimpleView_bgCorlor, 0xffbebebe);
        typedArray.recycle();

        worldPaint = new Paint();
        worldPaint.setTextSize(sp2px(context, wordSize));
        worldPaint.setColor(wordCorlor);

        bgPaint = new Paint();
        bgPaint.setColor(bgCorlor);

        rect = new Rect();
        worldPaint.getTextBounds(title, 0, title.length(), rect);
    }


}
