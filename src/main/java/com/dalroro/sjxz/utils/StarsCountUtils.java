/*
 * Draws a reputation badge: setReputation sorts a score into one of four image tiers and a star
 * count from one to five, then addStars clears the given layout and fills it with that many
 * equally sized star images, each loaded by Glide from the tier's mipmap. Each call replaces what
 * the layout held before, so it can be called again when the score changes.
 */
package com.dalroro.sjxz.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalroro.sjxz.R;
import com.bumptech.glide.Glide;

public class StarsCountUtils {

    /**
     * Tier ids compared against the model argument in addStars; a value outside 1 to 4 matches no
     * branch there.
     */
    public static int ReputationLevel_1 = 1;
    public static int ReputationLevel_2 = 2;
    public static int ReputationLevel_3 = 3;
    public static int ReputationLevel_4 = 4;

    /**
     * 设置信誉数量显示
     *
     * @param layout
     * @param reputation
     */
    public static void setReputation(LinearLayout layout, int reputation, Context context) {

        // Any score below 11, including zero and negatives, gets one tier-1 star; each later band
        // adds a star up to five, then the next tier starts again at one star.
        if (reputation < 11) {
            addStars(ReputationLevel_1, 1, context, layout);
        } else if (reputation >= 11 && reputation < 41) {
            addStars(ReputationLevel_1, 2, context, layout);
        } else if (reputation >= 41 && reputation < 91) {
            addStars(ReputationLevel_1, 3, context, layout);
        } else if (reputation >= 91 && reputation < 151) {
            addStars(ReputationLevel_1, 4, context, layout);
        } else if (reputation >= 151 && reputation < 251) {
            addStars(ReputationLevel_1, 5, context, layout);
        } else if (reputation >= 251 && reputation < 501) {
            // Example: a score of 300 lies in 251 to 500 and shows one tier-2 star.
            addStars(ReputationLevel_2, 1, context, layout);
        } else if (reputation >= 501 && reputation < 1001) {
            addStars(ReputationLevel_2, 2, context, layout);
        } else if (reputation >= 1001 && reputation < 2001) {
            addStars(ReputationLevel_2, 3, context, layout);
        } else if (reputation >= 2001 && reputation < 5001) {
            addStars(ReputationLevel_2, 4, context, layout);
        } else if (reputation >= 5001 && reputation < 10001) {
            addStars(ReputationLevel_2, 5, context, layout);
        } else if (reputation >= 10001 && reputation < 20001) {
            addStars(ReputationLevel_3, 1, context, layout);
        } else if (reputation >= 20001&& reputation < 50001) {
            addStars(ReputationLevel_3, 2, context, layout);
        } else if (reputation >= 50001 && reputation < 100001) {
            addStars(ReputationLevel_3, 3, context, layout);
        } else if (reputation >= 100001 && reputation < 200001) {
            addStars(ReputationLevel_3, 4, context, layout);
        } else if (reputation >= 200001 && reputation < 500001) {
            addStars(ReputationLevel_3, 5, context, layout);
        } else if (reputation >= 500001 && reputation < 1000001) {
            addStars(ReputationLevel_4, 1, context, layout);
        } else if (reputation >= 1000001 && reputation < 2000001) {
            addStars(ReputationLevel_4, 2, context, layout);
        } else if (reputation >= 2000001 && reputation < 5000001) {
            addStars(ReputationLevel_4, 3, context, layout);
        } else if (reputation >= 5000001 && reputation < 10000001) {
            // Scores from 5000001 to 10000000 show four tier-4 stars; the final branch is then
            // reached only by scores of 10000001 and above, since every lower value was taken by
            // an earlier band.
            addStars(ReputationLevel_4, 4, context, layout);
        } else if (reputation > 1000000) {
            addStars(ReputationLevel_4, 5, context, layout);
        }
    }


    /**
     * Expects a tier from 1 to 4 and a star count; a count of zero or less leaves the layout
     * empty.
     */
    public static void addStars(int model, int num, Context context, LinearLayout layout) {
        // Clearing first is what stops repeated calls from stacking new stars onto the previous
        // ones.
        layout.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView nStar = new ImageView(context);
            // Every star is sized from DensityUtil.dip2px(context, 12), used for both the layout
            // size and the max width and height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 12));
            nStar.setLayoutParams(lp);
            nStar.setMaxWidth(DensityUtil.dip2px(context, 12));
            nStar.setMaxHeight(DensityUtil.dip2px(context, 12));
            // Glide fills each view asynchronously, so a star may be added before its image
            // appears; a model outside 1 to 4 leaves the ImageView blank.
            if (model == ReputationLevel_1) {
                //显示一种颜色
                Glide.with(context).asDrawable()
                        .load(R.mipmap.reputation_1)
                        .into(nStar);
            } else if (model == ReputationLevel_2) {
                //显示二种颜色
                Glide.with(context).asDrawable()
                        .load(R.mipmap.reputation_2)
                        .into(nStar);
            } else if (model == ReputationLevel_3) {
                //显示三种颜色
                Glide.with(context).asDrawable()
                        .load(R.mipmap.reputation_3)
                        .into(nStar);
            } else if (model == ReputationLevel_4) {
                //显示四种颜色
                Glide.with(context).asDrawable()
                        .load(R.mipmap.reputation_4)
                        .into(nStar);
            }
            // The view is added whether or not a tier matched, so the layout ends with exactly num
            // children when num is positive.
            layout.addView(nStar);
        }
    }
}
