/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 hex characters, in two variants.
 * getMD5 returns uppercase text through bytesToHex and gives an empty string on any failure.
 * md5Password returns lowercase text and is the variant RequestBean's signing uses.
 */
package com.dalroro.sjxz.retrofit_netbean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5util {

    public static String getMD5(String val){//设置一个函数实现对32位的MD5加密
        MessageDigest md5 = null;
        String md5Str = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently across devices. A null val throws inside the try and ends with an empty
            // result.
            byte[] m = md5.digest(val.getBytes());//加密
            md5Str = bytesToHex(m);//转成16进制
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    /**
     * 字节转十六进制
     *
     * @param bytes 需要转换的byte数组
     * @return 转换后的Hex字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed; adding 256 maps -1 to 255, so it prints as ff rather than as
            // a negative number.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return  md5str.toString().toUpperCase();
    }
    /**
     * MD5加密
     * @param pwd 待加密字符串
     * @return 小写的32位十六进制摘要
     */
    public static String md5Password(String pwd){
        try {
            // Algorithm names are matched without regard to case, so md5 finds the same digest as
            // MD5. A null pwd is not caught here and throws.
            MessageDigest md = MessageDigest.getInstance("md5");//进行md5的加密
            byte[] result = md.digest(pwd.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte b : result) {
                int number = b & 0xff;//获得字节 然后保存到int类型
                String hex = Integer.toHexString(number);//hex 16进制数
                if (hex.length() == 1) {
                    sb.append("0");//为0时 补0
                }
                sb.append(hex);//append追加
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
    }
