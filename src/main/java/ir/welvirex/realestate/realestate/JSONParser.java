package ir.welvirex.realestate.realestate;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a JSON object from the web service. On any failure it logs and returns an empty object,
 * so the caller's reads throw JSONException and its own handling applies.
 */
public class JSONParser {

    public JSONObject getJSONData(String url) {
        return request(url, "GET");
    }

    /**
     * Sends a POST with an empty body; the request's data travels in the URL's path.
     */
    public JSONObject postJSONData(String url) {
        return request(url, "POST");
    }

    private JSONObject request(String url, String method) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            String text = scanner.hasNext() ? scanner.next() : "";
            scanner.close();
            return new JSONObject(text);
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", method + " " + url + " failed: " + e.toString());
            return new JSONObject();
        }
    }
}
