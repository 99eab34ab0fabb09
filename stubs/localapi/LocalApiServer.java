// Stands in for the servers the app calls, which can't be reached here: the Aeris/Xweather weather API,
// the alerts API and the news API (and, through WallpaperImages, the wallpapers' image search).
package localapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers batch/{lat},{lon}, airquality/{lat},{lon}, tropicalcyclones, alerts/active, news/v1, the
 * map images ({@code .../current.png}, a plain placeholder) and,
 * through WallpaperImages, /api/, from a data folder: keys.json (the accepted keys), places.json
 * (places with their air quality, sun/moon and daily/hourly periods, which carry day/hour offsets
 * from now instead of times), alerts.json, storms.json, news.json and wallpapers/.
 * Start: java -cp target/classes:gson.jar localapi.LocalApiServer [port] [data folder]; the app
 * finds it through the system property api.base.url (ApiClient).
 */
public class LocalApiServer {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    private final Path dataDir;
    private final HttpServer server;
    private final Gson gson = new Gson();

    private LocalApiServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String dir = args.length > 1 ? args[1] : "src/test/resources/localapi";
        LocalApiServer server = start(port, dir);
        System.out.println("local API server on " + server.baseUrl() + " from " + dir);
    }

    /**
     * Port 0 picks a free port; baseUrl() tells which.
     */
    public static LocalApiServer start(int port, String dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LocalApiServer server = new LocalApiServer(http, Paths.get(dataDir));
        http.createContext("/", server::handle);
        http.createContext("/api/", new WallpaperImages(server.dataDir));
        http.start();
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.endsWith("/current.png")) {
            mapImage(exchange, path);
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        JsonElement body;
        try {
            if (path.startsWith("batch/")) {
                body = batch(path.substring("batch/".length()), query);
            } else if (path.startsWith("airquality/") || path.startsWith("forecasts/") || path.startsWith("sunmoon/")) {
                body = aeris(path, query);
            } else if (path.equals("tropicalcyclones")) {
                body = storms(query);
            } else if (path.equals("alerts/active")) {
                Object[] result = alerts(exchange, query);
                status = (Integer) result[0];
                body = (JsonElement) result[1];
            } else if (path.equals("news/v1")) {
                Object[] result = news(query);
                status = (Integer) result[0];
                body = (JsonElement) result[1];
            } else {
                status = 404;
                body = error("invalid_endpoint", "unknown endpoint " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = error("internal_error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        // Every JSON answer, the alerts included, is labelled application/json, while the
        // weather.gov alerts API answers with application/geo+json and sends its errors as
        // application/problem+json.
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- map images: {client_id}_{client_secret}/{layers}/{w}x{h}/{lat},{lon},{zoom}/current.png

    /**
     * A plain placeholder of the asked size (a map renderer is not rebuilt here), a solid colour.
     */
    private void mapImage(HttpExchange exchange, String path) throws IOException {
        JsonObject keys = read("keys.json");
        String[] parts = path.split("/");
        if (!parts[0].equals(keys.get("client_id").getAsString() + "_" + keys.get("client_secret").getAsString())) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        String[] size = parts.length > 2 ? parts[2].split("x") : new String[0];
        int width = size.length == 2 ? Integer.parseInt(size[0]) : 1;
        int height = size.length == 2 ? Integer.parseInt(size[1]) : 1;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x2E, 0x5C, 0x8A));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ---- Aeris-style endpoints: envelope {success, error, response}

    /**
     * Runs each comma-separated sub-request (itself URL-encoded, e.g. /forecasts%3Ffilter=1hr) for
     * the batch location, answering them in the order asked.
     */
    private JsonObject batch(String location, Map<String, String> query) {
        JsonObject result = new JsonObject();
        JsonObject keyError = checkAerisKeys(query);
        if (keyError != null) {
            keyError.add("response", new JsonObject());
            return keyError;
        }
        JsonArray responses = new JsonArray();
        String requests = query.getOrDefault("requests", "");
        for (String request : requests.split(",")) {
            if (request.isEmpty()) continue;
            String decoded = URLDecoder.decode(request, StandardCharsets.UTF_8);
            int q = decoded.indexOf('?');
            String endpoint = (q < 0 ? decoded : decoded.substring(0, q)).replaceAll("^/+|/+$", "");
            Map<String, String> subQuery = new LinkedHashMap<>(query);
            subQuery.remove("requests");
            if (q >= 0) subQuery.putAll(parseQuery(decoded.substring(q + 1)));
            responses.add(aeris(endpoint + "/" + location, subQuery));
        }
        JsonObject response = new JsonObject();
        response.add("responses", responses);
        result.addProperty("success", true);
        result.add("error", null);
        result.add("response", response);
        return result;
    }

    /**
     * One endpoint (airquality, sunmoon, forecasts) for "lat,lon" or a place name, answered from
     * the nearest place of the data.
     */
    private JsonObject aeris(String path, Map<String, String> query) {
        JsonObject keyError = checkAerisKeys(query);
        if (keyError != null) {
            keyError.add("response", new JsonArray());
            return keyError;
        }
        int slash = path.indexOf('/');
        String endpoint = path.substring(0, slash);
        JsonObject place = nearestPlace(path.substring(slash + 1));
        if (place == null) {
            return failure("invalid_location", "no place for " + path.substring(slash + 1));
        }
        ZoneId zone = ZoneId.of(place.getAsJsonObject("profile").get("tz").getAsString());
        JsonObject item = new JsonObject();
        item.add("loc", place.get("loc"));
        item.add("place", place.get("place"));
        item.add("profile", place.get("profile"));
        ZonedDateTime now = Instant.now().atZone(zone);
        switch (endpoint) {
            case "airquality": {
                JsonObject period = place.getAsJsonObject("airquality").deepCopy();
                stamp(period, now.truncatedTo(ChronoUnit.HOURS));
                JsonArray periods = new JsonArray();
                periods.add(period);
                item.add("periods", periods);
                break;
            }
            case "sunmoon": {
                // Only today is answered here, and any limit or from/to parameter is ignored,
                // whereas the Aeris sunmoon endpoint can return several days.
                LocalDate today = now.toLocalDate();
                stamp(item, today.atStartOfDay(zone));
                item.add("sun", riseSet(place.getAsJsonObject("sun"), today, zone));
                JsonObject moon = riseSet(place.getAsJsonObject("moon"), today, zone);
                moon.add("phase", place.getAsJsonObject("moon").get("phase"));
                item.add("moon", moon);
                break;
            }
            case "forecasts": {
                // Only filter=1hr and limit shape the periods, so parameters such as fields, from
                // and to are ignored, while the Aeris API applies them.
                boolean hourly = "1hr".equals(query.get("filter"));
                int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE;
                JsonArray periods = new JsonArray();
                for (JsonElement e : place.getAsJsonArray(hourly ? "hourly" : "daily")) {
                    if (periods.size() >= limit) break;
                    JsonObject period = e.getAsJsonObject().deepCopy();
                    ZonedDateTime time = hourly
                            ? now.truncatedTo(ChronoUnit.HOURS).plusHours(period.remove("hour").getAsLong())
                            : now.toLocalDate().plusDays(period.remove("day").getAsLong()).atTime(7, 0).atZone(zone);
                    stamp(period, time);
                    if (!hourly) {
                        // each day's sunrise and sunset, from the place's times of day
                        JsonObject sun = riseSet(place.getAsJsonObject("sun"), time.toLocalDate(), zone);
                        period.add("sunrise", sun.get("rise"));
                        period.add("sunset", sun.get("set"));
                    }
                    periods.add(period);
                }
                item.addProperty("interval", hourly ? "1hr" : "day");
                item.add("periods", periods);
                break;
            }
            default:
                return failure("invalid_endpoint", "unknown endpoint " + endpoint);
        }
        JsonArray response = new JsonArray();
        response.add(item);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("error", null);
        result.add("response", response);
        return result;
    }

    /**
     * Active storms; with p ("lat,lon") and radius (e.g. 4000miles or 500km), those within it.
     */
    private JsonObject storms(Map<String, String> query) {
        JsonObject keyError = checkAerisKeys(query);
        if (keyError != null) {
            keyError.add("response", new JsonArray());
            return keyError;
        }
        String p = query.getOrDefault("p", "");
        double[] at = p.isEmpty() ? null : parseLatLon(p);
        double radiusKm = parseRadiusKm(query.getOrDefault("radius", ""));
        JsonArray response = new JsonArray();
        for (JsonElement e : read("storms.json").getAsJsonArray("response")) {
            JsonObject storm = e.getAsJsonObject();
            if (!storm.getAsJsonObject("profile").get("isActive").getAsBoolean()) continue;
            if (at != null) {
                JsonObject loc = storm.getAsJsonObject("position").getAsJsonObject("loc");
                if (distanceKm(at[0], at[1], loc.get("lat").getAsDouble(), loc.get("long").getAsDouble()) > radiusKm) continue;
            }
            response.add(storm);
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("error", null);
        result.add("response", response);
        return result;
    }

    private JsonObject checkAerisKeys(Map<String, String> query) {
        JsonObject keys = read("keys.json");
        if (!keys.get("client_id").getAsString().equals(query.get("client_id"))
                || !keys.get("client_secret").getAsString().equals(query.get("client_secret"))) {
            return failure("invalid_client", "client_id and client_secret are required and must be valid");
        }
        return null;
    }

    // ---- alerts API: GeoJSON; errors are {detail}

    private Object[] alerts(HttpExchange exchange, Map<String, String> query) {
        String agent = exchange.getRequestHeaders().getFirst("User-Agent");
        if (agent == null || agent.isEmpty()) {
            return new Object[]{403, detail("A User-Agent header is required")};
        }
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 500;
        if (limit > 500) {
            return new Object[]{400, detail("limit must be at most 500")};
        }
        // Only status and message_type filter the alerts, so location filters such as area or
        // point, which the weather.gov API honours, are ignored and every matching alert of
        // alerts.json comes back wherever the client is.
        String status = query.get("status");
        String messageType = query.get("message_type");
        JsonArray features = new JsonArray();
        for (JsonElement e : read("alerts.json").getAsJsonArray("features")) {
            JsonObject properties = e.getAsJsonObject().getAsJsonObject("properties");
            if (status != null && !status.equalsIgnoreCase(properties.get("status").getAsString())) continue;
            if (messageType != null && !messageType.equalsIgnoreCase(properties.get("messageType").getAsString())) continue;
            if (features.size() >= limit) break;
            features.add(e);
        }
        JsonObject result = new JsonObject();
        // The collection carries only type and features, while the weather.gov answer also holds
        // fields such as title and updated.
        result.addProperty("type", "FeatureCollection");
        result.add("features", features);
        return new Object[]{200, result};
    }

    // ---- news API: offset/limit pages of articles

    private Object[] news(Map<String, String> query) {
        JsonArray accepted = read("keys.json").getAsJsonArray("news_api_keys");
        String apiKey = query.getOrDefault("apiKey", "");
        if (apiKey.isEmpty() || !accepted.contains(new JsonPrimitive(apiKey))
                || query.getOrDefault("userID", "").isEmpty()) {
            JsonObject result = new JsonObject();
            result.addProperty("statusDescription", "apiKey and userID are required");
            return new Object[]{401, result};
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        String category = query.get("category");
        JsonArray articles = new JsonArray();
        int index = 0;
        for (JsonElement e : read("news.json").getAsJsonArray("articles")) {
            JsonObject article = e.getAsJsonObject();
            if (category != null && article.has("category") && !category.equals(article.get("category").getAsString())) continue;
            if (index++ < offset) continue;
            if (articles.size() >= limit) break;
            articles.add(article);
        }
        JsonObject report = new JsonObject();
        report.add("articles", articles);
        JsonObject result = new JsonObject();
        result.addProperty("statusDescription", "success");
        result.add("report", report);
        return new Object[]{200, result};
    }

    // ---- helpers

    /**
     * "lat,lon" picks the nearest place; otherwise the text is a place name ("city,state").
     */
    private JsonObject nearestPlace(String location) {
        double[] at = parseLatLon(location);
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : readElement("places.json").getAsJsonArray()) {
            JsonObject place = e.getAsJsonObject();
            if (at == null) {
                // A name is matched on the text before its first comma alone, so the state is
                // ignored, and a lat,lon always gets the nearest place however far away it is,
                // whereas the Aeris API geocodes the location it is given.
                if (location.split(",")[0].equalsIgnoreCase(place.getAsJsonObject("place").get("name").getAsString())) return place;
                continue;
            }
            JsonObject loc = place.getAsJsonObject("loc");
            double km = distanceKm(at[0], at[1], loc.get("lat").getAsDouble(), loc.get("long").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = place;
            }
        }
        return best;
    }

    private static double[] parseLatLon(String text) {
        String[] parts = text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double parseRadiusKm(String radius) {
        String number = radius.replaceAll("[^0-9.]", "");
        if (number.isEmpty()) return 80.47;
        double value = Double.parseDouble(number);
        return radius.endsWith("km") ? value : value * 1.609344;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void stamp(JsonObject period, ZonedDateTime time) {
        period.addProperty("timestamp", time.toEpochSecond());
        period.addProperty("dateTimeISO", time.format(ISO));
        period.addProperty("validTime", time.format(ISO));
    }

    /**
     * "rise"/"set" of the data are local times of day ("07:45"), made today's times here.
     */
    private static JsonObject riseSet(JsonObject data, LocalDate day, ZoneId zone) {
        JsonObject result = new JsonObject();
        for (String key : new String[]{"rise", "set"}) {
            ZonedDateTime time = day.atTime(LocalTime.parse(data.get(key).getAsString())).atZone(zone);
            result.addProperty(key, time.toEpochSecond());
            result.addProperty(key + "ISO", time.format(ISO));
        }
        return result;
    }

    private static JsonObject failure(String code, String description) {
        JsonObject result = new JsonObject();
        result.addProperty("success", false);
        result.add("error", error(code, description));
        return result;
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        return error;
    }

    private static JsonObject detail(String detail) {
        JsonObject result = new JsonObject();
        result.addProperty("detail", detail);
        return result;
    }

    private JsonElement readElement(String name) {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name + ": " + e.getMessage());
        }
    }

    private JsonObject read(String name) {
        return readElement(name).getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }
}
