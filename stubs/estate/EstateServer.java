/*
 * Stand-in for the real-estate ads web service, which can't be had here: a small HTTP server on
 * loopback that serves the ads in ads.tsv (beside this file, read from the project's folder) and
 * keeps favorites per code in memory. Routes, under the path of Utility.url:
 *   GET  /{page}/{code}/{transaction}/{property}/{area}/{price}/{mode}
 *        mode 1: all ads matching the filters (-1 = any; area and price are NameValues band codes),
 *        mode 2: the code's favorites; newest first, PAGE_SIZE a page, {"Results":[...]}
 *   POST /{estateId}/{code}/{1 add | 2 remove}/-1/-1/-1/-1   replies {"msg": "..."}
 *   GET  /{estateId}   the ad's detail, keyed as AdDetail's fields
 */
package estate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import ir.welvirex.realestate.realestate.NameValues;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EstateServer implements HttpHandler {
    public static final int PAGE_SIZE = 5;
    private static final String[] COLUMNS = {"EstateId", "Transaction", "Property", "Area", "Price",
            "GroundArea", "SaveDate", "PriceTotal", "AgeOfBuilding", "Description", "OwnerName",
            "OwnerAddress", "OwnerTel", "Image1", "Image2"};

    private final String basePath;
    private final List<JSONObject> ads = new ArrayList<>();
    private final Map<String, Set<String>> favorites = new HashMap<>();

    private EstateServer(String basePath) throws IOException, JSONException {
        this.basePath = basePath;
        for (String line : Files.readAllLines(Paths.get("stubs/estate/ads.tsv"), StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t", -1);
            JSONObject ad = new JSONObject();
            for (int i = 0; i < COLUMNS.length; i++)
                ad.put(COLUMNS[i], cells[i]);
            ads.add(ad);
        }
        ads.sort((a, b) -> b.optString("SaveDate").compareTo(a.optString("SaveDate")));
    }

    /** Serves on the loopback address at port (0 picks a free one) under basePath. */
    public static HttpServer start(int port, String basePath) throws IOException, JSONException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(basePath, new EstateServer(basePath));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(basePath.length() + 1).split("/", -1);
        JSONObject reply = null;
        try {
            if (path.length == 1)
                reply = find(path[0]);
            else if (exchange.getRequestMethod().equals("POST"))
                reply = favorite(path[0], path[1], path[2]);
            else
                reply = list(path);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
        byte[] body = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject find(String estateId) {
        for (JSONObject ad : ads)
            if (ad.optString("EstateId").equals(estateId))
                return ad;
        return null;
    }

    private JSONObject favorite(String estateId, String code, String action) throws JSONException {
        Set<String> saved = favorites.computeIfAbsent(code, k -> new LinkedHashSet<>());
        String msg;
        if (action.equals("1"))
            msg = saved.add(estateId) ? "آگهی به علاقه‌مندی‌ها افزوده شد" : "این آگهی در علاقه‌مندی‌ها بود";
        else
            msg = saved.remove(estateId) ? "آگهی از علاقه‌مندی‌ها حذف شد" : "این آگهی در علاقه‌مندی‌ها نبود";
        return new JSONObject().put("msg", msg);
    }

    private JSONObject list(String[] path) throws JSONException {
        int page = Integer.parseInt(path[0]);
        Set<String> saved = favorites.getOrDefault(path[1], new LinkedHashSet<String>());
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject ad : ads)
            if ((!path[6].equals("2") || saved.contains(ad.getString("EstateId")))
                    && (path[2].equals("-1") || path[2].equals(ad.getString("Transaction")))
                    && (path[3].equals("-1") || path[3].equals(ad.getString("Property")))
                    && inBand(ad.getString("GroundArea"), path[4], NameValues.GetArea())
                    && inBand(ad.getString("Price"), path[5], NameValues.GetPrice()))
                found.add(ad);
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JSONObject ad = found.get(i);
            results.put(new JSONObject().put("E", ad.get("EstateId")).put("A", ad.get("Area"))
                    .put("P", ad.get("Property")).put("T", ad.get("Transaction")).put("Pr", ad.get("Price"))
                    .put("I", ad.get("Image1")).put("O", i + 1).put("S", ad.get("SaveDate")));
        }
        return new JSONObject().put("Results", results);
    }

    /** Whether a figure such as "68" or "55,000,000" lies in the band that code names; -1 is any. */
    private static boolean inBand(String figure, String code, List<NameValues> bands) {
        if (code.equals("-1"))
            return true;
        String[] range = bands.get(Integer.parseInt(code) - 1).Name.split(" - ");
        long value = number(figure);
        return number(range[0]) <= value && value <= number(range[1]);
    }

    private static long number(String figure) {
        return Long.parseLong(figure.replace(",", ""));
    }
}
