/*
 * Describes upload progress as currentstep out of totalstep, together with an upload type and a
 * success flag. getCurrentProgress turns that ratio into a whole percentage. Its format object is
 * built once per instance and is final.
 */
package com.dalroro.sjxz.event.bean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UploadProgressBean {
    private int totalstep;
    private int currentstep;
    private String UploadType;
    private boolean isUploadSuccess;
    private final DecimalFormat df;

    public UploadProgressBean(String uploadType, int totalstep, int currentstep, boolean isUploadSuccess) {
        this.UploadType = uploadType;
        this.totalstep = totalstep;
        this.currentstep = currentstep;
        this.isUploadSuccess = isUploadSuccess;
        // US symbols make the formatted text use '.' as the decimal point. That lets Float.valueOf
        // parse the text back regardless of the device locale.
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    }

    public int getTotalstep() {
        return totalstep;
    }

    public void setTotalstep(int totalstep) {
        this.totalstep = totalstep;
    }

    public int getCurrentstep() {
        return currentstep;
    }

    public void setCurrentstep(int currentstep) {
        this.currentstep = currentstep;
    }

    public String getUploadType() {
        return UploadType;
    }

    public void setUploadType(String uploadType) {
        UploadType = uploadType;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    public int getCurrentProgress() {
        if (totalstep != 0) {
            // The ratio is rounded to two decimals, parsed back and scaled to a percent. For
            // example, 1 of 4 gives 0.25, then "0.25", then 25, and 3 of 4 gives 75.
            float cp = (float) currentstep / totalstep;
            float f2 = Float.valueOf(df.format(cp));
            int count = (int) (f2 * 100);
            return count;
        } else {
            // A zero total reports 0 rather than dividing by zero.
            return 0;
        }
    }
}
