/*
 * Turns an area code and a sex value (1 or 2) into the fixed string key for one content section:
 * big picture, hot sell, recommended shop card or shoes. Each getter switches on the area first,
 * then on sex, and returns null for any area or sex it has no key for, so callers must handle
 * null. getImageSpare instead builds a key from sex and a type suffix the caller supplies.
 */
package com.dalroro.sjxz.utils;

public class SpreadCodeDataUtils {

    /**
     * These three suffixes match the endings of the keys built below, so DT, RM and TJDK fit as
     * the type argument of getImageSpare.
     */
    public static final String BIG_PIC = "DT";
    public static final String HOT_SELL = "RM";
    public static final String RECOMMEND_SHOP = "TJDK";

    /*
     *根据性别获取备注信息
     * */
    public static String getImageSpare(String area, int sex, String type) {

        // A null area or a sex of zero or below gives null before any key is built.
        if (area == null || sex <= 0) {
            return null;
        }
        StringBuilder areaTmp = new StringBuilder();
        // Only 1 and 2 add a prefix; any other positive sex, such as 3, matches no case, so the
        // result is just the type.
        switch (sex) {
            case 1:
                areaTmp.append("APP-MAN-");
                break;
            case 2:
                areaTmp.append("APP-WOMAN-");
                break;
        }
        // Example: sex 2 with type RM gives APP-WOMAN-RM; a null type is appended as the text
        // null.
        areaTmp.append(type);
        return areaTmp.toString();
    }

    /*
     *根据城市及类型获取大图数据
     * */
    public static String getBigPic(String area, int sex) {
        // A null area throws NullPointerException here, since switching on a String dereferences
        // it; matching is case-sensitive, so HZ falls to default and returns null.
        switch (area) {
            case "hz":
                if (sex == 1) {
                    return "HZ-APP-MAN-DT";
                } else if (sex == 2) {
                    return "HZ-APP-WOMAN-DT";
                } else {
                    return null;
                }
            case "cs":
                if (sex == 1) {
                    return "CS-MAN-DT";
                } else if (sex == 2) {
                    return "CS-WOMAN-DT";
                } else {
                    return null;
                }
            // The jx key ignores sex, so even sex 0 gets a key here, unlike hz and cs.
            case "jx":
                return "JX_SPREAD_INDEX_DT";
            default:
                return null;
        }
    }

    /*
     *根据城市及类型获取热销爆款数据
     * */
    public static String getHotSell(String area, int sex) {
        switch (area) {
            case "hz":
                if (sex == 1) {
                    return "HZ-APP-MAN-RM";
                } else if (sex == 2) {
                    return "HZ-APP-WOMAN-RM";
                } else {
                    return null;
                }
            case "cs":
                if (sex == 1) {
                    return "CS-MAN-RM";
                } else if (sex == 2) {
                    return "CS-WOMAN-RM";
                } else {
                    return null;
                }
            case "jx":
                return "JX_SPREAD_INDEX_SELLHOT";
            default:
                return null;
        }
    }

    /*
     *根据城市及类型获取推荐店卡数据
     * */
    public static String getRecommendShop(String area, int sex) {
        switch (area) {
            case "cs":
                if (sex == 1) {
                    return "CS-MAN-TJDK";
                } else if (sex == 2) {
                    return "CS-WOMAN-TJDK";
                } else {
                    return null;
                }
            case "hz":
                if (sex == 1) {
                    return "HZ-APP-MAN-TJDK";
                } else if (sex == 2) {
                    return "HZ-APP-WOMAN-TJDK";
                } else {
                    return null;
                }
            // jx has no recommended shop card key and returns null, like any unknown area.
            case "jx":
                return null;
            default:
                return null;
        }
    }

    /*
     *根据城市、性别及获取鞋款数据
     * */
    public static String getShoes(String area, int sex) {
        switch (area) {
            case "hz":
                if (sex == 1) {
                    return "HZ-APP-MAN-XHXZ";
                } else if (sex == 2) {
                    return "HZ-APP-WOMAN-XHXZ";
                } else {
                    return null;
                }
            case "cs":
                if (sex == 1) {
                    return "CS-MAN-XHXZ";
                } else if (sex == 2) {
                    return "CS-WOMAN-XHXZ";
                } else {
                    return null;
                }
            // Under jx only sex 1 maps to a key; sex 2 and every other value return null.
            case "jx":
                if (sex == 1) {
                    return "JX_SPREAD_INDEX_MENSHOES";
                } else if (sex == 2) {
                    return null;
                } else {
                    return null;
                }
            default:
                return null;
        }
    }
}
