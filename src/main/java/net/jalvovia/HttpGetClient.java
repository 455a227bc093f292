/*
 * Performs one HTTPS GET. The constructor stores the base URL and query parameters, and addHeader
 * collects headers. execute then appends the encoded query through buildQueryUrl, sends the
 * request with those headers, and reads the whole body as UTF-8 text. It returns that text with
 * the status code in an HttpResponse. Headers count only if added before execute. The stream and
 * connection are closed even when connecting or reading throws.
 */
package net.jalvovia;

import android.util.Log;

import androidx.compose.runtime.changelist.e_2;

import checks.Preconditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/** A class for the HttpGet client request. */
public final class HttpGetClient {
  public final String url;
  /**
   * Kept by reference, so changes the caller makes to this map after construction show up in the
   * next execute.
   */
  public final HashMap<String, String> params;
  /**
   * Keyed by header name, so calling addHeader again with the same key replaces the earlier value.
   */
  public final HashMap<String, String> requestHeaders;

  /**
   * Constructor.
   *
   * @param url the url for the GET request.
   * @param params the GET parameters as a HashMap.
   */
  public HttpGetClient(String url, HashMap<String, String> params) {
    this.url = url;
    this.params = params;
    this.requestHeaders = new HashMap<>();
  }

  /**
   * Adds a header to the HTTP request.
   *
   * @param key the key of the added header.
   * @param value the value of the added header.
   */
  public void addHeader(String key, String value) {
    requestHeaders.put(key, value);
  }

  /**
   * Executes the HTTP request.
   *
   * @return the HTTP response.
   * @throws IOException if there was an issue while executing the request.
   */
  public HttpResponse execute() throws IOException {
    Preconditions.check();
    HttpsURLConnection conn = null;
    InputStream inputStream = null;
    int statusCode;
    String body = null;

    try {
      String url = buildQueryUrl(this.url, this.params);
      String logMessage = "GET Request URL: " + url;
      // The full URL, including query values, is logged only when verbose logging is enabled for
      // this tag.
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", logMessage, null);
      }
      // The cast requires an https URL; a plain http URL opens a connection that is not
      // HttpsURLConnection and throws ClassCastException.
      conn = (HttpsURLConnection) new URL(url).openConnection();
      // Both timeouts are 10000 ms; exceeding either throws a SocketTimeoutException, which
      // propagates as an IOException.
      conn.setReadTimeout(10000);
      conn.setConnectTimeout(10000);
      conn.setRequestMethod("GET");

      // add HTTP headers
      for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
        conn.addRequestProperty(entry.getKey(), entry.getValue());
      }

      conn.connect();
      statusCode = conn.getResponseCode();
      // For error statuses such as 404, getInputStream throws IOException, so those responses
      // surface as exceptions rather than as an HttpResponse.
      inputStream = conn.getInputStream();
      if (inputStream != null) {
        Reader reader =
            new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        // The body is read in 8192-char chunks until read returns -1, so any length is collected,
        // and an empty body gives "" rather than null.
        char[] charBuffer = new char[8192];
        StringBuilder fileContents = new StringBuilder();
        int charsRead;
        while ((charsRead = reader.read(charBuffer)) != -1) {
          fileContents.append(charBuffer, 0, charsRead);
        }
        body = fileContents.toString();
      }
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }
      if (conn != null) {
        conn.disconnect();
      }
    }

    // Reached only when no exception occurred, so statusCode is always assigned here.
    return new HttpResponse(statusCode, body);
  }

  public static String buildQueryUrl(String baseUrl, HashMap<String, String> query)
      throws UnsupportedEncodingException {

    // An empty map returns the base URL unchanged; a null map throws NullPointerException here.
    if (query.isEmpty()) {
      return baseUrl;
    }

    StringBuilder sb = new StringBuilder();

    Iterator<Map.Entry<String, String>> iterator = query.entrySet().iterator();
    // The first pair is written before the loop so the query never starts with "&".
    Map.Entry entry = iterator.next();
    sb.append((String) entry.getKey()).append("=");
    String encodedValue = "";
    if (entry.getValue() != null) {
      encodedValue = URLEncoder.encode((String) entry.getValue(), "UTF-8");
    }

    sb.append(encodedValue);

    // The update clause appends each pair after the loop body has added "&" and encoded its value.
    // Only values are URL-encoded, not keys, and a null value gives "key=". For example {a:"x y",
    // b:null} yields "a=x+y&b=", in HashMap iteration order.
    for (; iterator.hasNext(); sb.append((String) entry.getKey()).append("=").append(encodedValue)) {
      entry = iterator.next();
      sb.append("&");
      encodedValue = "";
      if (entry.getValue() != null) {
        encodedValue = URLEncoder.encode((String) entry.getValue(), "UTF-8");
      }
    }

    String encodedQuery = sb.toString();
    if (encodedQuery.isEmpty()) {
      return baseUrl;
    } else if (baseUrl.contains("?")) {
      return e_2.c(baseUrl, !baseUrl.endsWith("&") ? "&".concat(encodedQuery) : encodedQuery);
    } else {
      // Without an existing "?", the query is attached after a "?" separator.
      return androidx.concurrent.futures.a_2.a(baseUrl, "?", encodedQuery);
    }
  }
}
