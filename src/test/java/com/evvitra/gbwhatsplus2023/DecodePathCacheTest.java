/*
 * A plain JUnit check of DecodePathCache keys and of its empty-path marker.
 */
package com.evvitra.gbwhatsplus2023;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import org.junit.Test;

import java.util.Collections;

import cache.DecodePathCache;

public class DecodePathCacheTest {

    @Test
    public void storesPathsByTheirThreeClasses() {
        DecodePathCache cache = new DecodePathCache();
        // A real LoadPath with one DecodePath and no decoders, so isEmptyPath is false for it.
        LoadPath<Object, Object, Object> path = new LoadPath<>(Object.class, Object.class, Object.class,
                Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                        Collections.emptyList(), new UnitTranscoder<>(), null)), null);
        cache.put(String.class, Integer.class, Long.class, path);
        // Putting null stores an entry that get returns and isEmptyPath recognizes, as the last
        // assertion shows.
        cache.put(String.class, Long.class, Integer.class, null);

        assertSame(path, cache.get(String.class, Integer.class, Long.class));
        assertFalse(cache.isEmptyPath(path));
        // The key is ordered: the same classes in a different order miss and give null.
        assertNull(cache.get(Integer.class, String.class, Long.class));
        assertTrue(cache.isEmptyPath(cache.get(String.class, Long.class, Integer.class)));
    }
}
