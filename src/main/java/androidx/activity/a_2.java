/*
 * Crash-report plumbing plus two small string and JSON helpers. As a DataTransport Transformer,
 * apply turns a CrashReport into UTF-8 bytes for sending. As a Task Continuation, then runs after
 * an enqueue attempt: it logs the outcome, deletes the saved report file on success and returns
 * whether enqueuing worked.
 */
package androidx.activity;

import android.util.Log;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import delivery.SavedReport;

import java.io.File;
import java.nio.charset.Charset;

import logging.Logger;

import model.CrashReport;

import org.json.JSONArray;
import org.json.JSONObject;

import serialization.ReportJsonSerializer;

public final class a_2 implements Transformer, Continuation {
    /**
     * Returns the whole builder contents, not just the appended part: a builder holding "x" with 5
     * and ':' yields "x5:".
     */
    public static String a(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }

    public static JSONArray b(JSONObject object, String key) {
        // Passes a fresh empty JSONArray as the default for key.
        return JsonUtils.getJSONArray(object, key, new JSONArray());
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        CrashReport report = (CrashReport) obj;
        // The shared encoder yields a String, which is converted to UTF-8 bytes for transport.
        return ReportJsonSerializer.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        boolean isSuccessful = task.isSuccessful();
        boolean enqueued = true;
        if (isSuccessful) {
            SavedReport result = (SavedReport) task.getResult();
            StringBuilder message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
            message.append(result.getReportId());
            Logger logger = Logger.instance;
            logger.debug(message.toString());
            File file = result.getFile();
            // A failed delete only logs a warning; the result stays true because the enqueue
            // itself succeeded.
            if (!file.delete()) {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            } else {
                logger.debug("Deleted report file: " + file.getPath());
            }
        } else {
            // Failure is logged with the task's exception through the platform log, not the
            // Crashlytics logger.
            enqueued = false;
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        }
        // The Boolean is true only when the task succeeded.
        return Boolean.valueOf(enqueued);
    }
}
