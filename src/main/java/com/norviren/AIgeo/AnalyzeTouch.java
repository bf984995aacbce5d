/*
 * Classifies one finger stroke over a labelled geometry figure and returns a Result holding its
 * closure, its kind, the element it names and a confidence. analyze first draws the stroke on the
 * canvas and decides open or closed from path length against the start-to-end gap. It then tries
 * three readings in order: a tap on a labelled point, a stroke along a known segment, and an
 * angle, triangle or quadrilateral found from the labels the stroke passes. Label positions come
 * from the two coordinate maps, and myLineDict and lineFunc are read as parallel lists of line
 * names and line coefficients. cannonAngle rewrites an angle name using MainActivity.lineDict.
 */
package com.norviren.AIgeo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * used to analyze user touch input, and encapsule it as a relationship tuple
 */
public class AnalyzeTouch {


    /**
     * Each touch point is an {x, y} array, and the two maps must share their keys because every
     * loop walks the y map's keys and unboxes the x map's value. An empty touch list skips all
     * analysis and returns a Result still holding its defaults.
     */
    public static Result analyze(ArrayList<float[]> myTouchPointList, Canvas canvas,
                                 Map<Character, Integer> mylocationx, Map<Character, Integer> mylocationy,
                                 List<String> myLineDict, ArrayList<double[]> lineFunc) {
        // These defaults are returned unchanged when no reading matches, so an unmatched stroke
        // reports kind "None" with confidence 0.
        String touchType = "None";
        String touchEle = "None";
        double touchConf = 0.0;
        String shapeClosure = "None";
        String labelName = "None";    // 识别出的线段或角的名字
        Result tt = new Result();
        if (myTouchPointList.size() > 0) {
            // All later steps read this copy rather than the caller's list.
            ArrayList<float[]> touchPointList = new ArrayList<>(myTouchPointList);
            // The stroke becomes a polyline, with a move to the first sample and a line to each
            // later one.
            Path path = new Path();
            for (int k = 0; k < touchPointList.size(); k++) {
                float[] nowPoint = touchPointList.get(k);
                if (k == 0) {
                    path.moveTo(nowPoint[0], nowPoint[1]);
                } else {
                    path.lineTo(nowPoint[0], nowPoint[1]);
                }
            }
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);//设置画笔样式为空心
            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(10);
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setAlpha(0x80);
            // The stroke is painted only while neither MainActivity drawing flag is set.
            if (!MainActivity.flagDrawProp && !MainActivity.flagDrawInfer) {
                canvas.drawPath(path, paint);
            }

            int countTouchPoint = touchPointList.size();
            float[] startPoint = touchPointList.get(0);
            float[] endPoint = touchPointList.get(countTouchPoint - 1);
            double startX = startPoint[0], startY = startPoint[1];
            double endX = endPoint[0], endY = endPoint[1];
            // This is the straight-line gap between the first and last samples, which is compared
            // below with the length walked along the stroke.
            double distStartEnd = (startX - endX) * (startX - endX) + (startY - endY) * (startY - endY);
            distStartEnd = Math.sqrt(distStartEnd);

            /* Compute the length of the touch point to determine whether
               the shape is closed or not */
            double totalLength = 0;
            double lastX = startX, lastY = startY;
            for (int k = 1; k < touchPointList.size(); k++) {
                float[] nowPoint = touchPointList.get(k);
                double nowX = nowPoint[0], nowY = nowPoint[1];
                totalLength = totalLength + Math.sqrt(((nowX - lastX) * (nowX - lastX) + (nowY - lastY) * (nowY - lastY)));
                lastX = nowX;
                lastY = nowY;
            }
            // The stroke counts as closed when the gap is under 10% of its length. For a stroke
            // 400 px long, a gap of 35 gives "close" and a gap of 50 gives "open". A single sample
            // has length 0 and gap 0, and 0 < 0 fails, so it is "open".
            if (distStartEnd < totalLength * 0.1) {
                shapeClosure = "close";
            } else {
                shapeClosure = "open";
            }

            Boolean in = false;
            char found = 'x';
            // Only a tap is tested as a point label: at most two samples, with the ends within 30
            // px of each other. Longer strokes fall through to the segment and shape tests.
            if (countTouchPoint > 2 || distStartEnd > 30) { // 判断是否有标注信息的操作

            } else {
                // The first label in key-set order that lies within 50 px of the start wins, even
                // when another label is nearer.
                for (Object key : mylocationy.keySet()) {
                    int nowx = mylocationx.get(key), nowy = mylocationy.get(key);
                    double dist = Math.sqrt((nowx - startX) * (nowx - startX) + (nowy - startY) * (nowy - startY));
                    if (dist < 50) {
                        in = true;
                        found = (char) key;
                        break;
                    }
                }
                // A point hit gets full confidence and is forced open, and the segment and shape
                // tests below are skipped.
                if (in) {
                    touchType = "point";
                    touchEle = "" + found;
                    touchConf = 1.0;
                    shapeClosure = "open";
                }
            }

            /* linear label */
            //防止误识别，在检测线段前，先检测是否在同一点处进行点标注
            if (!in) {
                // The list ends up holding labels with no two equal neighbours, in the order the
                // stroke reaches them.
                ArrayList<Character> foundPoints = new ArrayList<>();    // 记录从头到尾在这条线上经过的点，略过多余的点
                ArrayList<Integer> foundPointsIndex = new ArrayList<>(); //记录foundPoints中每个元素在touchPointList中的位置
                for (int k = 0; k < touchPointList.size(); k++) {
                    // A one-sample stroke records no labels, so the segment and shape tests find
                    // nothing.
                    if (touchPointList.size() < 2) break;
                    float[] nowPoint = touchPointList.get(k);
                    double nowX = nowPoint[0], nowY = nowPoint[1];
                    String nowFindPoint = "None";
                    // 9999 is a sentinel, and each sample is matched to its nearest label.
                    double minDist = 9999;
                    for (Object key : mylocationy.keySet()) {
                        int nowx = mylocationx.get(key), nowy = mylocationy.get(key);
                        double dist = Math.sqrt((nowx - nowX) * (nowx - nowX) + (nowy - nowY) * (nowy - nowY));
                        if (dist < minDist) {
                            minDist = dist;
                            nowFindPoint = ((Character) key).toString();
                        }
                    }
                    // A sample counts only when its nearest label is within 50 px.
                    if (minDist < 50) {
                        if (foundPoints.size() == 0) {
                            foundPoints.add(nowFindPoint.charAt(0));
                            foundPointsIndex.add(k);
                        } else {
                            // While the stroke stays near the same label, its index moves forward,
                            // so each stored index marks the last sample near that label.
                            if ((foundPoints.get(foundPoints.size() - 1)).equals(nowFindPoint.charAt(0))) {
                                //如果和上一个点相同，记录最新的触摸位置
                                if (minDist < 9999) {
                                    foundPointsIndex.set(foundPointsIndex.size() - 1, k);
                                }
                            } else if (!(foundPoints.get(foundPoints.size() - 1)).equals(nowFindPoint.charAt(0))) {
                                // 如果2个点是不重合的，那么再判断3个点是否构成1条直线。
                                // 如果上一个点夹在前一个点和当前点之间，就用当前点替换上一个点
                                int listSize = foundPoints.size();
                                boolean delThisPoint = false;    // As long as foundPoints.size() >= 2, execute deleting
                                if (foundPoints.size() >= 2) {
                                    char A = nowFindPoint.charAt(0);
                                    char B = foundPoints.get(listSize - 2);
                                    char C = foundPoints.get(listSize - 1);
                                    double Ax = mylocationx.get(A), Ay = mylocationy.get(A);
                                    double Bx = mylocationx.get(B), By = mylocationy.get(B);
                                    double Cx = mylocationx.get(C), Cy = mylocationy.get(C);
                                    // Both vectors start at C, the last stored label: one points
                                    // back to B, the label before it, and one forward to A, the
                                    // new label. A cosine below -0.9 means C sits almost on the
                                    // straight path from B to A, so C is replaced by A. For
                                    // example, B=(0,0), C=(100,0) and A=(200,5) give a cosine near
                                    // -0.999, and the list becomes B, A.
                                    double AB_x = Bx - Cx, AB_y = By - Cy;
                                    double AC_x = Ax - Cx, AC_y = Ay - Cy;
                                    double cosACB_angle = (AB_x * AC_x + AB_y * AC_y) / (Math.sqrt(AB_x * AB_x + AB_y * AB_y) * Math.sqrt(AC_x * AC_x + AC_y * AC_y));
                                    if (cosACB_angle < -0.9) delThisPoint = true;
                                }
                                if (delThisPoint) {
                                    foundPoints.set(listSize - 1, nowFindPoint.charAt(0));
                                    foundPointsIndex.set(listSize - 1, k);
                                } else {
                                    foundPoints.add(nowFindPoint.charAt(0));
                                    foundPointsIndex.add(k);
                                }
                            }
                        }
                    }
                }
                String foundPointOut = "foundPoints:  ";
                for (int k = 0; k < foundPoints.size(); k++) {
                    foundPointOut = foundPointOut + foundPoints.get(k) + " " + foundPointsIndex.get(k) + " ";
                }
                int foundPointsSize = foundPoints.size();
                // The segment test needs at least two labels and uses only the first and last.
                if (foundPointsSize > 1) {
                    char inputA = foundPoints.get(0);
                    int aIndex = foundPointsIndex.get(0);
                    char inputB = foundPoints.get(foundPointsSize - 1);
                    int bIndex = foundPointsIndex.get(foundPointsSize - 1);
                    String inputAB = "" + inputA + inputB;
                    String inputBA = "" + inputB + inputA;
                    boolean inLineDict = false;
                    // The pair may match either way round, and labelName takes the spelling stored
                    // in the dictionary.
                    for (int k = 0; k < myLineDict.size(); k++) {
                        if (inputAB.equals(myLineDict.get(k))) {
                            inLineDict = true;
                            labelName = inputAB;
                        }
                        if (inputBA.equals(myLineDict.get(k))) {
                            inLineDict = true;
                            labelName = inputBA;
                        }
                    }
                    if (inLineDict == true) {
                        /*1. compute the distance of start point, end point
                         * 2. compute if the mouse points on the line pass a large part of <A,B>
                         * 3. compute if the mouse points follows on the line or not(mean square distance)
                         */
                        int xa = mylocationx.get(inputA), ya = mylocationy.get(inputA);
                        int xb = mylocationx.get(inputB), yb = mylocationy.get(inputB);
                        // These coefficients describe the line through A and B as lineA*x +
                        // lineB*y + lineC = 0. Substituting (xa, ya) gives 0, and dividing
                        // |lineA*x + lineB*y + lineC| by distAB, which is |AB|, gives a point's
                        // perpendicular distance to the line.
                        double lineA = yb - ya, lineB = xa - xb, lineC = -xa * (yb - ya) + ya * (xb - xa);
                        double distAB = Math.sqrt(lineA * lineA + lineB * lineB);
                        // distA measures the stroke's start against A and distB its end against B,
                        // the first and last labels found.
                        double distA = Math.sqrt((startX - xa) * (startX - xa) + (startY - ya) * (startY - ya));
                        double distB = Math.sqrt((endX - xb) * (endX - xb) + (endY - yb) * (endY - yb));
                        // This is the cosine between A→B and the stroke's start→end. Above 0.8,
                        // the stroke runs roughly from A toward B, within about 37°.
                        double sumSquareAngle = (xb - xa) * (endX - startX) + (yb - ya) * (endY - startY);
                        sumSquareAngle = sumSquareAngle / (Math.sqrt((xb - xa) * (xb - xa) + (yb - ya) * (yb - ya)) * Math.sqrt((endX - startX) * (endX - startX) + (endY - startY) * (endY - startY)));

                        // Despite its name, this sums absolute perpendicular distances, not
                        // squares. The sum is divided by |AB| and then by the sample count, so it
                        // becomes the mean distance in pixels.
                        double sumSquareDist = 0;
                        for (int k = 0; k < touchPointList.size(); k++) {
                            float[] nowPoint = touchPointList.get(k);
                            double nowX = nowPoint[0], nowY = nowPoint[1];
                            double nowDist = Math.abs(lineA * nowX + lineB * nowY + lineC);
                            sumSquareDist = sumSquareDist + nowDist;
                        }
                        sumSquareDist = sumSquareDist / distAB;
                        sumSquareDist = sumSquareDist / touchPointList.size();
                        double latency = 100;
                        double meanSquareThreshold = 40;
                        double angleThreshold = 0.8;
                        // A segment needs both ends within 100 px of their labels, a mean distance
                        // under 40 px and a direction cosine above 0.8.
                        if (distA < latency && distB < latency && sumSquareDist < meanSquareThreshold && sumSquareAngle > angleThreshold) {
                            touchType = "segment";
                            touchEle = "" + labelName;
                            // The confidence uses the constant 0.8, not the measured cosine, so it
                            // ranges over (0.4, 0.9]. A mean distance of 10 gives 0.5 * (0.75 +
                            // 0.8) = 0.775.
                            touchConf = 0.5 * ((1.0 - sumSquareDist / meanSquareThreshold) + angleThreshold);
                        }
                    }
                }

                /* angle label */

                /* 1. compute if the labeled point (found by user) close to touch point(distA and distB within latency)
                                              (or close to any point near the touched line)
                *  2. compute the angle shape closure(open or closed)
                *
                *  3. closed/open status determine the label is correct or not
                * */
                if (foundPointsSize > 0 && (!touchType.equals("segment"))) {
                    // closePoint ends up true when some label lies within 100 px of both the start
                    // and the end, as when a shape is circled starting from a vertex.
                    boolean closePoint = false;
                    char xAngle = 'x';    // 起点和终点都接近的点
                    char closeA = 'x';
                    char closeB = 'x';
                    // closeA and closeB keep the last label in key order that is near the start
                    // and the end. The loop stops at the first label near both, so later keys are
                    // not checked.
                    for (Object key : mylocationy.keySet()) {
                        int nowx = mylocationx.get(key), nowy = mylocationy.get(key);
                        double distA = Math.sqrt(((startX - nowx) * (startX - nowx) + (startY - nowy) * (startY - nowy)));
                        double distB = Math.sqrt(((endX - nowx) * (endX - nowx) + (endY - nowy) * (endY - nowy)));
                        if (distA < 100) closeA = (char) key;
                        if (distB < 100) closeB = (char) key;
                        double latency = 100;
                        if (distA < latency && distB < latency) {
                            xAngle = (char) key;
                            closePoint = true;
                            break;
                        }
                    }

                    // anglePoint collects the labels where two different dictionary lines leave
                    // along the stroke, that is, the corners the stroke turns at.
                    ArrayList<Character> anglePoint = new ArrayList<>();
                    int countAnglePoint = 0;
                    char xA = 'x';    // 记录和角顶点连接在一起的点
                    char xB = 'x';

                    for (int k = 0; k < foundPointsSize; k++) {
                        char nouse = foundPoints.get(k);
                        // Each label looks for its own two neighbours.
                        xA = 'x';
                        xB = 'x';
                        // 跳过起点附近的点
                        if (nouse != closeA) {
                            // The label near the start is skipped so that a closed loop does not
                            // count its starting vertex as a corner. That vertex reappears as
                            // xAngle in the triangle and quad names.
                            int checkX = mylocationx.get(nouse);
                            int checkY = mylocationy.get(nouse);

                            // The window around this label's sample runs to the neighbouring
                            // labels' indices, cut to at most 40 samples each side and clipped to
                            // the list. With index 30, neighbours at 10 and 100, and 200 samples,
                            // the window is [10, 70].
                            int lineLeft = 0;
                            int lineRight = touchPointList.size() - 1;

                            int thresholdPointNum = 40;
                            if (k > 0) {
                                lineLeft = foundPointsIndex.get(k - 1);
                            }
                            if (k < foundPointsSize - 1) {
                                lineRight = foundPointsIndex.get(k + 1);
                            }
                            while (foundPointsIndex.get(k) - thresholdPointNum < 0) {
                                thresholdPointNum--;
                            }
                            if (foundPointsIndex.get(k) - thresholdPointNum > lineLeft) {
                                lineLeft = foundPointsIndex.get(k) - thresholdPointNum;
                            }
                            thresholdPointNum = 40;
                            while (foundPointsIndex.get(k) + thresholdPointNum > touchPointList.size() - 1) {
                                thresholdPointNum--;
                            }
                            if (foundPointsIndex.get(k) + thresholdPointNum < lineRight) {
                                lineRight = foundPointsIndex.get(k) + thresholdPointNum;
                            }

                            // A label within 5 samples of either window edge has too little stroke
                            // on that side to judge a turn.
                            if (foundPointsIndex.get(k) - lineLeft < 5
                                    || lineRight - foundPointsIndex.get(k) < 5) {
                                // 线段和标注的点完全重合，一律忽略
                                continue;
                            }

                            // 计算nouse到前后两个触摸点的夹角，接近180度说明nouse在直线上
                            float[] pointA = touchPointList.get(lineLeft);
                            // This is the cosine at the label between the two window ends. Below
                            // -0.9, the stroke passes straight through the label, so it is not a
                            // corner.
                            float[] pointB = touchPointList.get(lineRight);
                            double lineAx = pointA[0], lineAy = pointA[1];
                            double lineBx = pointB[0], lineBy = pointB[1];
                            double pointAx = checkX, pointAy = checkY;
                            double dist = (lineAx - pointAx) * (lineBx - pointAx) + (lineAy - pointAy) * (lineBy - pointAy);
                            dist = dist / (Math.sqrt((lineAx - pointAx) * (lineAx - pointAx) + (lineAy - pointAy) * (lineAy - pointAy)) * Math.sqrt((lineBx - pointAx) * (lineBx - pointAx) + (lineBy - pointAy) * (lineBy - pointAy)));
                            if (dist < -0.9) continue;

                            double minDistToLine = 9999;
                            double minDistToLine2 = 9999;
                            // Only lines with this label at one end are tried, and lineSymbol is
                            // the other end. P is -1 when the label is the line's first character
                            // and +1 when it is the second, which orients the direction vector
                            // from the label toward the other end.
                            for (int tmpk = 0; tmpk < myLineDict.size(); tmpk++) {
                                String tmpLine = myLineDict.get(tmpk);
                                char lineSymbol = tmpLine.charAt(0);    // 这条线另一端的点
                                double P = 1.0;
                                if (tmpLine.charAt(0) == nouse) {
                                    lineSymbol = tmpLine.charAt(1);
                                    P = -1.0;
                                } else if (tmpLine.charAt(1) != nouse) {
                                    continue;
                                }
                                // Entry tmpk is read as e0*x + e1*y + e2 = 0 with its normal
                                // length in slot 3. (e1, -e0) lies along the line, and |e0*x +
                                // e1*y + e2| / norm is the perpendicular distance.
                                double[] lineFormula = lineFunc.get(tmpk);
                                double e0 = lineFormula[0];
                                double e1 = lineFormula[1];
                                double e2 = lineFormula[2];
                                double norm = lineFormula[3];

                                // 直线的方向向量
                                double tmpAddX = e1;
                                double tmpAddY = -e0;

                                double distA = 0;
                                // 计算A落到这条线上的角度
                                double Cx = lineAx - pointAx;
                                double Cy = lineAy - pointAy;
                                double crossAlpha = (Cx * tmpAddX + Cy * tmpAddY) / (Math.sqrt(Cx * Cx + Cy * Cy) * Math.sqrt(tmpAddX * tmpAddX + tmpAddY * tmpAddY));
                                // 计算B落到这条线上的角度
                                double Dx = lineBx - pointAx;
                                double Dy = lineBy - pointAy;
                                double crossBeta = (Dx * tmpAddX + Dy * tmpAddY) / (Math.sqrt(Dx * Dx + Dy * Dy) * Math.sqrt(tmpAddX * tmpAddX + tmpAddY * tmpAddY));

                                // A cosine above 0.9 after the P flip means the window's left end
                                // lies along this line, within about 26°. The left samples' mean
                                // distance to the line must then be under 80 px and the smallest
                                // so far for lineSymbol to become xA.
                                if (0.9 < crossAlpha * P) {
                                    // compute the distance of left side of the mouse points projction near angle label
                                    int leftMin = lineLeft; //最左边是左面另一个标注点，再左边不一定能投影到
                                    int leftMax = foundPointsIndex.get(k);
                                    for (int tmp = leftMin; tmp <= leftMax; tmp++) {
                                        float[] checkPoint = touchPointList.get(tmp);
                                        double checkPointX = checkPoint[0], checkPointY = checkPoint[1];
                                        double distProjectionOnLine = Math.abs(checkPointX * e0 + checkPointY * e1 + e2) / norm;
                                        distA = distA + distProjectionOnLine;
                                    }
                                    distA = distA / (leftMax - leftMin + 1);
                                    if (distA < 80 && distA < minDistToLine) {
                                        minDistToLine = distA;
                                        xA = lineSymbol;
                                    }
                                }
                                // The same test on the right part of the window picks xB.
                                if (0.9 < crossBeta * P) {
                                    // compute the distance of right point side projection near angle label
                                    int rightMin = foundPointsIndex.get(k);
                                    int rightMax = lineRight;
                                    double distB = 0;
                                    for (int tmp = rightMin; tmp <= rightMax; tmp++) {
                                        float[] checkPoint = touchPointList.get(tmp);
                                        double checkPointX = checkPoint[0], checkPointY = checkPoint[1];
                                        double distProjectionOnLine = Math.abs(checkPointX * e0 + checkPointY * e1 + e2) / norm;
                                        distB = distB + distProjectionOnLine;
                                    }
                                    distB = distB / (rightMax - rightMin + 1);
                                    if (distB < 80 && distB < minDistToLine2) {
                                        minDistToLine2 = distB;
                                        xB = lineSymbol;
                                    }
                                }
                            }
                            // A corner needs two different neighbours. Its name is written with
                            // the smaller end label first, so "CBA" becomes "ABC". When several
                            // corners are found, labelName keeps the last one.
                            if (xA != 'x' && nouse != 'x' && xB != 'x' && xA != xB) { // 找到了和nouse相连的两个点xA和xB
                                countAnglePoint++;
                                anglePoint.add(nouse);
                                labelName = "" + xA + nouse + xB;
                                String t1 = "" + labelName.charAt(0);
                                String t2 = "" + labelName.charAt(1);
                                String t3 = "" + labelName.charAt(2);
                                if (t1.compareTo(t3) > 0) {
                                    labelName = "" + t3 + t2 + t1;
                                }
                            }
                        }
                    }
                    System.out.print("countAnglePoint" + " " + countAnglePoint + " ");
                    for (int k = 0; k < anglePoint.size(); k++) {
                        System.out.print(anglePoint.get(k) + " ");
                    }

                    /* 标注角度的2个点和角的顶点，在myLineDict里面必须存在，否则判定为错误标注 */
                    boolean allInLineDict = true;
                    // The checks walk the closed chain from the first found label through each
                    // corner and back. With first label A and corners B and C, they test AB, BC
                    // and CA, and every pair must be a dictionary line in either order.
                    for (int k = 0; k < countAnglePoint + 1; k++) {
                        char xLeft = 'x';
                        char xRight = 'x';
                        if (k == 0) {
                            xLeft = foundPoints.get(0);
                        } else if (k == countAnglePoint) {
                            xLeft = anglePoint.get(countAnglePoint - 1);
                        } else {
                            xLeft = anglePoint.get(k - 1);
                        }
                        if (k == countAnglePoint) {
                            xRight = foundPoints.get(0);
                        } else {
                            xRight = anglePoint.get(k);
                        }
                        String leftRange = "" + xLeft + xRight;
                        String rightRange = "" + xRight + xLeft;
                        boolean inLineDict = false;
                        for (int tmpk = 0; tmpk < myLineDict.size(); tmpk++) {
                            if (myLineDict.get(tmpk).equals(leftRange) || myLineDict.get(tmpk).equals(rightRange)) {
                                inLineDict = true;
                            }
                        }
                        if (inLineDict == false) {
                            allInLineDict = false;
                        }
                    }
                    double angleConf = 1.0;
                    // One corner on an open stroke gives an angle. Two or three corners on a
                    // closed stroke, with a label near both ends and every edge a known line, give
                    // a triangle or quad named from xAngle and the corners. Each of these gets
                    // confidence 1.
                    if (countAnglePoint == 1 && shapeClosure == "open") {
                        touchType = "angle";
                        touchEle = cannonAngle(labelName);
                    } else if (countAnglePoint == 2 && shapeClosure == "close" && closePoint && allInLineDict) {
                        touchType = "triangle";
                        touchEle = "" + xAngle + anglePoint.get(0) + anglePoint.get(1);
                    } else if (countAnglePoint == 3 && shapeClosure == "close" && closePoint && allInLineDict) {
                        touchType = "quad";
                        touchEle = "" + xAngle + anglePoint.get(0) + anglePoint.get(1) + anglePoint.get(2);
                    } else {
                        // Any other shape gives element "none", with the kind left as "None".
                        // touchConf is still 0 here, because neither the point nor the segment
                        // branch set it on this path.
                        touchEle = "none";
                        angleConf = touchConf;
                    }
                    char inputA = foundPoints.get(0);
                    int aIndex = foundPointsIndex.get(0);
                    char inputB = foundPoints.get(foundPointsSize - 1);
                    int bIndex = foundPointsIndex.get(foundPointsSize - 1);
                    touchConf = angleConf;
                }
            }
        }
        /*
         * 返回值：
         * 【闭合】 shapeClosure = open/close
         * 【圈选类型】 touchType = point/segment/angle/triangle/quad/None
         * 【圈选元素】 touchEle = what is circled by user
         * 【圈选精确度】 touchConf = confidence
         */
        tt.closeType = shapeClosure;
        tt.touchType = touchType;
        tt.touchEle = touchEle;
        tt.confidence = touchConf;

