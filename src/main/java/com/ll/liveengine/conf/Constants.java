/*
 * Holds configuration and protocol codes shared across the app as statics. Connection settings are
 * mutable and have getters and setters. Message-type, role and channel-profile codes are fixed.
 * Helpers build endpoint URLs from BASEURL. The IM host, IM port and base URL are read from system
 * properties once, when the class loads; the setters then replace them for every later reader.
 */
package com.ll.liveengine.conf;

public class Constants
{
  public static String MECHANISM_ID = "YOUR_MECHANISM_ID";
  public static String AGORAKEY = "YOUR_AGORA_APP_ID";
  public static String IMIP = System.getProperty("liveengine.im.host", "localhost");
  /**
   * Integer.getInteger falls back to 5080 when the property is absent or is not a valid integer.
   */
  public static int IMPORT = Integer.getInteger("liveengine.im.port", 5080);
  public static String APIVERSION = "2.2";
  public static String BASEURL = System.getProperty("liveengine.api.url", "http://localhost:8080/");
  public static final String API_EncryptionKey = "YOUR_API_ENCRYPTION_KEY";
  public static final String Protocol_EncryptionKey = "YOUR_PROTOCOL_ENCRYPTION_KEY";

  public final static int CONTROLMSGTYPE = 3;

  public final static int CHATMSGTYPE = 1;
  public final static int WHITEBOARDMSGTYPE = 2;
  public final static int LOGTYPE = 4;

  public static final int DOCTOR = 1;
  public static final int ASSISTANT = 3;
  public static final int INSPECTOR = 4;
  public static final int PATIENT = 5;

  public static  String getAGORAKEY() {
    return AGORAKEY;
  }

  public static  void setAGORAKEY(String AGORAKEY) {
    Constants.AGORAKEY = AGORAKEY;
  }

  public static  String getIMIP() {
    return IMIP;
  }

  public static  void setIMIP(String IMIP) {
    Constants.IMIP = IMIP;
  }

  public static  int getIMPORT() {
    return IMPORT;
  }

  public static  void setIMPORT(int IMPORT) {
    Constants.IMPORT = IMPORT;
  }

  public static  void setBASEURL(String BASEURL) {
    Constants.BASEURL = BASEURL;
  }

  public static  String getBASEURL() {
    return BASEURL;
  }


  /**
   * Each endpoint helper appends its path to BASEURL at call time. So BASEURL must end with a
   * slash, and a later setBASEURL call changes every URL built after it.
   */
  public static String getRoomProtocol() {
    return getBASEURL()+"live/get_enterroom_command";
  }
  public static String getAgoraChannelKey() {
    return getBASEURL()+"live/GetChannelKey";
  }
  public static final String LIVESDKTYPE = "agora";

  /**
   * Mutable. ToolsDialog writes the confirmed resolution here and uses it to mark the matching
   * list entry when the resolution dialog opens.
   */
  public static int CURRENT_VIDEO_PROFILE = 20;

  public static String startAgoraRecording() {
    return getBASEURL()+"live/startAgoraRecording";
  }
  public static String stopAgoraRecording() {
    return getBASEURL()+"live/stopAgoraRecording";
  }
  public static String getHistoryChat() {
    return getBASEURL()+"live/get_im_offlinemessage";
  }
  public final static int CHANNEL_PROFILE_COMMUNICATION = 0;
  public final static int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
  public final static int CHANNEL_PROFILE_GAME = 2;
}
