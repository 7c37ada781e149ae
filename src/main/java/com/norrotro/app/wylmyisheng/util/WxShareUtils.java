package com.norrotro.app.wylmyisheng.util;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WxShareUtils {

    /**
     * Builds a WeChat web page share request.
     *
     * @param title unused
     * @param text  unused
     * @param link  url of the shared page
     * @param type  scene set on the request
     */
    public static void shareWeb(String title, String text, String link, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "";
        msg.description = "";
        // 构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用与唯一标示一个请求
        req.message = msg;
        req.scene = type;
    }

    /**
     * Appends the current millisecond time to type, e.g. "webpage" followed by the millis digits;
     * a null type gives the digits alone. Two calls in the same millisecond get the same value.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
