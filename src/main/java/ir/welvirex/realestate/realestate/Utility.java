package ir.welvirex.realestate.realestate;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The service's base address and the stored favorite code.
 */
public class Utility {
    /**
     * Base address of the ads web service; by default the stand-in server on this machine.
     */
    public static String url = "http://localhost:8080/estate";

    private final Context context;

    public Utility(Context context) {
        this.context = context;
    }

    /**
     * Returns the code saved in FavCode.txt once FAV_CODE is 1, else the literal "" that callers
     * compare with ==.
     */
    public String GetFavoriteCode() {
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt("FAV_CODE", 0) != 1)
            return "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.openFileInput("FavCode.txt"), "UTF-8"));
            String code = reader.readLine();
            reader.close();
            return code == null ? "" : code;
        } catch (IOException e) {
            Log.e("Exception", "File read failed: " + e.toString());
            return "";
        }
    }
}
