/*
 * Holds a registry of transcoders keyed by the pair of decoded and target classes. Registrations
 * go in through the three-argument method. The two-argument method looks up the transcoder for a
 * pair, or throws when the pair is unknown.
 */
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

public class d {
    /**
     * Static, so one key object is shared by every registry. It is refilled for each lookup rather
     * than allocated anew.
     */
    private static final MultiClassKey a = new MultiClassKey();
    private final Map<MultiClassKey, ResourceTranscoder<?, ?>> a_3 = new HashMap<MultiClassKey, ResourceTranscoder<?, ?>>();

    @SuppressWarnings("unchecked")
    public <Z, R> ResourceTranscoder<Z, R> a(Class<Z> decodedClass, Class<R> transcodedClass) {
        final ResourceTranscoder<?, ?> result;
        // If the two classes are equal, for example Bitmap to Bitmap, the shared pass-through
        // transcoder from e is returned. No registration is needed.
        if (decodedClass.equals(transcodedClass)) {
            result = e.a_3();
        } else {
            // The lock guards the shared key between its set and the map read. Without it, another
            // thread could overwrite the classes mid-lookup.
            synchronized (a) {
                a.set(decodedClass, transcodedClass);
                result = a_3.get(a);
            }
            if (result == null) {
                throw new IllegalArgumentException("No transcoder registered for " + decodedClass + " and "
                        + transcodedClass);
            }
        }
        return (ResourceTranscoder<Z, R>) result;
    }

    public <Z, R> void a(Class<Z> decodedClass, Class<R> transcodedClass,
                                ResourceTranscoder<Z, R> transcoder) {
        // Registering the same pair again replaces the earlier transcoder.
        a_3.put(new MultiClassKey(decodedClass, transcodedClass), transcoder);
    }
}
