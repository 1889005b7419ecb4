package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple {@link com.bumptech.glide.load.resource.transcode.ResourceTranscoder} that
 * returns the {@link com.bumptech.glide.load.engine.Resource} passed in.
 *
 * @param <Z> The type of resource handled by the transcoder.
 */
public class e<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every type Z because transcode returns its argument untouched.
     */
    private static final e<?> a = new e();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> a_3() {
        return (ResourceTranscoder<Z, Z>) a;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }
}