        return tt;
    }

    /*触摸分析的结果*/
    public static class Result {
        public String closeType;
        public String touchType;
        public String touchEle;
        public double confidence;

        /**
         * A new Result starts with the same values that analyze reports when nothing is
         * recognised.
         */
        public Result() {
            closeType = "None";
            touchType = "None";
            touchEle = "None";
            confidence = 0.0;
        }
    }

    /*canonical name of an angle: each end point is replaced by the smallest label on its ray from the vertex,
      and the two end points are put in order */
    public static String cannonAngle(String angleName) {
        // Any name that is not exactly three letters yields an empty string.
        if (angleName.length() != 3) return "";
        char[] angleLabel = new char[3];
        angleLabel[0] = angleName.charAt(0);
        angleLabel[1] = angleName.charAt(1);
        angleLabel[2] = angleName.charAt(2);

        // For each line holding both the vertex and an end label, that end label is replaced by
        // the smallest label on its side of the vertex in the line string. For example, angle
        // "EBC" with line "BAE" scans the labels after B, which are A and E, so E becomes A and
        // the name becomes "ABC". Positions record the last occurrence of each letter.
        for (int k = 0; k < MainActivity.lineDict.length; k++) {
            String line = MainActivity.lineDict[k];
            int posA = -1, posB = -1, posC = -1;
            for (int tmp = 0; tmp < line.length(); tmp++) {
                if (line.charAt(tmp) == angleLabel[0]) posA = tmp;
                if (line.charAt(tmp) == angleLabel[1]) posB = tmp;
                if (line.charAt(tmp) == angleLabel[2]) posC = tmp;
            }
            if (posA >= 0 && posB >= 0) { // A和B在同一条线上
                if (posB < posA) {
                    for (int tmp = posB + 1; tmp < line.length(); tmp++) {
                        if (angleLabel[0] > line.charAt(tmp)) {
                            angleLabel[0] = line.charAt(tmp);
                        }
                    }
                } else {
                    for (int tmp = 0; tmp < posB; tmp++) {
                        if (angleLabel[0] > line.charAt(tmp)) {
                            angleLabel[0] = line.charAt(tmp);
                        }
                    }
                }
            }
            if (posB >= 0 && posC >= 0) {
                if (posB < posC) {
                    for (int tmp = posB + 1; tmp < line.length(); tmp++) {
                        if (angleLabel[2] > line.charAt(tmp)) {
                            angleLabel[2] = line.charAt(tmp);
                        }
                    }
                } else {
                    for (int tmp = 0; tmp < posB; tmp++) {
                        if (angleLabel[2] > line.charAt(tmp)) {
                            angleLabel[2] = line.charAt(tmp);
                        }
                    }
                }
            }
        }
        // The two end labels are then ordered so that the smaller comes first.
        String cannonName = "" + angleLabel[0] + angleLabel[1] + angleLabel[2];
        if (angleLabel[0] > angleLabel[2]) {
            cannonName = "" + angleLabel[2] + angleLabel[1] + angleLabel[0];
        }
        if (angleName.equals("CDE"))
            System.out.println("cannon angle: " + angleName + ";" + cannonName);
        return cannonName;
    }

}
