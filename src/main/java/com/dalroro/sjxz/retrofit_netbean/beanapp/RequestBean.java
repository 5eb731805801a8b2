/*
 * Base class for request objects. It builds a signature by joining sorted key-value pairs and
 * hashing them with MD5util.md5Password, and it converts strings to and from lowercase GBK hex.
 * Signing, time and site values sit in transient fields. getAll reflects over the runtime class
 * through bc, so it sees the subclass's declared fields.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import com.dalroro.sjxz.retrofit_netbean.MD5util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

public class RequestBean {
	/**
	 * setBC returns this, so bc is the object itself, set during construction.
	 */
	private final RequestBean bc = setBC();
	public void getAll(){
		Class cs = this.bc.getClass();
		Map<String, String> treeMap = new TreeMap<>();
		Field[] fields=cs.getDeclaredFields();
		for(Field f :fields){
			if(f.getName().equals("$change")){
				continue;
			}
			if(f.getName().equals("serialVersionUID")){
				continue;
			}
			
			
		}
		
	}
	/**
	 * 签名拼接
	 * @param map 按键排序的参数
	 * @return 拼接后字符串的md5
	 */
	 public  String setSignMap(TreeMap<String, String> map) {
	        String Signature = "";
	        for (Map.Entry<String, String> entry : map.entrySet()) {

	            // TreeMap iterates in key order, so {b=2, a=1} joins to a1b2 before hashing; a
	            // null value throws.
	            Signature = Signature + (entry.getKey().toString()+entry.getValue().toString());
	        }
	        return MD5util.md5Password(Signature);
	    }
	    

	 
	 //字符串转字节  16进制形式
	 public static String strTo16(String s) {  
		    String str = "";  
		    String s0 = "0123456789abcdef";
		        // If GBK is unavailable, b stays empty and the result is an empty string.
		        byte[] b = new byte[0];
				try {
					b = s.getBytes("GBK");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}  
		        for (int i = 0; i < b.length; i++) {  
		            int bt = b[i];  
		            // Masking keeps the nibbles of negative bytes in range. Byte 0x41 gives 4 then
		            // 1, so A becomes 41.
		            str +=s0.charAt((bt & 0xf0) >> 4);    
		            str += s0.charAt(bt & 0xf);  
		        }  
		    return str.trim();   
	 } 
	 //字节转换为字符串
	 public static String hexStr2Str(String hexStr) {
		    String str = "0123456789abcdef";
		    char[] hexs = hexStr.toCharArray();
		    // An odd-length input drops its last character, and digits must be lowercase to match
		    // strTo16's output.
		    byte[] bytes = new byte[hexStr.length() / 2];
		    int n;

		    for (int i = 0; i < bytes.length; i++) {
		        n = str.indexOf(hexs[2 * i]) * 16;
		        n += str.indexOf(hexs[2 * i + 1]);
		        bytes[i] = (byte) (n & 0xff);
		    }
		    return new String(bytes,Charset.forName("GBK"));
		}
	// transient: the subclasses declare the fields that Gson sends
	private transient String signOpenApi;
	private transient String timeOpenApi;
	private transient String webSite;
	public String getSignOpenApi() {
		return signOpenApi;
	}
	public void setSignOpenApi(String signOpenApi) {
		this.signOpenApi = signOpenApi;
	}
	public String getTimeOpenApi() {
		return timeOpenApi;
	}
	public void setTimeOpenApi(String timeOpenApi) {
		this.timeOpenApi = timeOpenApi;
	}
	public String getWebSite() {
		return webSite;
	}
	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}
	private RequestBean setBC() {
		return this;
	}
}
