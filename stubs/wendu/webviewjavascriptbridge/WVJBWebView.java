// Stand-in for the WebViewJavascriptBridge library's WebView (unserved com.github.wendux:WebViewJavascriptBridge).
// Page side: callHandler evaluates window.WVJBHandle(handlerName, data) and takes its return value
// as the answer; a page without that function answers null.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Collection;
import java.util.Map;

/** A WebView that can call a named handler of the loaded page and receive its answer. */
public class WVJBWebView extends WebView {

    /** Receives the page's answer: a String for a JSON string, null for null, else the JSON text. */
    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public WVJBWebView(Context context) {
        super(context);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls the page's handler with data (sent as JSON) and hands its answer to callback. */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        String script = "(function(){var f=window.WVJBHandle;return typeof f==='function'?f("
                + JSONObject.quote(handlerName) + "," + toJson(data) + "):null;})()";
        evaluateJavascript(script, value -> {
            if (callback != null) {
                callback.onResult(fromJson(value));
            }
        });
    }

    private static String toJson(Object data) {
        if (data == null) {
            return "null";
        }
        if (data instanceof Number || data instanceof Boolean
                || data instanceof JSONObject || data instanceof JSONArray) {
            return data.toString();
        }
        if (data instanceof Map) {
            return new JSONObject((Map<?, ?>) data).toString();
        }
        if (data instanceof Collection) {
            return new JSONArray((Collection<?>) data).toString();
        }
        return JSONObject.quote(data.toString());
    }

    private static Object fromJson(String value) {
        if (value == null) {
            return null;
        }
        try {
            Object parsed = new JSONTokener(value).nextValue();
            if (parsed == JSONObject.NULL) {
                return null;
            }
            return parsed instanceof String ? parsed : value;
        } catch (JSONException e) {
            return value;
        }
    }
}
