/*
 * Wraps android.util.Log with a global prefix and a release switch, both set by init. Each of the
 * five methods returns at once when sIsRelease is true, and otherwise logs under the tag "[" +
 * sTAG + "]" + tag, so init("game", false) followed by d("Ads", "hi") logs under "[game]Ads".
 */
package adUtils;

import android.util.Log;

public class LogUtil {
   public static String sTAG="LogUtil";
   /**
    * Defaults to false, so calls made before init are logged, with the prefix "LogUtil".
    */
   public static boolean sIsRelease;
   public static void init(String tag,boolean isRelease){
      sTAG=tag;
      sIsRelease=isRelease;
   }
   public static void d(String tag, String msg){
      if(sIsRelease){
         return;
      }
      Log.d("["+sTAG+"]"+tag,msg);
   }
   public static void v(String tag, String msg){
      if(sIsRelease){
         return;
      }
      Log.v("["+sTAG+"]"+tag,msg);
   }
   public static void w(String tag, String msg){
      if(sIsRelease){
         return;
      }
      Log.w("["+sTAG+"]"+tag,msg);
   }
   public static void i(String tag, String msg){
      if(sIsRelease){
         return;
      }
      Log.i("["+sTAG+"]"+tag,msg);
   }
   public static void e(String tag, String msg){
      if(sIsRelease){
         return;
      }
      Log.e("["+sTAG+"]"+tag,msg);
   }
}
