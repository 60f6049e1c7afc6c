package me.zhyd.oauth.cache;

/**
 * <p>AuthCache interface.</p>
 *
 */
public interface AuthCache {

    /**
     * <p>set.</p>
     *
     * @param key a {@link java.lang.String} object.
     * @param value a {@link java.lang.String} object.
     */
    void set(String key, String value);

    /**
     * <p>set.</p>
     *
     * @param key     a {@link java.lang.String} object.
     * @param value   a {@link java.lang.String} object.
     * @param timeout a long.
     */
    void set(String key, String value, long timeout);

    /**
     * <p>get.</p>
     *
     * @param key a {@link java.lang.String} object.
     */
    String get(String key);

    /**
     * <p>containsKey.</p>
     *
     * @param key a {@link java.lang.String} object.
     */
    boolean containsKey(String key);

    /**
     * 清理已经过期的缓存
     */
    default void pruneCache() {

    }
}
