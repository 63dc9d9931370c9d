/*
 * Builds an access token by Base64-encoding a string of ip, folder id, owner name and current
 * time, then replacing each encoded character through a shared lookup table.
 */
package com.sylavex.topline.db;

import com.sylavex.topline.Base.ContextApplicationLike;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import android.util.Base64;

public class AccessToken {

	private final static long serialVersionUID = 1327877333433518151L;


	public static void main(String[] args) {
		new AccessToken().getToken("127.0.0.1","specitemid","000");



	}

	public static String getBase64(String str) {
		byte[] b = null;
		String s = null;
		try {
			b = str.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (b != null) {
			// 同 sun.misc.BASE64Encoder：每行76个字符，仅当最后一行满行时末尾带换行
			String e = Base64.encodeToString(b, Base64.DEFAULT);
			// Base64.DEFAULT breaks lines every 76 characters and ends with a newline; 57 bytes
			// fill one line, so 10 bytes give 16 characters plus a newline, and that newline is
			// cut off.
			s = b.length % 57 == 0 ? e : e.substring(0, e.length() - 1);
		}
		return s;

	}

	/**
	 * 得到令牌，将Base64后的每个字符按令牌表逐个替换
	 * 
	 * @param ip
	 *            获取token的ip地址
	 * @param specitemid
	 *            文件夹骨骼id，也就是每个文件夹独有的id
	 * @param fromname
	 *            token拥有者姓名
	 * @return
	 */
	public String getToken(String ip, String specitemid, String fromname) {
		Date date = new Date();
		// The time uses the device's default time zone, to the second.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		String arg = "ip=" + ip + ";specitemid=" + specitemid + ";fromname=" + fromname + ";time=" + time;
		String arg1 = AccessToken.getBase64(arg);
		char[] arg2 = arg1.toCharArray();
		HashMap<String, String> hashSec = this.getTokenMap();
		String s="";
		for (char n : arg2){
			// Each character is looked up as a one-character string key; the table comes from
			// ContextApplicationLike and must be filled before this runs.
			s +=hashSec.get(n+"");
		}
		return s;
	}

	/**
	 * 获取令牌替换表
	 */
	public HashMap<String, String> getTokenMap() {
		return ContextApplicationLike.tokenMap;
	}

	public void test() {
	}

}
