package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the OpenWeatherMap API and the Quran audio host, on 127.0.0.1 at a free port. start() returns its
 * base URL and sets the system property standin.base.url, which the HTTP and download stand-ins send to.
 * GET /data/2.5/weather?q=CITY or ?lat=..&lon=.. [&units=metric|imperial] answers weather derived from the query
 * (q=fail: 404, nothing to look up: 400); GET /quran/RECITER/NNN.EXT answers a short WAV tone (404 for a surah
 * outside 1..114 or the reciter "missing").
 */
public class StandInServer {
    public static final String PROPERTY = "standin.base.url";
    private static final String[][] SKIES = {
            {"800", "Clear", "clear sky", "01d"}, {"801", "Clouds", "few clouds", "02d"},
            {"804", "Clouds", "overcast clouds", "04d"}, {"500", "Rain", "light rain", "10d"},
            {"211", "Thunderstorm", "thunderstorm", "11d"}, {"600", "Snow", "light snow", "13d"},
            {"741", "Fog", "fog", "50d"}};
    private static final Pattern AUDIO = Pattern.compile("/quran/([^/]+)/(\\d{3})\\.(\\w+)");
    private static String baseUrl;

    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/data/2.5/weather", StandInServer::weather);
            server.createContext("/quran/", StandInServer::audio);
            // Threads made from a daemon thread are daemons, so the server does not keep the JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    private static void weather(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String city = query.get("q");
        double lat, lon;
        String name;
        if (city != null && !city.trim().isEmpty()) {
            if (city.equalsIgnoreCase("fail")) {
                send(exchange, 404, "application/json", "{\"cod\":\"404\",\"message\":\"city not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            name = city.trim();
            // Unlike the real API, no appid is checked and every value is computed from the query:
            // q=x (hash 120) gives lat 1.20-60 = -58.8, lon 0.17-180 = -179.83, sky index
            // floorMod(-951, 7) = 1 ("few clouds"), 32-29.4 = 2.6 °C and humidity 30+13 = 43.
            int hash = name.toLowerCase(Locale.US).hashCode();
            lat = Math.floorMod(hash, 12000) / 100.0 - 60;
            lon = Math.floorMod(hash / 7, 36000) / 100.0 - 180;
        } else {
            try {
                lat = Double.parseDouble(query.get("lat"));
                lon = Double.parseDouble(query.get("lon"));
            } catch (NullPointerException | NumberFormatException e) {
                send(exchange, 400, "application/json", "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            name = String.format(Locale.US, "Place %.2f,%.2f", lat, lon);
        }
        String[] sky = SKIES[Math.floorMod((int) Math.round(lat * 7 + lon * 3), SKIES.length)];
        double celsius = 32 - Math.abs(lat) * 0.5;
        String units = query.get("units");
        double temp = "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15;
        int humidity = 30 + Math.floorMod((int) (lat * 10 + lon), 60);
        // The body has only these fields, with pressure always 1013; the real response also
        // carries sys, clouds, visibility, dt, timezone, id and base.
        String json = String.format(Locale.US, "{\"coord\":{\"lon\":%.2f,\"lat\":%.2f},"
                        + "\"weather\":[{\"id\":%s,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}],"
                        + "\"main\":{\"temp\":%.2f,\"feels_like\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,\"pressure\":1013,\"humidity\":%d},"
                        + "\"wind\":{\"speed\":%.1f,\"deg\":%d},\"name\":\"%s\",\"cod\":200}",
                lon, lat, sky[0], sky[1], sky[2], sky[3], temp, temp - 1, temp - 2, temp + 2, humidity,
                Math.abs(lon) / 30, Math.floorMod((int) lon, 360), name.replace("\\", "\\\\").replace("\"", "\\\""));
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void audio(HttpExchange exchange) throws IOException {
        Matcher m = AUDIO.matcher(exchange.getRequestURI().getPath());
        int surah = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        if (surah < 1 || surah > 114 || m.group(1).equals("missing")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The same WAV tone is sent whatever extension is asked, where the real host serves
        // recorded audio; surah 1 gives 224 Hz and surah 114 gives 676 Hz.
        send(exchange, 200, "audio/wav", wav(220 + surah * 4));
    }

    /** Half a second of a sine tone: 8 kHz, 16-bit mono PCM. */
    private static byte[] wav(int hz) {
        int rate = 8000, samples = rate / 2, data = samples * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + data);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + data, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, data, 4);
        for (int n = 0; n < samples; n++) le(out, (int) (8000 * Math.sin(2 * Math.PI * hz * n / rate)), 2);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int n = 0; n < bytes; n++) out.write(value >> (8 * n));
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
