/*
 * One stateless object serves two callbacks: as an ID3 frame predicate it passes the major version
 * and four id values to Id3Decoder.a, and as a proxy handler it passes calls to AtomManager.b.
 */
package androidx.media3.extractor.metadata.id3;

import java.lang.reflect.Method;

import net.pubnative.lite.sdk.utils.AtomManager;
import net.pubnative.lite.sdk.utils.ProxyUtils;

public final class a_2 implements Id3Decoder.FramePredicate, ProxyUtils.ProxyMethodHandler {
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public Object handleMethod(Object proxy, Method method, Object[] args) {
        return AtomManager.b(proxy, method, args);
    }
}
