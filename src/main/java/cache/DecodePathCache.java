/*
 * Caches Glide LoadPath objects keyed by the data, resource and transcode classes, and records a
 * lookup that found no path by storing one shared empty LoadPath. get returns null for a key that
 * was never put and the empty path for one put with null, so callers tell the two cases apart with
 * isEmptyPath. Every map access holds the map's lock.
 */
package cache;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class DecodePathCache {
  // Stored in place of null so that a missing path is cached as well
  private static final LoadPath<?, ?, ?> EMPTY_DECODE_PATH;
  private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
  /**
   * Holds one spare key so get can reuse it instead of allocating; put builds a fresh key instead,
   * because a key stored in the map must not change afterwards.
   */
  private final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  static {
    List<DecodePath<Object, Object, Object>> decoders = Collections.singletonList(
            new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder<>(), null));
    EMPTY_DECODE_PATH = new LoadPath<>(Object.class, Object.class, Object.class,
            decoders, null);
  }

  private MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) hands the spare key to only one thread; a concurrent caller finds null and
    // builds its own key.
    MultiClassKey result = keyRef.getAndSet(null);
    if (result == null) {
      result = new MultiClassKey();
    }
    result.set(dataClass, resourceClass, transcodeClass);
    return result;
  }

  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
          Class<Data> dataClass,
          Class<TResource> resourceClass,
          Class<Transcode> transcodeClass
  ) {
    MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    LoadPath<?, ?, ?> result;
    synchronized (cache) {
      result = cache.get(key);
    }
    keyRef.set(key);
    return (LoadPath<Data, TResource, Transcode>) result;
  }

  public boolean isEmptyPath(LoadPath<?, ?, ?> result) {
    return EMPTY_DECODE_PATH.equals(result);
  }

  public void put(
          Class<?> dataClass,
          Class<?> resourceClass,
          Class<?> transcodeClass,
          LoadPath<?, ?, ?> path
  ) {
    synchronized (cache) {
      cache.put(
              new MultiClassKey(dataClass, resourceClass, transcodeClass),
              path != null ? path : EMPTY_DECODE_PATH
      );
    }
  }
}
