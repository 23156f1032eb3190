/*
 * Stand-in for the translation service, which can't be had here: a small local HTTP server that
 * answers the app's TranslateClient in the JSON shape of the app's response classes. Its
 * "translation" is plain and computed from the input: the text tagged with the target code, and the
 * back-translation tagged again with the source code. Detection answers "ja" for text with
 * Japanese script, else "en". A text over MAX_LENGTH characters gets error status "414".
 *
 * Run on its own: java translationservice.TranslationServer PORT
 */
package translationservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TranslationServer {

    public static final int MAX_LENGTH = 1000;

    private final HttpServer server;

    /** Binds to the loopback address; port 0 takes a free port. */
    public TranslationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate", exchange -> answer(exchange, true));
        server.createContext("/detect", exchange -> answer(exchange, false));
    }

    public TranslationServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that TranslateClient takes as its setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        TranslationServer server = new TranslationServer(Integer.parseInt(args[0])).start();
        System.out.println("translation service stand-in at " + server.getBaseUrl());
    }

    private static void answer(HttpExchange exchange, boolean translate) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String text = form.getOrDefault("q", "");
        Map<String, Object> data = new HashMap<>();
        int status = 200;
        if (text.length() > MAX_LENGTH) {
            status = 414;
            data.put("error", item("status", "414", "message", "text is longer than " + MAX_LENGTH));
        } else if (translate) {
            String translation = tag(form.get("target"), text);
            data.put("translations", item("translatedText", translation));
            if ("true".equals(form.get("retranslate"))) {
                data.put("retranslations", item("translatedText", tag(form.get("source"), translation)));
            }
        } else {
            boolean japanese = hasJapaneseScript(text);
            data.put("language", japanese ? "ja" : "en");
            data.put("name", japanese ? "Japanese" : "English");
        }
        Map<String, Object> body = new HashMap<>();
        body.put("data", data);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String tag(String code, String text) {
        return "[" + code + "] " + text;
    }

    static boolean hasJapaneseScript(String text) {
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.HIRAGANA || block == Character.UnicodeBlock.KATAKANA
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> item(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
