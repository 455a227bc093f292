/*
 * Zero-argument function bound to a receiver and chosen by b. A b of 0 passes the receiver to
 * SafeActivityEmbeddingComponentProvider.d. A b of 1 calls the receiver, a one-argument function,
 * with a fixed privacy page address. Any other value resolves a DataStore file from a Context.
 */
package androidx.window.embedding;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import f50.l;

import java.io.File;

public final class y0_2 implements f50.a_2 {
    public final int b;
    public final Object c;

    public y0_2(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.d((SafeActivityEmbeddingComponentProvider) this.c);
            case 1:
                ((l) this.c).invoke("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html");
                // The receiver's result is ignored, and the static q40.i0_2.a is returned instead.
                return q40.i0_2.a;
            default:
                // DataStoreFile resolves the name under the app's datastore directory in internal
                // files, so the nested path gives a subfolder there.
                File dataStoreFile = DataStoreFile.dataStoreFile((Context) this.c, "firebaseSessions/sessionConfigsDataStore.data");
                // The file is handed to cs.t.b before it is returned.
                cs.t.b(dataStoreFile);
                return dataStoreFile;
        }
    }
}
