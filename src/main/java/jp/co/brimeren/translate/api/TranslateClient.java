/*
 * Turns translate and detect calls into form-encoded POSTs to the translation service, and runs
 * each one on a new thread through a TranslateRequest. The request thread calls post(), which
 * builds the body, sends it, and parses the data field of the JSON answer into a
 * TranslateResponse. The anonymous onResponse overrides then turn that response into a TextTriple
 * or TextPair for the callback on the main thread. Both public methods return the started request
 * so that the caller can cancel it. The Gson instance is the only thing the calls share.
 */
package jp.co.brimeren.translate.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.brimeren.translate.callback.PairResultCallback;
import jp.co.brimeren.translate.callback.TripleResultCallback;
import jp.co.brimeren.translate.database.Languages;
import jp.co.brimeren.translate.payload.TextPair;
import jp.co.brimeren.translate.payload.TextTriple;
import jp.co.brimeren.translate.response.DataWrapper;
import jp.co.brimeren.translate.response.TranslateResponse;

/**
 * Client of the translation service. The service's base URL is the system property
 * "translate.api.url", by default this machine.
 */
public class TranslateClient {

    public static final String BASE_URL_PROPERTY = "translate.api.url";
    /**
     * Used when the property is unset. The property is read on every post, so a change takes
     * effect on the next call.
     */
    private static final String DEFAULT_BASE_URL = "http://localhost:8080";

    private final Gson gson = new Gson();

    public TranslateRequest translate(final String text, Languages from, Languages to, final boolean retranslate,
                                      final TripleResultCallback callback) {
        // LinkedHashMap keeps the fields in insertion order in the encoded body.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("q", text);
        form.put("source", from.code);
        form.put("target", to.code);
        form.put("retranslate", String.valueOf(retranslate));
        return start(new TranslateRequest(this, "/translate", form, callback) {
            @Override
            void onResponse(TranslateResponse response) {
                // A missing translations object gives a null translation instead of a crash. The
                // retranslation is null whenever it wasn't asked for, even if the service sent
                // one.
                String translation = response.translations != null ? response.translations.translatedText : null;
                String retranslation = retranslate && response.retranslations != null
                        ? response.retranslations.translatedText : null;
                callback.onTripleResult(new TextTriple(text, translation, retranslation));
                // onComplete follows the result, and only on success; on the error path
                // TranslateRequest calls onError alone.
                callback.onComplete();
            }
        });
    }

    /** Detects the language of the text; candidates, when given, are the codes it may be. */
    public TranslateRequest detect(String text, List<Languages> candidates, final PairResultCallback callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("q", text);
        // Joins the codes with commas, so ja and en give "ja,en"; an empty list sends an empty
        // candidates field.
        StringBuilder codes = new StringBuilder();
        for (Languages language : candidates) {
            codes.append(codes.length() > 0 ? "," : "").append(language.code);
        }
        form.put("candidates", codes.toString());
        return start(new TranslateRequest(this, "/detect", form, callback) {
            @Override
            void onResponse(TranslateResponse response) {
                callback.onPairResult(new TextPair(response.language, response.name));
                callback.onComplete();
            }
        });
    }

    private TranslateRequest start(TranslateRequest request) {
        // Each call gets a fresh thread with no pool; the request's run() does the network work
        // and posts the results to the main looper.
        new Thread(request, "TranslateRequest").start();
        return request;
    }

    /** Posts the form and reads the answer's data; a body that isn't an answer is an IOException. */
    TranslateResponse post(String path, Map<String, String> form) throws IOException {
        // Each key and value is URL-encoded as UTF-8 and the pairs are joined with '&'; for
        // example q "a b" and source "ja" become q=a+b&source=ja.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // The path is appended to the base as it stands, so a base that ends in a slash gives a
        // double slash.
        URL url = new URL(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Allows 10 s to connect and 30 s to read; a timeout reaches the caller as an
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // try-with-resources closes the stream, so the whole body has been written before the
            // status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            // A status of 400 or more reads the error stream, which can still carry a JSON answer
            // with an error object; getErrorStream can return null, and that case is handled
            // below.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            DataWrapper wrapper = in != null ? gson.fromJson(readAll(in), DataWrapper.class) : null;
            // An empty body makes Gson return null, and a body without data leaves the field null;
            // both give the same IOException with the status, for example "HTTP 502 without an
            // answer".
            if (wrapper == null || wrapper.data == null) {
                throw new IOException("HTTP " + status + " without an answer");
            }
            return wrapper.data;
        } catch (JsonParseException e) {
            throw new IOException(e);
        } finally {
            // Runs on every path, the thrown ones included.
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // Reads until read() returns -1 at the end of the stream, at most 4096 bytes per
            // chunk.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        // Decodes the whole body as UTF-8, whatever charset the server declares.
        return bytes.toString("UTF-8");
    }
}
