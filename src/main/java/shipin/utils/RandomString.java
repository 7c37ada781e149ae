/*
 * Builds random strings drawn uniformly from the 52 ASCII letters, upper and lower case, using a
 * fresh java.util.Random on each call.
 */
package shipin.utils;

import java.util.Random;

public class RandomString {

	/**
	 * Each position picks r.nextInt(52), so a length of 0 or less skips the loop and returns "".
	 */
	public static String getRandomString(int length){  
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";  
        StringBuffer buf = new StringBuffer(str);  
        StringBuffer sbf = new StringBuffer();  
        Random r = new Random();  
        int range = buf.length();  
        for(int i = 0; i < length; i++){  
            sbf.append(buf.charAt(r.nextInt(range)));  
      }  
       return sbf.toString();  
   }
	
	  
	  
	/**
	 * Same as the overload above with length fixed at 15.
	 */
	public static String getRandomString(){  
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";  
        int length=15;
        StringBuffer buf = new StringBuffer(str);  
        StringBuffer sbf = new StringBuffer();  
        Random r = new Random();  
        int range = buf.length();  
        for(int i = 0; i < length; i++){  
            sbf.append(buf.charAt(r.nextInt(range)));}  
       return sbf.toString();  
   }

	
	
	
	
}
